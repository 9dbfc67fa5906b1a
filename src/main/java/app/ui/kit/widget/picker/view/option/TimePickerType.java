package app.ui.kit.widget.picker.view.option;

/**
 * Which fields a time picker shows, in the order year, month, day, hour, minute, second.
 */
public enum TimePickerType {
    ALL(new boolean[]{true, true, true, true, true, true});

    public final boolean[] mType;

    TimePickerType(boolean[] type) {
        mType = type;
    }
}
