package app.dialog.listeners;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wheel tab opens and shows the draws the backend's /turntable/info leaves for today. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTabTest {

    @Before
    public void setUp() throws Exception {
        TabHost.startBackendWithGuest("wheel-tab-device");
    }

    @After
    public void tearDown() {
        TabHost.stopBackend();
    }

    @Test
    public void opensWithTodaysDrawsFromTheBackend() throws Exception {
        LuckyWheelFragment tab = TabHost.open(new LuckyWheelFragment());
        TabHost.await(() -> tab.getLuckState() != null);

        assertEquals(20, tab.getLuckState().remainNumber);
        assertEquals("剩余20次", ((TextView) tab.requireView().findViewById(R.id.tv_des_item8)).getText().toString());
    }
}
