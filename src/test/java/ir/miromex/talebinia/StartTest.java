/*
 * Checks the two ways Splash hands over to Main: waiting out its delay and tapping the screen. The
 * first test idles the main looper one second at a time, showing that nothing starts after the
 * first second and that Main starts, with the database file already copied, after the second. The
 * second test taps the splash layout and then idles past the delay, showing that the timed start
 * does not open a second Main.
 */
package ir.miromex.talebinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensMainAfterItsDelay() {
        Splash splash = AppFlow.launch();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // One second in, the timed start has not fired yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AppFlow.context().getDatabasePath("talebini.db").length() > 0);
    }

    @Test
    public void tapOpensMainAtOnceAndOnlyOnce() {
        Splash splash = AppFlow.launch();
        splash.findViewById(R.id.splash_screen_layout).performClick();
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Idling two seconds runs any pending timed start. Finding no second intent shows the tap
        // left nothing more to start.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
