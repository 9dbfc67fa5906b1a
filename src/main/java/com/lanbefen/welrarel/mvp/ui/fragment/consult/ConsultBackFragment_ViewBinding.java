/*
 * Binds the reply form's commit button to ConsultBackFragment.commit, on top of the parent binding
 * that already looked up the text field and picture list. unbind clears its own listener first and
 * then delegates, so the parent's cleanup also runs.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.view.View;

import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsultBackFragment_ViewBinding extends ConsultFragment_ViewBinding {
  public ConsultBackFragment target;

  public View backCommitView;

  public ConsultBackFragment_ViewBinding(final ConsultBackFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The parent binding also binds this button id; this setOnClickListener replaces the parent's
    // listener, so one tap calls commit once.
    view = Utils.findRequiredView(source, R.id.activity_consult_commitButton, "method 'commit'");
    backCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backCommitView.setOnClickListener(null);
    backCommitView = null;

    super.unbind();
  }
}
