/*
 * A TextView subclass whose only constructor passes a null Context to the superclass.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AppTextView extends TextView {

    protected AppTextView() {
        super(null);
    }
}
