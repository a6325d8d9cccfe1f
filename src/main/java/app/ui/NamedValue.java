package app.ui;

/**
 * Holds a single string in a public, mutable field.
 */
public class NamedValue implements com.plumillonforge.android.chipview.Chip {

    public String value;

    public NamedValue(String value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return value;
    }
}
