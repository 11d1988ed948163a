package app.dialog.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The idiom tab opens with the backend's quiz: its four answer options on the option buttons. */
@RunWith(RobolectricTestRunner.class)
public class IdiomTabTest {

    @Before
    public void setUp() throws Exception {
        TabHost.startBackendWithGuest("idiom-tab-device");
    }

    @After
    public void tearDown() {
        TabHost.stopBackend();
    }

    @Test
    public void opensWithTheBackendsQuizOptions() throws Exception {
        IdiomFragment tab = TabHost.open(new IdiomFragment());
        TabHost.await(() -> tab.getGuessInfo() != null);

        int[] optionIds = {R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4};
        for (int i = 0; i < 4; i++) {
            String option = tab.getGuessInfo().option.get(i);
            assertFalse(option.isEmpty());
            assertEquals(option, ((TextView) tab.requireView().findViewById(optionIds[i])).getText().toString());
        }
    }
}
