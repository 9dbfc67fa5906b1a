/*
 * Implements the HorizontalProgressView progress listener with start, update and finish handlers
 * that all do nothing, so attaching it leaves progress events without effect.
 */
package app.order.callback.evaluation;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.fragment.evaluation.ReceivedEvaluationFragment;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class ReceivedEvaluationSwipeListener implements HorizontalProgressView.HorizontalProgressUpdateListener {
    public ReceivedEvaluationSwipeListener(ReceivedEvaluationFragment fragment) {
    }

    @Override
    public void onHorizontalProgressStart(View view) {
    }

    @Override
    public void onHorizontalProgressFinished(View view) {
    }

    /**
     * The reported progress fraction is ignored, so repeated or out-of-range values have no
     * effect.
     */
    @Override
    public void onHorizontalProgressUpdate(View view, float progress) {
    }
}
