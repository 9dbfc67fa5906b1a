package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.fgs.common.widget.SignatureView;
import com.lanbefen.welrarel.R;

import e.c.c_2;

/**
 * Looks up the three signature views by id and writes them into the activity's fields; a()
 * releases them again.
 */
public class SignatureActivity_ViewBinding implements Unbinder {
  public SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.mSignatureView = c_2.b(source, R.id.activity_signature_signatureView, "field 'mSignatureView'", SignatureView.class);
    target.mClearButton = c_2.b(source, R.id.activity_signature_clearButton, "field 'mClearButton'", Button.class);
    target.mSaveButton = c_2.b(source, R.id.activity_signature_commitButton, "field 'mSaveButton'", Button.class);
  }

  @Override
  public void a() {
    SignatureActivity target = this.target;
    // Release may happen only once. The second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSignatureView = null;
    target.mClearButton = null;
    target.mSaveButton = null;

  }
}
