/*
 * Binds saved routes to a refreshable list, showing each route as start and end place text and
 * animating rows on request. Two kinds of adapter-wide state drive binding. routeOperateExpanded
 * says whether every row's operate bar should show, and animPending with animPosition marks one
 * row for a one-shot slide of its route texts. Callers set these fields and then rebind the rows,
 * and each holder compares them with its own view state in setData. A bind also shows a guide over
 * the switch button while a UserInfoStore preference allows it, then clears that preference.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;

import app.prefs.UserInfoStore;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class CommonRouteListAdapter extends RecyclerArrayAdapter<CommonRouteInfo> {

    /**
     * Wanted state of the operate bar for all rows. setData slides a bar only when its current
     * visibility disagrees.
     */
    public boolean routeOperateExpanded;

    /**
     * Data position of the row to animate. It is reset to -1 after the animation plays.
     */
    public int animPosition;

    /**
     * Set together with animPosition to request the slide. The row that plays it clears the flag,
     * so rebinding does not replay it.
     */
    public boolean animPending;

    public CommonRouteListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRouteViewHolder(parent, R.layout.item_common_route_list);
    }

    public class CommonRouteViewHolder extends BaseViewHolder {

        public LinearLayout routeOperateLayout;

        public TextView startRouteText;

        public TextView endRouteText;

        public ImageView disableImage;

        public ImageView editImage;

        public ImageView switchRouteImage;

        public CommonRouteViewHolder(ViewGroup parent, int itemViewResId) {
            super(parent, itemViewResId);

            routeOperateLayout = (LinearLayout) getView(R.id.item_common_route_list_routeOperateLinearLayout);
            startRouteText = (TextView) getView(R.id.item_common_route_list_startRouteTextView);
            endRouteText = (TextView) getView(R.id.item_common_route_list_endRouteTextView);
            disableImage = (ImageView) getView(R.id.item_common_route_list_disableImageView);
            editImage = (ImageView) getView(R.id.item_common_route_list_editImageView);
            switchRouteImage = (ImageView) getView(R.id.item_common_route_list_switchRouteImageView);

            // Taps on these child views are registered with addOnClickListener. This holder
            // handles no clicks itself.
            addOnClickListener(R.id.item_common_route_list_switchRouteFrameLayout);
            addOnClickListener(R.id.item_common_route_list_editTextView);
            addOnClickListener(R.id.item_common_route_list_editImageView);
            addOnClickListener(R.id.item_common_route_list_disableTextView);
            addOnClickListener(R.id.item_common_route_list_disableImageView);
            addOnClickListener(R.id.item_common_route_list_routeGoodsFrameLayout);
        }

        @Override
        public void setData(Object item) {
            CommonRouteInfo commonRouteInfo = (CommonRouteInfo) item;

            // slide the operate bar in or out when its visibility has to change
            boolean toggleRouteOperate = false;

            if (routeOperateExpanded && routeOperateLayout.getVisibility() != View.VISIBLE) {
                routeOperateLayout.setVisibility(View.VISIBLE);
                toggleRouteOperate = true;
            } else if (!routeOperateExpanded && routeOperateLayout.getVisibility() == View.VISIBLE) {
                toggleRouteOperate = true;
            }

            if (toggleRouteOperate) {
                // When showing, X moves from one full width to zero, so the bar enters from the
                // right. When hiding, it moves from zero to one width. Y stays fixed.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, routeOperateExpanded ? 1 : 0, Animation.RELATIVE_TO_SELF,
                        routeOperateExpanded ? 0 : 1, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0
                );

                animation.setDuration(500);
                routeOperateLayout.startAnimation(animation);

                // Hiding sets GONE right after the animation starts, while showing set VISIBLE
                // before it.
                if (!routeOperateExpanded) {
                    routeOperateLayout.setVisibility(View.GONE);
                }
            }

            // Place names are joined with no separator: province, then city, then county, skipping
            // an empty city or county. For example, province A, an empty city and county C give
            // "AC".
            StringBuilder startRoute = new StringBuilder();

            startRoute.append(commonRouteInfo.beginprovince);

            if (!TextUtils.isEmpty(commonRouteInfo.begincity)) {
                startRoute.append("" + commonRouteInfo.begincity);
            }

            if (!TextUtils.isEmpty(commonRouteInfo.begincounty)) {
                startRoute.append("" + commonRouteInfo.begincounty);
            }

            startRouteText.setText(startRoute.toString());

            StringBuilder endRoute = new StringBuilder();

            endRoute.append(commonRouteInfo.endprovince);

            if (!TextUtils.isEmpty(commonRouteInfo.endcity)) {
                endRoute.append("" + commonRouteInfo.endcity);
            }

            if (!TextUtils.isEmpty(commonRouteInfo.endcounty)) {
                endRoute.append("" + commonRouteInfo.endcounty);
            }

            endRouteText.setText(endRoute.toString());

            // one-time guide pointing at the switch route button
            if (UserInfoStore.Holder.INSTANCE.preferences.getBoolean("switchRouteGuide", true)) {
                // The builder needs an Activity, so the adapter must be built with an Activity
                // context or this cast throws ClassCastException.
                com.xuexiang.xui.widget.guidview.GuideCaseView.Builder builder = new com.xuexiang.xui.widget.guidview.GuideCaseView.Builder((Activity) getContext());

                builder.title("点击这里可以切换路线哦！");
                builder.titleSize(18, android.util.TypedValue.COMPLEX_UNIT_SP);
                builder.focusOn(switchRouteImage);

                builder.build().show();


                UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;

                // The false value persists through commit, so later binds and later launches skip
                // the guide.
                userInfoStore.editor.putBoolean("switchRouteGuide", false);
                userInfoStore.editor.commit();
            }

            if (animPending && animPosition == getDataPosition()) {
                // The start text rises from 150 px below and the end text drops from 150 px above,
                // over 1000 ms. The trailing zeros hold each text at rest.
                ObjectAnimator.ofFloat(startRouteText, "TranslationY", 150, 0F, 0F, 0F).setDuration(1000).start();
                ObjectAnimator.ofFloat(endRouteText, "TranslationY", -150, 0F, 0F, 0F).setDuration(1000).start();

                animPending = false;
                animPosition = -1;
            }
        }

    }

}
