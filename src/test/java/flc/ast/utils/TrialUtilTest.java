/*
 * Tests the billing gate and the account redirect against the user set on UserModule's user
 * manager. With no user or a non-VIP user, payForTrial shows a purchase dialog and the callback
 * never runs; with a VIP user it runs the callback once and shows no dialog. click() presses a
 * dialog button and returns the next started intent, so each test can see where a choice leads.
 * signOut clears the user after every test so the next one starts as a guest.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.event.UsuPageActivity;

import flc.ast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrialUtilTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int paid;
    /**
     * Counts callback runs, so the tests can assert that it ran zero times or exactly once.
     */
    private final PaySuccessCallback callback = () -> paid++;

    private static void signIn(boolean vip) {
        User user = new User();
        user.vip = vip;
        UserModule.userManager().user.setValue(user);
    }

    @After
    public void signOut() {
        UserModule.userManager().user.setValue(null);
    }

    private AlertDialog payForTrial() {
        TrialUtil.payForTrial(activity, R.string.pay_trial, callback);
        // Returns the latest alert dialog, which is null when none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the button started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidTrialShowsThePurchaseDialogAndNeverPays() {
        AlertDialog dialog = payForTrial();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.purchase_agreement), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.pay_trial), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.pay_for_now), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // With no user signed in, the positive button opens UsuPageActivity.
        assertEquals(UsuPageActivity.class.getName(), click(dialog, DialogInterface.BUTTON_POSITIVE).getComponent().getClassName());

        signIn(false);
        dialog = payForTrial();
        // Cancel starts nothing and dismisses the dialog, and the callback count stays at 0.
        assertNull(click(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertEquals(0, paid);
    }

    @Test
    public void paidBillingRunsOnPaidOnceWithoutADialog() {
        signIn(true);
        // A null dialog shows the VIP path skips the dialog entirely.
        assertNull(payForTrial());
        assertEquals(1, paid);
    }

    @Test
    public void jumpToVipOrLoginSendsGuestsToLoginAndMembersToVip() {
        TrialUtil.jumpToVipOrLogin(activity);
        // A guest is sent to a page whose "text" extra starts with "Login"; a signed-in non-VIP is
        // sent to one starting with "VIP".
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("text").startsWith("Login"));
        signIn(false);
        TrialUtil.jumpToVipOrLogin(activity);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("text").startsWith("VIP"));
    }
}
