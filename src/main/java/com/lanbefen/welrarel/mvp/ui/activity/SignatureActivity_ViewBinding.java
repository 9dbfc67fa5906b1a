/*
 * Binds the signature layout's three views onto a SignatureActivity when constructed. unbind later
 * clears them again and can run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fgs.common.widget.SignatureView;
import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;

public class SignatureActivity_ViewBinding implements Unbinder {
  public SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has a
    // different type. The quoted field name is used only in that error message.
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.activity_signature_signatureView, "field 'mSignatureView'", SignatureView.class);
    target.mClearButton = Utils.findRequiredViewAsType(source, R.id.activity_signature_clearButton, "field 'mClearButton'", Button.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.activity_signature_commitButton, "field 'mSaveButton'", Button.class);
  }

  /**
   * The first call nulls target before clearing the fields, so any later call sees null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSignatureView = null;
    target.mClearButton = null;
    target.mSaveButton = null;

  }
}
