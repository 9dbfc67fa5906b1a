package app.model;

/**
 * An entry of a selection list: the text shown and the value it stands for.
 */
public interface SelectItem {
    String getSelectItemText();

    String getSelectItemTextValue();
}
