/*
 * Binds fifteen TextViews from the source view into CertificateDuratActivity's same-named fields,
 * in five groups of time body, day title and day body. unbind sets all fifteen back to null.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;

public class CertificateDuratActivity_ViewBinding implements Unbinder {
    public CertificateDuratActivity target;

    public CertificateDuratActivity_ViewBinding(CertificateDuratActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted text
        // names the field in that error. This is the daolu group.
        target.tv_daolu_time_body = Utils.findRequiredViewAsType(source, R.id.tv_daolu_time_body, "field 'tv_daolu_time_body'", TextView.class);
        target.tv_daolu_day_title = Utils.findRequiredViewAsType(source, R.id.tv_daolu_day_title, "field 'tv_daolu_day_title'", TextView.class);
        target.tv_daolu_day_body = Utils.findRequiredViewAsType(source, R.id.tv_daolu_day_body, "field 'tv_daolu_day_body'", TextView.class);

        // The shenfen group, bound the same way.
        target.tv_shenfen_time_body = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_time_body, "field 'tv_shenfen_time_body'", TextView.class);
        target.tv_shenfen_day_title = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_day_title, "field 'tv_shenfen_day_title'", TextView.class);
        target.tv_shenfen_day_body = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_day_body, "field 'tv_shenfen_day_body'", TextView.class);

        // The jiashi group.
        target.tv_jiashi_time_body = Utils.findRequiredViewAsType(source, R.id.tv_jiashi_time_body, "field 'tv_jiashi_time_body'", TextView.class);
        target.tv_jiashi_day_title = Utils.findRequiredViewAsType(source, R.id.tv_jiashi_day_title, "field 'tv_jiashi_day_title'", TextView.class);
        target.tv_jiashi_day_body = Utils.findRequiredViewAsType(source, R.id.tv_jiashi_day_body, "field 'tv_jiashi_day_body'", TextView.class);

        // The congye group.
        target.tv_congye_time_body = Utils.findRequiredViewAsType(source, R.id.tv_congye_time_body, "field 'tv_congye_time_body'", TextView.class);
        target.tv_congye_day_title = Utils.findRequiredViewAsType(source, R.id.tv_congye_day_title, "field 'tv_congye_day_title'", TextView.class);
        target.tv_congye_day_body = Utils.findRequiredViewAsType(source, R.id.tv_congye_day_body, "field 'tv_congye_day_body'", TextView.class);

        // The xingshi group, the last of the five.
        target.tv_xingshi_time_body = Utils.findRequiredViewAsType(source, R.id.tv_xingshi_time_body, "field 'tv_xingshi_time_body'", TextView.class);
        target.tv_xingshi_day_title = Utils.findRequiredViewAsType(source, R.id.tv_xingshi_day_title, "field 'tv_xingshi_day_title'", TextView.class);
        target.tv_xingshi_day_body = Utils.findRequiredViewAsType(source, R.id.tv_xingshi_day_body, "field 'tv_xingshi_day_body'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificateDuratActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so any code that reaches them after unbind
        // needs a null check.
        target.tv_daolu_time_body = null;
        target.tv_daolu_day_title = null;
        target.tv_daolu_day_body = null;
        target.tv_shenfen_time_body = null;
        target.tv_shenfen_day_title = null;
        target.tv_shenfen_day_body = null;
        target.tv_jiashi_time_body = null;
        target.tv_jiashi_day_title = null;
        target.tv_jiashi_day_body = null;
        target.tv_congye_time_body = null;
        target.tv_congye_day_title = null;
        target.tv_congye_day_body = null;
        target.tv_xingshi_time_body = null;
        target.tv_xingshi_day_title = null;
        target.tv_xingshi_day_body = null;
    }
}
