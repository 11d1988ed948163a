/*
 * Drives DialogHelper's new agreement dialog through its views in a bare activity, counting the
 * agree and exit callbacks. A first rejection hides the agreement without exiting. Closing the
 * dialog that appears next brings up a dialog whose reject button reads 退出, and rejecting there
 * calls the exit callback once, while the agree callback is never called.
 */
package com.jallenia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.csxx.walker.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The agreement dialog: a first rejection asks again, and only a rejection after that exits. */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void closingTheConfirmationBringsTheAgreementBackAndASecondRejectionExits() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] agreed = {0};
        int[] exits = {0};
        // The callbacks return Unit.INSTANCE because DialogHelper takes Kotlin functions. The
        // counters are arrays so that the lambdas can change them.
        DialogHelper.INSTANCE.showNewAgreementDialog(activity, true,
                () -> { agreed[0]++; return Unit.INSTANCE; },
                () -> { exits[0]++; return Unit.INSTANCE; });
        Dialog first = ShadowDialog.getLatestDialog();

        click(R.id.tv_not_allow);
        assertFalse(first.isShowing());
        assertEquals(0, exits[0]);

        // The latest dialog is now the one opened by the rejection; tapping its tv_close shows a
        // new dialog.
        click(R.id.tv_close);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("退出", ((TextView) again.findViewById(R.id.tv_not_allow)).getText().toString());

        click(R.id.tv_not_allow);
        assertEquals(1, exits[0]);
        assertEquals(0, agreed[0]);
    }

    /** Clicks a view of the dialog shown last; ClickHelper drops taps within 500 ms of the last. */
    private static void click(int id) throws InterruptedException {
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
