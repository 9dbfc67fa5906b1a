// Stand-in for YCRefreshView's BaseViewHolder: inflates an item layout, finds views, binds data.
package org.yczbj.ycrefreshviewlib.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public final List<Integer> childClickIds = new ArrayList<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public void addOnClickListener(int viewId) {
        childClickIds.add(viewId);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public int getDataPosition() {
        return getAdapterPosition();
    }
}
