package picker.adapter;

import android.view.View;

/**
 * Told which entry of a picker list was chosen.
 */
public interface OnItemSelectedListener {
    void onItemSelected(View view, Object data, int position);
}
