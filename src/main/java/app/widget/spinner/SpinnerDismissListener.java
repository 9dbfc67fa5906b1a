/*
 * Runs when the spinner's popup closes. It reports nothing selected if no item was chosen, then
 * collapses the spinner unless keepExpanded is set. SpinnerItemClickListener clears
 * nothingSelected before calling dismissDropDown, so closing after a click does not report nothing
 * selected.
 */
package app.widget.spinner;

import android.widget.PopupWindow;

import com.fgs.common.widget.spinner.PullSpinner;

public class SpinnerDismissListener implements PopupWindow.OnDismissListener {

    public final PullSpinner spinner;

    public SpinnerDismissListener(PullSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onDismiss() {
        if (spinner.nothingSelected) {
            PullSpinner.OnNothingSelectedListener listener = spinner.onNothingSelectedListener;
            if (listener != null)
                listener.onNothingSelected(spinner);
        }
        if (!spinner.keepExpanded)
            spinner.setExpanded(false);
    }

}
