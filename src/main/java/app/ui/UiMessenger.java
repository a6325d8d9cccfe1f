/*
 * Wraps one activity to show messages and check connectivity: a long Snackbar on the activity's
 * content view, a short centred Toast, and a scan for any connected network. The latest Snackbar
 * and Toast are kept in fields, and each call replaces the previous one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class UiMessenger {

    public Activity activity;
    public Snackbar snackbar;
    public Toast toast;

    public UiMessenger(Activity activity) {
       this.activity = activity;
    }

    public void showSnackbar(String message){
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public boolean isConnected() {
        // Returns true at the first network reporting CONNECTED; a missing service, a null list or
        // no connected entry gives false.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    public void showMessage(String message){
        toast = Toast.makeText(activity,message,Toast.LENGTH_SHORT);
        // Centres the toast on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
