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
public class FollowViewHolder extends j.d.a.e.a_2 {

    public final ImageView followIcon; // 关注
    public final TextView nameText; // 客户姓名


    public FollowViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        followIcon = (ImageView) b(R.id.iv_follow);
        nameText = (TextView) b(R.id.tv_name);

        // 监听关注图标的点击
        a(R.id.iv_follow);
    }

    @Override
    public void a(Object data) {
        FollowInfo followInfo = (FollowInfo) data;
        try{

            nameText.setText(followInfo.customerusername);

        }catch (Exception e){
            AndroidUtils.logLongInfo("",e.toString());
        }
    }
}
