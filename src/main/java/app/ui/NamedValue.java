package app.ui;

/**
 * Holds a single string in a public, mutable field.
 */
public class NamedValue implements d.n.a.a.a_2 {

    public String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
