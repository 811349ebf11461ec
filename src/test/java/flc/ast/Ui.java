package flc.ast;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import flc.ast.activity.HomeActivity;
import stark.common.basic.utils.FastClickUtil;

/** What a test does as a user: waits for the screen, finds what to tap, reads the last toast. */
public class Ui {

    /** Starts the stand-in cloud services on 127.0.0.1. */
    public static void cloud() {
        try {
            // Turned into an AssertionError so that tests need no throws clause.
            cloud.CloudServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the home screen's entry that shows this text; returns the screen it starts. */
    public static Intent openFromHome(String entry) {
        // Clears the click memory first, or the tap could count as a repeat of an earlier test's
        // click.
        freshClicks();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If no view shows the entry, findText returns null and this throws NullPointerException.
        findText(home.getWindow().getDecorView(), entry).performClick();
        // Null if the tap started no activity.
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    /** Runs the main looper until a condition that work off the main thread brings about holds. */
    public static void until(BooleanSupplier condition) {
        // Gives up after 20 s (20_000_000_000 ns).
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // Runs what the background work posted, then sleeps 10 ms so that work can get on.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, as time passes between taps. */
    public static void pass(long millis) {
        // Moves the looper's clock and runs the tasks that fall due; no wall-clock time is spent.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets half a second pass. */
    public static void tap(View view) {
        assertTrue("no such view", view != null);
        view.performClick();
        // 600 ms on the looper clock, so the work the tap posts runs before the next tap.
        pass(600);
    }

    public static View findText(View view, String text) {
        // The whole text must match. The search goes depth-first and returns the first hit, or
        // null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, also where it sits in a custom view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A plain-text toast gives its text directly; otherwise the first TextView of its custom
        // view is read.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        // The first TextView found depth-first counts, even an empty one.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /**
     * Forgets the last click: each test's clock starts anew while FastClickUtil's memory lives on
     * in this JVM.
     */
    public static void freshClicks() {
        try {
            Field last = FastClickUtil.class.getDeclaredField("sLastClick");
            last.setAccessible(true);
            // Not Long.MIN_VALUE itself: now minus MIN_VALUE would overflow into a negative
            // number. With half of it the difference still fits in a long (about 4.6e18 plus now).
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
