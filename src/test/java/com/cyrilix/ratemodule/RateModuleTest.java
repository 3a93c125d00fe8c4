/*
 * Robolectric tests of RateModule's prompt: whether it shows, which dialog it uses, what each
 * button does and what gets persisted. Settings.R is replaced so that every random draw returns a
 * chosen number. The main looper is idled after each construction and tap, so work posted to the
 * main thread runs before any assertion. The listener records its calls in order, so each test can
 * compare the whole sequence. Taps go through RateModuleView's own touch handling at button
 * centres, scaled the way BitmapBuilder scales the panel.
 */
package com.cyrilix.ratemodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cup.webviewmodule.WebViewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateModuleTest {
    /**
     * Show probability handed to every RateModule; each draw is compared against it.
     */
    private static final int P = 50;
    private static final String PKG = "com.example.game";

    private Activity activity;
    private int draw;
    private final List<String> calls = new ArrayList<>();
    private final IRateModuleListener listener = new IRateModuleListener() {
        public void onDialogNotShow() { calls.add("notShow"); }
        public void onDialogShow() { calls.add("show"); }
        public void onSkipClick() { calls.add("skip"); }
        public void onNeverShowAgainClick() { calls.add("never"); }
        public void onRateItClick() { calls.add("rate"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        draw = P; // equal to clickProbability: must still show (<=)
        // Every nextInt call, whatever its bound, returns the current draw, so a test picks the
        // outcome by setting draw.
        Settings.R = new Random() { public int nextInt(int n) { return draw; } };
    }

    private RateModule module(boolean custom, String text, String market) {
        RateModule m = new RateModule(activity, custom, P, text, PKG, market, listener);
        // Idling here runs anything the constructor posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /** First-run construction, then one that shows the image dialog. */
    private RateModuleView imageDialog(String market) {
        // The first construction only consumes the first-time flag; the second one shows the
        // panel.
        module(true, null, market);
        module(true, null, market);
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RateModuleView.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        return (T) find(v, type::isInstance);
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        // Searches depth-first, testing a parent before its children, and returns the first match
        // or null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** Centre of a Consts button, in the view's scaled coordinates. */
    private float[] at(int[] pos, int[] size) {
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        // Uses the same factor as BitmapBuilder.scaleForCurrentDevice, so the point lands on the
        // scaled button. Example: a button at x 100 that is 80 wide, at scale 1.5, gives a centre
        // x of (100 + 40) × 1.5 = 210.
        float s = Math.min((float) m.widthPixels / Consts.RATE_BG_SIZE[0], (float) m.heightPixels / Consts.RATE_BG_SIZE[1]);
        return new float[] {(pos[0] + size[0] / 2f) * s, (pos[1] + size[1] / 2f) * s};
    }

    private void touch(View v, float[] down, float[] up) {
        // Events go straight to the view, so the dialog window plays no part in hit testing.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, down[0], down[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, up[0], up[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View v, float[] p) { touch(v, p, p); }

    private float[] skip() { return at(Consts.RATE_SKIP_POSITION, Consts.RATE_SKIP_SIZE); }
    private float[] never() { return at(Consts.RATE_NEVER_POSITION, Consts.RATE_NEVER_SIZE); }
    private float[] rate() { return at(Consts.RATE_RATEIT_POSITION, Consts.RATE_RATEIT_SIZE); }

    private boolean promptOn() {
        // Building a Settings reloads from storage, so this checks what was saved rather than just
        // the static value.
        new Settings(activity);
        return Settings.isNeedToShowRateModule();
    }

    @Test
    public void drawAboveProbabilityShowsNothingAndSavesNothing() {
        // A draw one above P means no dialog, and the stored first-time flag stays untouched.
        draw = P + 1;
        module(true, null, "google");
        assertEquals(Arrays.asList("notShow"), calls);
        assertNull(ShadowDialog.getLatestDialog());
        new Settings(activity);
        assertTrue(Settings.isShowFirstTime());
    }

    @Test
    public void firstRunShowsNothingThenImageDialogShows() {
        module(true, null, "google");
        assertEquals(Arrays.asList("notShow"), calls);
        assertNull(ShadowDialog.getLatestDialog());
        new Settings(activity);
        // The first run writes the cleared first-time flag to storage without showing anything.
        assertFalse(Settings.isShowFirstTime());

        module(true, null, "google");
        assertEquals(Arrays.asList("notShow", "show"), calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), RateModuleView.class));
    }

    @Test
    public void neverTurnsPromptOffForGood() {
        tap(imageDialog("google"), never());
        assertEquals(Arrays.asList("notShow", "show", "never"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(promptOn());
        // Even with a draw that would show, the prompt stays off and the listener hears notShow.
        module(true, null, "google");
        assertEquals("notShow", calls.get(calls.size() - 1));
    }

    // No app handles market://, so the Play Store page opens in a WebViewDialog.
    @Test
    public void rateOnlineOpensPlayPageAndTurnsPromptOff() {
        // With this set, startActivity throws when no activity resolves the intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(imageDialog("google"), rate());
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web instanceof WebViewDialog);
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG,
                shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertEquals(Arrays.asList("notShow", "show", "rate"), calls);
        assertFalse(promptOn());
    }

    @Test
    public void rateOfflineLeavesPromptOn() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the rate tap closes the dialog but fires no rate callback and
        // keeps the prompt on.
        shadowOf(cm).setActiveNetworkInfo(null);
        RateModuleView view = imageDialog("google");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(view, rate());
        assertEquals(Arrays.asList("notShow", "show"), calls);
        assertFalse(dialog.isShowing());
        assertTrue(promptOn());
    }

    // Pressed on Skip, lifted over Never: neither fires.
    @Test
    public void touchLiftedOutsideButtonCallsNothing() {
        touch(imageDialog("google"), skip(), never());
        assertEquals(Arrays.asList("notShow", "show"), calls);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(promptOn());
    }

    @Test
    public void plainDialogShowsGivenOrBuiltInText() {
        // The first call consumes the first-time flag; each of the next two shows a plain dialog.
        module(false, null, "amazon");
        module(false, "my text", "amazon");
        assertEquals("my text", plainText().getText().toString());
        module(false, null, "amazon");
        // Without custom text, the built-in message begins with Consts.RATE_TEXT_TITLE.
        assertTrue(plainText().getText().toString().startsWith(Consts.RATE_TEXT_TITLE));
        assertEquals(Arrays.asList("notShow", "show", "show"), calls);
    }

    @Test
    public void plainRateWithAmazonOpensAmazonStore() {
        module(false, null, "amazon");
        module(false, null, "amazon");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the positive button by its label; performClick skips touch handling.
        find(dialog.findViewById(android.R.id.content), v -> v instanceof android.widget.Button
                && ((TextView) v).getText().toString().equals("Rate it")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent's data is the store link built from PKG for the chosen market.
        assertEquals("amzn://apps/android/?p=" + PKG, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("notShow", "show", "rate"), calls);
        assertFalse(dialog.isShowing());
        assertFalse(promptOn());
    }

    /** The message TextView (not a Button, not the title) of the plain dialog. */
    private static TextView plainText() {
        // Comparing classes exactly rejects Button and other TextView subclasses; the first plain
        // TextView found depth-first is taken as the message.
        return (TextView) find(ShadowDialog.getLatestDialog().findViewById(android.R.id.content),
                v -> v.getClass() == TextView.class);
    }
}
