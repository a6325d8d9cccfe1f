/*
 * Receives the result of acknowledging a purchase for Pro_Activity. On success it shows a long
 * toast and the activity's success dialog. Otherwise it logs the response code and debug message
 * and leaves the screen unchanged.
 */
package app.editor;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.selvolor.typomate.Pro_Activity;

public class PurchaseAckListener implements  AcknowledgePurchaseResponseListener {

    public final Pro_Activity activity;

    public PurchaseAckListener(Pro_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        //Here we use response code to verify payment
        if (billingResult.getResponseCode() == 0) {
            // Code 0 is the billing library's OK value; any other code skips both the toast and
            // the dialog.
            Toast.makeText(activity.getApplicationContext(), "Payment successful ", Toast.LENGTH_LONG).show();
            activity.showSuccessDialog();
        } else {
            //here we log the response code and the error message
            Log.i("MAINACTIVITYY","onAcknowledgePurchaseResponse: -> response code : " + billingResult.getResponseCode() + " error_message : " + billingResult.getDebugMessage());
        }


    }
}
