package app.welrarel.listener;

import android.widget.RadioGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;

/**
 * Switches the evaluation list between positive, medium and negative.
 */
public class EvaluationRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final EvaluationActivity activity;

    public EvaluationRadioListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_evaluation_positiveEvaluationRadioGroup:
                // isstate 1, 2 and 3 mean positive, medium and negative; loadEvaluation takes the
                // same numbers.
                activity.evaluation.isstate = 1;
                // A non-null cached list is shown at once; null means it has not been loaded yet,
                // so it is fetched.
                if (activity.positiveEvaluation != null) {
                    activity.evaluationAdapter.clear();
                    activity.evaluationAdapter.addAll(activity.positiveEvaluation);
                } else {
                    activity.loadEvaluation(1);
                }
                activity.evaluation.isstate = 1;
                break;
            case R.id.activity_evaluation_mediumEvaluationRadioGroup:
                if (activity.mediumEvaluation != null) {
                    activity.evaluationAdapter.clear();
                    activity.evaluationAdapter.addAll(activity.mediumEvaluation);
                } else {
                    activity.loadEvaluation(2);
                }
                activity.evaluation.isstate = 2;
                break;
            case R.id.activity_evaluation_negativeEvaluationRadioGroup:
                if (activity.negativeEvaluation != null) {
                    activity.evaluationAdapter.clear();
                    activity.evaluationAdapter.addAll(activity.negativeEvaluation);
                } else {
                    activity.loadEvaluation(3);
                }
                activity.evaluation.isstate = 3;
                break;
            default:
                break;
        }
        // The adapter refreshes for every checked id, including ones not listed.
        activity.evaluationAdapter.refresh();
    }
}
