/*
 * Walks the pro purchase screen with payments recorded through BillingClient: recordPayment marks
 * a product as owned and returns its Purchase, and clearPayments both before and after each test
 * keeps purchases from crossing test boundaries. openPro reaches Pro_Activity from the home
 * button, row lays the RecyclerView out so that a given position has a bound view, and text reads
 * a TextView from that row. The tests pair row 0 with typo_12pack and row 1 with typo_6pack. Pro
 * status is read both from home.premiumManager and from the editor's proPrefs.
 */
package com.selvolor.typomate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The subscription list, subscribing, and the pro status that follows owned subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class ProFlowTest {

    /**
     * Clearing first guards against payments left by other test classes; clearing afterwards
     * guards the next test.
     */
    @Before
    @After
    public void forgetPayments() {
        BillingClient.clearPayments();
    }

    static Pro_Activity openPro(Effects_list home) {
        home.primemembers.performClick();
        return AppFlow.next(home, Pro_Activity.class);
    }

    /** The list's row for a position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling alone binds nothing under Robolectric; measuring and laying out at a fixed
        // 480x800 makes the list create the row, so findViewHolderForAdapterPosition is non-null
        // for that position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void proScreenListsTheFourSubscriptionsWithTrialOrOfferAndCloses() {
        Pro_Activity pro = openPro(AppFlow.home());
        RecyclerView list = pro.findViewById(R.id.rv_pro);
        // Titles, prices and labels are checked per position, so reordering the products breaks
        // this test.
        assertEquals(4, list.getAdapter().getItemCount());
        String[] titles = {"12 Months Pro", "6 Months Pro", "3 Months Pro", "1 Month Pro"};
        String[] prices = {"$29.99", "$17.99", "$9.99", "$3.99"};
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals(titles[i], text(row, R.id.tv_subname));
            assertEquals(prices[i], text(row, R.id.tv_amount));
            // Only the 12-month row shows a trial; the other three show the offer text, and the
            // label is visible in every row.
            assertEquals(i == 0 ? "3 Days free trial" : "50% Offer", text(row, R.id.tv_trail));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_trail).getVisibility());
        }
        pro.closeButton.performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void unpaidSubscribeIsCancelledAndAPaidOneIsAcknowledgedThenRestarts() {
        Effects_list home = AppFlow.home();
        Pro_Activity pro = openPro(home);
        RecyclerView list = pro.findViewById(R.id.rv_pro);

        // Row 3 (1 Month) has no recorded payment, so the purchase is cancelled: no success toast,
        // no dialog, and home stays non-pro.
        row(list, 3).performClick();
        ShadowLooper.idleMainLooper();
        // Toast texts are matched exactly, spelling and trailing space included.
        assertFalse(ShadowToast.showedToast("PAYMENT SUCESS"));
        assertNull(pro.dialog);
        assertFalse(home.premiumManager.isPro());

        // With typo_6pack recorded first, clicking row 1 finds it paid: success toast,
        // acknowledgement, a second toast, then the restart dialog.
        Purchase paid = BillingClient.recordPayment("typo_6pack");
        row(list, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("PAYMENT SUCESS"));
        assertTrue(paid.isAcknowledged());
        assertTrue(ShadowToast.showedToast("Payment successful "));
        assertTrue(pro.dialog.isShowing());

        // The restart button finishes the pro screen and starts the splash, which AppFlow.next
        // requires to be the next activity.
        pro.dialog.findViewById(R.id.bt_restart).performClick();
        assertTrue(pro.isFinishing());
        AppFlow.next(pro, Splash_screen.class);
    }

    @Test
    public void aRecordedSubscriptionMakesHomeAndEditorPro() {
        // A typo_3pack purchase recorded before home opens is enough: the badge shows, the buy
        // button and banner hide, and the editor agrees.
        BillingClient.recordPayment("typo_3pack");
        Effects_list home = AppFlow.home();
        assertTrue(home.premiumManager.isPro());
        assertEquals(View.VISIBLE, home.vipbadge.getVisibility());
        assertEquals(View.GONE, home.primemembers.getVisibility());
        assertEquals(View.GONE, home.mAdView.getVisibility());

        MainActivity editor = openEditor(home);
        assertTrue(editor.proPrefs.isPro());
    }

    @Test
    public void withoutASubscriptionAStaleProFlagIsRevokedOnHomeAndInEditor() {
        Effects_list home = AppFlow.home();
        assertFalse(home.premiumManager.isPro());
        assertEquals(View.GONE, home.vipbadge.getVisibility());
        assertEquals(View.VISIBLE, home.primemembers.getVisibility());

        // A flag left in the settings grants nothing: the editor's billing client revokes it.
        home.premiumManager.setPro(true);
        MainActivity editor = openEditor(home);
        assertFalse(editor.proPrefs.isPro());
    }

    @Test
    public void anAcknowledgedPurchaseIsNotAcknowledgedAgain() {
        BillingClient.recordPayment("typo_12pack");
        Pro_Activity pro = openPro(AppFlow.home());
        RecyclerView list = pro.findViewById(R.id.rv_pro);
        // The first click on the owned row acknowledges it and shows the dialog; dismissing it and
        // resetting toasts lets the second click be judged alone.
        row(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        pro.dialog.dismiss();
        ShadowToast.reset();

        row(list, 0).performClick();
        ShadowLooper.idleMainLooper();
        // The purchase still counts as paid, but being already acknowledged it gets neither the
        // second toast nor the dialog.
        assertTrue(ShadowToast.showedToast("PAYMENT SUCESS"));
        assertFalse(ShadowToast.showedToast("Payment successful "));
        assertFalse(pro.dialog.isShowing());
    }

    /**
     * Same as PortalPushAdsTest.openEditor: clicks the first grid card and returns the editor that
     * click starts.
     */
    static MainActivity openEditor(Effects_list home) {
        RecyclerView grid = home.findViewById(R.id.rv_recylerview);
        grid.getChildAt(0).findViewById(R.id.cv_card).performClick();
        return AppFlow.next(home, MainActivity.class);
    }
}
