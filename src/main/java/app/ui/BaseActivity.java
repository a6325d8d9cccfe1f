/*
 * Base activity that wraps its context with ViewPump so inflated views pass through ViewPump
 * interceptors, and closes with a transition only where the platform supports one.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Layout inflation goes through the AppCompat delegate.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void finishAfterTransition() {
        // Activity transitions exist from Lollipop on; older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            super.finishAfterTransition();
        }else {
            super.finish();
        }
    }
}
