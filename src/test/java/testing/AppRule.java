package testing;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import helper.sorot.SessionManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.SorotServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server with its seed data for each test; helpers for driving the screens. */
public class AppRule extends ExternalResource {
    public SorotServer server;

    @Override
    protected void before() throws Exception {
        // A fresh server per test, so each test starts from the seed data; its port and seed come
        // from system properties.
        server = SorotServer.start(Integer.getInteger("sorot.server.port"), System.getProperty("sorot.server.seed"));
    }

    @Override
    protected void after() {
        // ExternalResource calls this even when the test fails, so no server outlives its test.
        server.stop();
    }

    public static void signIn(String userId) {
        // Writes the login straight into the session, skipping the login screen; call it before
        // building an activity that reads it.
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(userId);
    }

    /** Runs the main looper until the condition holds (Volley and AsyncTask deliver there, ImageLoader after a delay). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time; each round moves the looper clock 10 ms and sleeps 10 ms so
        // that network threads can answer.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // its clock keeps pace with the wait
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Also runs the tasks the last delivery posted for now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a view down from its top, as a finger does. */
    public static void pullDown(View view) {
        // Down at y=50, ten moves of 25 px each 50 ms apart, then up at y=300 after 600 ms: a 250
        // px pull.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 50 + 25 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The texts and hints a person sees on a view tree, one line each. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is not VISIBLE is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(view.getClass().getSimpleName()).append(": ")
                    .append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
