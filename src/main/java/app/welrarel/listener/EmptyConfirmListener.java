package app.welrarel.listener;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * 不做任何操作的弹窗按钮回调
 */
public class EmptyConfirmListener implements h_2.i_2 {

    public EmptyConfirmListener(GoodsDetailCertCallback callback) {

    }

    /**
     * The body is empty, so invoking this has no side effects.
     */
    @Override
    public void a(h_2 alertDialog, b btn) {
    }
}
