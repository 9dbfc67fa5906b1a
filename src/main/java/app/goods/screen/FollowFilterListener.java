/*
 * Toggles the follow filter. Each item click flips the adapter selection and the screen's
 * followSelected flag, setting followType to "1" when turning the filter on and to "" when turning
 * it off.
 */
package app.goods.screen;

import android.view.View;

import common.adapter.base.BaseRecyclerAdapter;

/**
 * 货源关注状态监听
 */
public class FollowFilterListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final GoodsScreenView screen;

    public FollowFilterListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        String follow = (String) data;
        screen.followAdapter.toggleSelection(position);

        // The shared flag decides the value, not the clicked position, so clicking any item in
        // this list flips the same filter.
        if (!screen.followSelected) {
            screen.screenInfo.followType = "1";
        } else {
            screen.screenInfo.followType = "";
        }

        screen.followSelected = !screen.followSelected;
    }
}
