package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.UserSession;
import app.dialog.listeners.IdiomFragment;
import app.sign.model.IdiomQuiz;
import app.sign.model.ToggleState;
import app.util.IdiomStats;

/** The idiom quiz tab, opened from the home tab's idiom entry, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class IdiomTabTest extends GuestScreenTest {
    /**
     * The option views are in the same order as quiz.option, so index i in both names the same
     * choice.
     */
    private static final int[] OPTIONS = {R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4};
    private MainActivity main;
    private IdiomFragment idiom;

    @Before
    public void openIdiomTab() throws Exception {
        // The app config is fetched before MainActivity is built, and the helper turns ads off
        // again afterwards.
        fetchAppConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idiom entry switches the main screen to its third fragment, which is the quiz tab.
        main.getFragments().get(0).requireView().findViewById(R.id.rl_idiom).performClick();
        idiom = (IdiomFragment) main.getFragments().get(2);
        await(() -> idiom.getGuessInfo() != null);
    }

    /** 2 s of app time, half of GuestScreenTest's. */
    static void settle() throws InterruptedException {
        // Twenty steps of 100 ms give two seconds of looper time, with a real 20 ms sleep after
        // each step so that background answers can arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private String text(int id) {
        return ((TextView) idiom.requireView().findViewById(id)).getText().toString();
    }

    /**
     * The blank is idiomOne's letter at its answer position; idiomTwo crosses there, so it is the
     * letter both idioms share.
     */
    private static String blank(IdiomQuiz quiz) {
        return String.valueOf(quiz.idiomOne.charAt(quiz.idiomOneAnswerPosition));
    }

    /** Taps the option that fills the blank (or a wrong one). */
    private void tap(boolean right) {
        IdiomQuiz quiz = idiom.getGuessInfo();
        // Taps the first option whose match with the blank equals right; if no option qualifies,
        // nothing is tapped.
        for (int i = 0; i < 4; i++) {
            if (quiz.option.get(i).equals(blank(quiz)) == right) {
                idiom.requireView().findViewById(OPTIONS[i]).performClick();
                return;
            }
        }
    }

    /** Answers, waits for the result dialog and the next quiz. */
    private Dialog answer(boolean right) throws Exception {
        IdiomQuiz quiz = idiom.getGuessInfo();
        // The latest dialog and the quiz are captured first, so the wait can require both to
        // change; await gives up after 500 rounds without failing.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(right);
        await(() -> ShadowDialog.getLatestDialog() != before && idiom.getGuessInfo() != quiz);
        return ShadowDialog.getLatestDialog();
    }

    /** The idiom's meaning in the backend's quiz data. */
    private static String meaning(String idiom) throws Exception {
        // The path is relative to the working directory, and each line holds the idiom, a bar and
        // its meaning; get() throws if the idiom is missing.
        return Files.readAllLines(Paths.get("stubs/backend/idioms.txt"), StandardCharsets.UTF_8).stream()
                .filter(l -> l.startsWith(idiom + "|")).findFirst().get().split("\\|")[1];
    }

    @Test
    public void theBoardCrossesTwoIdiomsAtOneBlankAndTheRightOptionFillsIt() throws Exception {
        IdiomQuiz quiz = idiom.getGuessInfo();
        List<ToggleState> cells = idiom.getIdiomAdapter().getData();
        // The board has 4 rows of 6 cells.
        assertEquals(24, cells.size());
        // A cell's index is row × 6 + column + 1; with idiomTwoAnswerPosition 2 and
        // idiomOneAnswerPosition 1, the blank is 2 × 6 + 1 + 1 = 14.
        int blank = quiz.idiomTwoAnswerPosition * 6 + quiz.idiomOneAnswerPosition + 1;
        for (int i = 0; i < 4; i++) {
            // idiomOne runs across the row at idiomTwoAnswerPosition, and idiomTwo runs down the
            // column at idiomOneAnswerPosition; the crossing cell is skipped because it is the
            // blank.
            int across = quiz.idiomTwoAnswerPosition * 6 + i + 1, down = i * 6 + quiz.idiomOneAnswerPosition + 1;
            if (across != blank) assertEquals(String.valueOf(quiz.idiomOne.charAt(i)), cells.get(across).text);
            if (down != blank) assertEquals(String.valueOf(quiz.idiomTwo.charAt(i)), cells.get(down).text);
        }
        // Before an answer, the blank cell is enabled but invisible and has no text.
        assertTrue(cells.get(blank).enabled && !cells.get(blank).visible && cells.get(blank).text == null);
        assertTrue(quiz.option.contains(blank(quiz)));

        tap(true);
        ViewGroup grid = idiom.requireView().findViewById(R.id.recyclerview);
        // The grid is measured and laid out by hand so that the recycler binds its children and
        // the filled cell can be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 400);
        assertEquals(blank(quiz), ((TextView) grid.getChildAt(blank).findViewById(R.id.tv_world)).getText().toString());
    }

    @Test
    public void aRightAnswerPaysAndTheDialogShowsEachIdiomsMeaningAndSource() throws Exception {
        IdiomQuiz quiz = idiom.getGuessInfo();
        Dialog result = answer(true);

        assertTrue(((TextView) result.findViewById(R.id.tv_get_gold)).getText().toString().matches("\\+\\d+金币"));
        TextView meaning = result.findViewById(R.id.tv_des);
        assertEquals("释义：" + meaning(quiz.idiomOne), meaning.getText().toString());
        // The second idiom's tab switches the same meaning view to idiomTwo's entry.
        result.findViewById(R.id.tv_text2).performClick();
        assertEquals("释义：" + meaning(quiz.idiomTwo), meaning.getText().toString());
        result.findViewById(R.id.tv_sea_detaile).performClick();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_source).getVisibility());
        // After one right answer the correct count is 1, and 19 of the round's 20 remain.
        assertEquals("1", text(R.id.tv_correct_num));
        assertEquals("19", text(R.id.tv_today_num));
    }

    @Test
    public void theDoubleGoesThroughARewardVideo() throws Exception {
        videoAdsOn();
        Dialog result = answer(true);
        // All non-digits are stripped from the label, so "+50金币" gives 50.
        int paid = Integer.parseInt(((TextView) result.findViewById(R.id.tv_get_gold)).getText().toString().replaceAll("\\D", ""));

        result.findViewById(R.id.iv_button).performClick();
        await(() -> ShadowDialog.getLatestDialog() != result);

        Dialog doubled = ShadowDialog.getLatestDialog();
        // The doubled dialog shows the amount paid again, as the extra gold.
        assertEquals("恭喜获得" + paid + "金币", ((TextView) doubled.findViewById(R.id.tv_gift_des)).getText().toString());
        assertTrue(((TextView) doubled.findViewById(R.id.tv_my_gold)).getText().toString()
                .startsWith(UserSession.instance.getUserInfo().point + "≈")); // the doubled total is the guest's now
        // Once the double has been used, the result dialog's double badge is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.iv_pop_double).getVisibility());
    }

    @Test
    public void aWrongAnswerShowsAsWrongAndTheNextAnswerStillGoesThrough() throws Exception {
        Dialog result = answer(false);

        // A wrong answer hides the gold label but keeps its space, and shows the failure title
        // image.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.tv_get_gold).getVisibility());
        assertEquals(R.drawable.icon_idiom_title_fail,
                shadowOf(((ImageView) result.findViewById(R.id.iv_title)).getDrawable()).getCreatedFromResId());
        assertEquals("0", text(R.id.tv_correct_num));
        // The tab settles before the next answer, so that pending requests and posts finish first.
        settle();
        result.findViewById(R.id.iv_button).performClick();
        assertTrue(answer(true).isShowing());
    }

    @Test
    public void afterARoundOfTwentyAVideoGrantsTwentyMore() throws Exception {
        // Setting today's count to 20 makes the next tap end the round, so a prompt appears
        // instead of an answer.
        IdiomStats.INSTANCE.setTodayCompleteNum(main, UserSession.instance.getUserId(), 20);
        videoAdsOn();
        tap(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.iv_cancel).performClick();
        tap(true); // cancelled: the next tap asks again
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        assertTrue(again.findViewById(R.id.iv_video) != null);

        again.findViewById(R.id.iv_video).performClick();
        await(() -> "次数已发放，请继续答题".equals(ShadowToast.getTextOfLatestToast()));
        // The video restores a full round of 20 answers.
        assertEquals("20", text(R.id.tv_today_num));
        assertEquals(View.VISIBLE, answer(true).findViewById(R.id.tv_get_gold).getVisibility());
    }

    @Test
    public void afterEightyAnswersADayNoMoreAreSent() throws Exception {
        // At 80 answers the next tap only shows the daily limit toast and opens no dialog.
        IdiomStats.INSTANCE.setTodayCompleteNum(main, UserSession.instance.getUserId(), 80);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(true);
        settle();
        assertEquals("每日答题上限80题，请0点后继续答题", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tenRightAnswersUnlockTheFirstExtraTierPaidAfterAVideo() throws Exception {
        declineTheDoubleGoldOffer(main);
        // Ten right answers are made, closing each result dialog so the next quiz can be reached.
        for (int i = 0; i < 10; i++) answer(true).findViewById(R.id.iv_close).performClick();
        videoAdsOn();
        // The gold icon opens the tier dialog, whose first row becomes claimable after ten right
        // answers.
        idiom.requireView().findViewById(R.id.iv_gold).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_content) != null);
        ViewGroup tiers = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content);
        TextView first = tiers.getChildAt(0).findViewById(R.id.tv_button1);
        assertEquals("领取", first.getText().toString());
        assertEquals("再答对10题", ((TextView) tiers.getChildAt(1).findViewById(R.id.tv_title1)).getText().toString());
        int point = UserSession.instance.getUserInfo().point;
        String shown = ((TextView) tiers.getChildAt(0).findViewById(R.id.tv_gold_1)).getText().toString();

        first.performClick();
        // The claim goes through a video, so the test waits until the button reads 已领取.
        await(() -> "已领取".contentEquals(first.getText()));
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tv_gift_des).getVisibility());
        // The amount shown on the tier equals the rise in points; for example, 500 before and 520
        // after means the tier showed +20金币.
        assertEquals("+" + (UserSession.instance.getUserInfo().point - point) + "金币", shown);
    }
}
