/*
 * Binds a favourites row: shows the customer name and makes the follow icon a clickable child for
 * the list's handlers.
 */
package app.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import app.android.util.AndroidUtils;

/**
 * 收藏列表项
 */
public class FollowViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final ImageView followIcon; // 关注
    public final TextView nameText; // 客户姓名


    /**
     * The follow icon is only wired for clicks here; its appearance is not changed by setData.
     */
    public FollowViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        followIcon = (ImageView) getView(R.id.iv_follow);
        nameText = (TextView) getView(R.id.tv_name);

        // 监听关注图标的点击
        addOnClickListener(R.id.iv_follow);
    }

    @Override
    public void setData(Object data) {
        FollowInfo followInfo = (FollowInfo) data;
        // A failure while setting the name is logged and swallowed, leaving whatever text the
        // recycled row showed before.
        try{

            nameText.setText(followInfo.customerusername);

        }catch (Exception e){
            AndroidUtils.logLongInfo("",e.toString());
        }
    }
}
