package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdraw screen opening with the balance of the guest the stand-in backend registered. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest extends GuestScreenTest {

    @Test
    public void aNewGuestSeesItsBalanceTheNewUserAmountAndTheWaitBeforeWithdrawing() throws Exception {
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView countdown = activity.findViewById(R.id.tv_countdown_button);

        await(() -> countdown.getText().toString().endsWith("后可提现"));

        assertEquals("0.0元", ((TextView) activity.findViewById(R.id.tv_withdraw_money)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_withdraw_gold)).getText().toString());
        TextView first = activity.findViewById(R.id.item1).findViewById(R.id.tv_money);
        assertEquals("￥0.3", first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals("3,000", ((TextView) activity.findViewById(R.id.tv_need_gold)).getText().toString());
        assertTrue(countdown.getText().toString().matches("[23]\\d:\\d\\d后可提现"));
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_withdraw_button).getVisibility());
    }
}
