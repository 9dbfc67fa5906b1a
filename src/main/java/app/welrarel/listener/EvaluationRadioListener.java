/*
 * Switches EvaluationActivity between positive, medium and negative ratings. Each checked radio id
 * sets evaluationInfo.isstate to 1, 2 or 3. It fills the shared adapter with that rating's cached
 * tag list or, when that cache is still null, calls loadDictionary with the same number. The
 * adapter is refreshed after every change, unknown ids included.
 */
package app.welrarel.listener;

import android.widget.RadioGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;

public class EvaluationRadioListener implements RadioGroup.OnCheckedChangeListener {

    private final EvaluationActivity activity;

    public EvaluationRadioListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Example: if positiveTags is already cached, the adapter items become those tags and
            // isstate is 1; with no cache, the items are left as they were and only
            // loadDictionary(1) is called.
            case R.id.activity_evaluation_positiveEvaluationRadioGroup:
                activity.evaluationInfo.isstate = 1;
                if (activity.positiveTags != null) {
                    // Clearing before addAll keeps the previous rating's tags out of the new list.
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll(activity.positiveTags);
                } else {
                    activity.loadDictionary(1);
                }
                activity.evaluationInfo.isstate = 1;
                break;
            case R.id.activity_evaluation_mediumEvaluationRadioGroup:
                if (activity.mediumTags != null) {
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll(activity.mediumTags);
                } else {
                    activity.loadDictionary(2);
                }
                activity.evaluationInfo.isstate = 2;
                break;
            case R.id.activity_evaluation_negativeEvaluationRadioGroup:
                if (activity.negativeTags != null) {
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll(activity.negativeTags);
                } else {
                    activity.loadDictionary(3);
                }
                activity.evaluationInfo.isstate = 3;
                break;
            default:
                break;
        }
        // Runs for every id, the default included, so the view shows whatever the items now hold.
        activity.adapter.notifyDataSetChanged();
    }
}
