package app.welrarel.listener;

import android.content.Intent;

import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * 打开证件有效期界面按钮回调
 */
public class CertificateDuratOpenListener implements h_2.i_2 {
    public final GoodsDetailCertCallback parent;

    public CertificateDuratOpenListener(GoodsDetailCertCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(h_2 alertDialog, b button) {
        // Uses the parent's activity as the launch context, so parent.activity must be set when
        // the button is tapped.
        Intent intent = new Intent(parent.activity, CertificateDuratActivity.class);
        parent.activity.startActivity(intent);
    }
}
