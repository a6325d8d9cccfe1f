/*
 * Supplies ChipView with a chip whose text is whatever value holds when getText is called.
 */
package app.ui;

/**
 * Holds a single string in a public, mutable field.
 */
public class CategoryChip implements com.plumillonforge.android.chipview.Chip {

    public String value;

    public CategoryChip(String value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return value;
    }
}
