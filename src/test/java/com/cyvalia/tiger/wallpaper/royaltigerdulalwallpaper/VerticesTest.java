/*
 * Follows a delayed opening ad through the vertices waiting screen. A launch with a gear21 delay
 * of 1500 starts vertices, which must finish with RESULT_OK after that delay, and the home screen
 * shows the ad only when it gets that result. A Back press instead removes the pending finish and
 * ends with RESULT_CANCELED and no ad.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerticesTest {
    @Test
    public void delayedAdWaitsInVerticesAndShowsOnlyOnResultOk() {
        App.store(App.cache("5,1500,5,0,1,1000,admob,open-unit", ""));
        tries home = App.launch();
        Intent wait = shadowOf(home).getNextStartedActivity();
        assertEquals(vertices.class.getName(), wait.getComponent().getClassName());
        // Built from the same intent the launch started, so it carries the speech and nolan
        // extras.
        ActivityController<vertices> controller = Robolectric.buildActivity(vertices.class, wait).setup();
        vertices screen = controller.get();
        assertEquals("Your ad is coming up...", App.text(screen, R.id.speech));
        // After 1000 ms of the 1500 ms wait the screen is still open; 500 ms more reach the posted
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The ad waits for the result, so nothing is shown yet.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // The two activities are built separately, so the result is delivered to home by hand.
        shadowOf(home).receiveResult(wait, Activity.RESULT_OK, null);
        assertEquals("show open-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void backCancelsVerticesAndNoAdShows() {
        App.store(App.cache("5,1500,5,0,1,1000,admob,open-unit", ""));
        tries home = App.launch();
        Intent wait = shadowOf(home).getNextStartedActivity();
        vertices screen = Robolectric.buildActivity(vertices.class, wait).setup().get();
        screen.onBackPressed();
        // Idling past the 1500 ms delay shows that the removed callback no longer finishes with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(wait, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
