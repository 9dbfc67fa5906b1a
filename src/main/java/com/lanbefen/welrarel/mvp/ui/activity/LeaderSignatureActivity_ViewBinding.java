/*
 * Binds the signature pad and the clear and commit buttons into LeaderSignatureActivity fields by
 * id, and unbind nulls them again. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fgs.common.widget.SignatureView;
import com.lanbefen.welrarel.R;

public class LeaderSignatureActivity_ViewBinding implements Unbinder {
  public LeaderSignatureActivity target;

  public LeaderSignatureActivity_ViewBinding(LeaderSignatureActivity target, View source) {
    this.target = target;

    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.activity_signature_signatureView, "field 'mSignatureView'", SignatureView.class);
    target.mClearButton = Utils.findRequiredViewAsType(source, R.id.activity_signature_clearButton, "field 'mClearButton'", Button.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.activity_signature_commitButton, "field 'mSaveButton'", Button.class);
  }

  @Override
  public void unbind() {
    LeaderSignatureActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignatureView = null;
    target.mClearButton = null;
    target.mSaveButton = null;
  }
}
