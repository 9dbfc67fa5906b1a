/*
 * Binds the recycler view and the commit button for OrderEvidenceActivity. The debounced commit
 * handler joins target.picturePaths and, when evidenceMap holds a map, chooses between two paths
 * by "type": type "2" first sends a picture update, and any other type submits the receipt
 * directly through submitEvidence. unbind clears the field and detaches the listener.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.welrarel.listener.OrderEvidenceUploadCallback;
import app.media.helper.image.util.ImageUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderEvidenceActivity_ViewBinding implements Unbinder {
  public OrderEvidenceActivity target;

  public View commitButton;

  public OrderEvidenceActivity_ViewBinding(final OrderEvidenceActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_evidence_evidenceImageRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_evidence_commitButton, "method 'commit'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // An empty join result means nothing was collected, so the user is asked to upload a
        // photo.
        String picturePaths = ImageUtils.join(target.picturePaths);
        if (TextUtils.isEmpty(picturePaths)) {
          AndroidUtils.showToast("请上传单据照片");
        } else {
          if (target.evidenceMap != null) {
            Map<String, String> transportInfo = target.evidenceMap.getMap();
            if (transportInfo != null) {
              String type = transportInfo.get("type");
              // For type "2", updatePicture is called through ApiService with the order's
              // dispatchno, trantime as "newdate", the joined ids as "picIds", tranplace as "text"
              // and a fixed "type" of "1". OrderEvidenceUploadCallback receives transportInfo and
              // the joined values for the next step.
              if (!TextUtils.isEmpty(type) && type.equals("2")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("dispatchno", target.orderInfo.dispatchno);
                params.put("newdate", target.orderInfo.trantime);
                params.put("picIds", picturePaths);
                params.put("text", target.orderInfo.tranplace);
                params.put("type", "1");
                target.submitRequest.request(target,
                        RetrofitManager.getInstance().retrofit.create(ApiService.class).updatePicture(params),
                        new OrderEvidenceUploadCallback(target, transportInfo, picturePaths),
                        target.bindToLifecycle(), true, true);
              } else {
                // Any other non-empty type, or an empty one, goes straight to submitEvidence,
                // which stores the values under "recepitbill".
                target.submitEvidence(transportInfo, picturePaths);
              }
            }
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvidenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaches the click listener so the button no longer holds a reference to the activity.
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
