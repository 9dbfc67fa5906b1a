/*
 * Binds the recycler view and the commit button for OrderEvidenceActivityWithLocation. The
 * debounced commit handler joins target.pictureIds11, checks the photos, evidenceMap and "type",
 * then sends the photos through the presenter. unbind clears the field and detaches the click
 * listener.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

import app.android.util.AndroidUtils;
import app.welrarel.listener.OrderEvidenceLocationCallback;
import app.welrarel.listener.OrderEvidenceResponseCallback;
import app.media.helper.image.util.ImageUtils;

import java.util.Map;

public class OrderEvidenceActivityWithLocation_ViewBinding implements Unbinder {
  public OrderEvidenceActivityWithLocation target;

  public View commitButton;

  public OrderEvidenceActivityWithLocation_ViewBinding(final OrderEvidenceActivityWithLocation target,
                                                       View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_evidence_evidenceImageRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_evidence_commitButton, "method 'commit'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // An empty join result means no uploaded photos, and the user gets a toast instead of a
        // request.
        String picturePaths = ImageUtils.join(target.pictureIds11);
        if (TextUtils.isEmpty(picturePaths)) {
          AndroidUtils.showToast("请上传单据照片");
        } else {
          // A null evidenceMap or a null map ends the click silently, with no message.
          if (target.evidenceMap != null) {
            Map<String, String> transportInfo = target.evidenceMap.getMap();
            if (transportInfo != null) {
              String type = transportInfo.get("type");
              if (!TextUtils.isEmpty(type)) {
                // Type "2" goes under "poundimg" through receiveWebsiteOrder. Any other non-empty
                // type goes under "recepitbill" through submitReceipt.
                if (type.equals("2")) {
                  // Both branches write into the map taken from evidenceMap, so the value stays in
                  // it for later clicks.
                  transportInfo.put("poundimg", picturePaths);
                  // The result goes to OrderEvidenceResponseCallback; the submitReceipt branch
                  // uses OrderEvidenceLocationCallback instead.
                  target.presenter.receiveWebsiteOrder(target, transportInfo, true, target.bindToLifecycle(), new OrderEvidenceResponseCallback(target));
                } else {
                  transportInfo.put("recepitbill", picturePaths);
                  target.presenter.submitReceipt(target, transportInfo, true, target.bindToLifecycle(), new OrderEvidenceLocationCallback(target));
                }
              } else {
                // A missing or empty type shows a toast and sends nothing.
                AndroidUtils.showToast("获取信息失败，请退出重试");
              }
            }
          }
        }
      }
    });

  }

  @Override
  public void unbind() {
    OrderEvidenceActivityWithLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is removed before commitButton is nulled, because the listener refers to
    // target.
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
