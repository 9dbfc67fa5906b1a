package app.order.detail;

import android.view.ViewGroup;

import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailLineInfo;

import j.d.a.e.a_2;

public class OrderDetailLineHolder extends a_2 {
    public OrderDetailLineHolder(ViewGroup itemView, int holderId) {
        super(itemView, holderId);
    }

    @Override
    public void a(Object item) {
        // Binding an item of any other type throws ClassCastException at this cast.
        OrderDetailLineInfo orderDetailLineInfo = (OrderDetailLineInfo)item;
    }
}
