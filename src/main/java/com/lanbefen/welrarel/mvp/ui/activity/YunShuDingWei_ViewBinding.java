/*
 * Binds the five action TextViews of YunShuDingWei and gives each a click handler. Three handlers
 * call LocationOpenApi with MainActivity's static vehicleNumber and driverName, a reason string
 * and a callback built on the activity. tv_quxiao stops, tv_pause pauses and tv_restart restarts.
 * unbind detaches every listener and drops this binding's view references.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hdgq.locationlib.LocationOpenApi;
import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.welrarel.listener.PositioningStartListener;
import app.welrarel.listener.PositioningStopCallback;
import app.welrarel.listener.StopPositioningListener;

public class YunShuDingWei_ViewBinding implements Unbinder {
  public YunShuDingWei target;

  public View quxiaoView;

  public View qiehuanView;

  public View pauseView;

  public View restartView;

  public View duodanView;

  public YunShuDingWei_ViewBinding(final YunShuDingWei target, View source) {
    this.target = target;

    View view;
    // Each view is found, cast to TextView and stored on the activity before its listener is set.
    // A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'quxiao'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // vehicleNumber and driverName are read at click time, so they carry whatever MainActivity
        // holds at that moment.
        LocationOpenApi.stop(target, MainActivity.vehicleNumber, MainActivity.driverName,
            "[00]车辆损坏货物无法送达", null, new PositioningStopCallback(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "field 'tv_qiehuan' and method 'qiehuan'");
    target.tv_qiehuan = Utils.castView(view, R.id.tv_qiehuan, "field 'tv_qiehuan'", TextView.class);
    qiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click ends in a NullPointerException
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tv_pause' and method 'pause'");
    target.tv_pause = Utils.castView(view, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Pause reports through StopPositioningListener, a different callback type from the stop
        // handler's PositioningStopCallback.
        LocationOpenApi.pause(target, MainActivity.vehicleNumber, MainActivity.driverName,
            "[03]换手机", null, new StopPositioningListener(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tv_restart' and method 'dingdanrestart'");
    target.tv_restart = Utils.castView(view, R.id.tv_restart, "field 'tv_restart'", TextView.class);
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Restart reports through PositioningStartListener.
        LocationOpenApi.restart(target, MainActivity.vehicleNumber, MainActivity.driverName,
            "[02]换手机", null, new PositioningStartListener(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duodan, "field 'tv_duodan' and method 'duodan'");
    target.tv_duodan = Utils.castView(view, R.id.tv_duodan, "field 'tv_duodan'", TextView.class);
    duodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicking this view does nothing
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The TextView fields on the activity stay set; only the listeners and
    // this binding's references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    qiehuanView.setOnClickListener(null);
    qiehuanView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    duodanView.setOnClickListener(null);
    duodanView = null;
  }
}
