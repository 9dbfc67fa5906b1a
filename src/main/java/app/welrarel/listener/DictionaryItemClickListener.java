/*
 * Handles taps in EvaluationActivity's tag list by toggling the tapped row's selection in the
 * activity's adapter.
 */
package app.welrarel.listener;

import android.view.View;

import common.adapter.base.BaseRecyclerAdapter;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;

public class DictionaryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final EvaluationActivity activity;

    public DictionaryItemClickListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        // The cast needs every adapter item to be a DictionaryInfo; any other type throws
        // ClassCastException.
        DictionaryInfo info = (DictionaryInfo) obj;
        activity.adapter.toggleSelection(position);
    }
}
