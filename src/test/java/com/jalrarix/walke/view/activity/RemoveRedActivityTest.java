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

import app.data.repository.ScratchRepository;
import com.jalrarix.walke.MyApplication;
import java.util.HashMap;

/** The barrier-box screen opening at the progress the stand-in backend keeps for the guest. */
@RunWith(RobolectricTestRunner.class)
public class RemoveRedActivityTest extends GuestScreenTest {

    @Test
    public void afterTwoOpenedItemsTheScreenMarksTheThirdAsCurrent() throws Exception {
        int[] answers = new int[1];
        for (int i = 0; i < 2; i++) {
            ScratchRepository.INSTANCE.barrier(new HashMap<>()).subscribe(bean -> answers[0]++, e -> { });
            int wanted = i + 1;
            await(() -> answers[0] == wanted);
        }
        MyApplication.sotyCount = -1;

        RemoveRedActivity activity = Robolectric.buildActivity(RemoveRedActivity.class).setup().get();
        await(() -> MyApplication.sotyCount >= 0);

        assertEquals(2, MyApplication.sotyCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_center).getVisibility());
        TextView third = activity.findViewById(R.id.rl_item3).findViewById(R.id.tv_item1);
        assertTrue(third.getText().length() > 0);
        assertTrue(activity.findViewById(R.id.rl_item3).hasOnClickListeners());
    }
}
