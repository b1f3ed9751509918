/*
 * Covers the samsung screen: its texts and layout before and after a wallpaper is set, where the
 * rate button leads on each press, how resume reacts to the crucial state, and what the second and
 * close buttons do. Each test launches first so the config is applied, then opens samsung directly
 * or with an intent that the home screen started. The rating counter telstra and the crucial state
 * persist in preferences and decide which branch runs.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SamsungTest {
    /**
     * Store page path for this app; the tests prefix it with a web or a market scheme.
     */
    static final String PAGE = "details?id=com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper";

    @Test
    public void ratingPromptShowsTextsAndCentresTheRateButtonOnceAWallpaperIsSet() {
        tries home = App.launch();
        samsung screen = App.open(samsung.class);
        assertEquals("Rate us", App.text(screen, R.id.abstracts));
        assertEquals("Exit", App.text(screen, R.id.sing));
        assertEquals("Do you like these wallpapers? Rate us!", App.text(screen, R.id.shortage));
        assertEquals("Done", App.text(screen, R.id.relocating));
        // Before any wallpaper is set, both audit and sing show.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.audit).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sing).getVisibility());

        // Setting a wallpaper on the home screen starts samsung. Reopening it with that intent
        // hides sing and centres the rate button instead of aligning it right.
        home.findViewById(R.id.prakriti).performClick();
        screen = App.open(samsung.class, shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, screen.findViewById(R.id.sing).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.abstracts).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // postgresql counts that path once.
        assertEquals(1, App.prefs().getLong("postgresql", 0));
    }

    @Test
    public void rateOpensTheStorePageThenGatheringOnceSpent() {
        App.launch();
        samsung screen = App.open(samsung.class);
        screen.findViewById(R.id.abstracts).performClick();
        // With no market activity resolving, the first press opens the web store page and sets
        // telstra to 1.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/" + PAGE, store.getDataString());
        assertEquals(1, App.prefs().getLong("telstra", 0));
        // Once telstra is 1, a second press opens gathering instead.
        screen.findViewById(R.id.abstracts).performClick();
        assertEquals(gathering.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketActivityWhenOneResolves() {
        App.launch();
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        market.activityInfo.applicationInfo = new ApplicationInfo();
        market.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registers an activity for the market-scheme intent so that the app finds one to target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + PAGE)), market);
        samsung screen = App.open(samsung.class);
        screen.findViewById(R.id.abstracts).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        // The intent is aimed at the resolving package, with the market URI.
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals("market://" + PAGE, store.getDataString());
    }

    @Test
    public void spentRatingOpensTheConfiguredBrowserUrlAndTheReturnCloses() {
        cheat config = App.cache("", "");
        // With continued changed from more to Web, a spent rating opens a browser address instead
        // of gathering.
        config.continued = "Web";
        App.store(config);
        App.launch();
        // telstra at 1 marks the rating as spent before samsung opens.
        App.prefs().edit().putLong("telstra", 1).commit();
        ActivityController<samsung> controller = Robolectric.buildActivity(samsung.class).setup();
        controller.get().findViewById(R.id.abstracts).performClick();
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://www.example.com/apps", browser.getDataString());
        // getFlags is compared whole, so FLAG_ACTIVITY_NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, browser.getFlags());
        // On coming back from the browser, pause then resume finishes the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void resumeStaysWhileAnAdIsPendingAndAfterReturningHome() {
        App.launch();
        ActivityController<samsung> controller = Robolectric.buildActivity(samsung.class).setup();
        // With crucial at state_waiting, resume keeps the screen open and rewrites the state to
        // state_base.
        App.prefs().edit().putString("crucial", "state_waiting").commit();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertEquals("state_base", App.prefs().getString("crucial", ""));
        // state_base also keeps the screen open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        // state_more, which gathering writes, makes resume finish.
        App.prefs().edit().putString("crucial", "state_more").commit();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void secondButtonShowsTheGear32AdOrClosesAndCloseFinishes() {
        App.launch();
        samsung screen = App.open(samsung.class);
        // With gear32 empty, sing finishes the screen, and creator does too.
        screen.findViewById(R.id.sing).performClick();
        assertTrue(screen.isFinishing());
        screen = App.open(samsung.class);
        screen.findViewById(R.id.creator).performClick();
        assertTrue(screen.isFinishing());

        cheat config = App.cache("", "");
        // With a gear32 rule, sing shows the exit ad instead, counted under leaving, and the
        // screen stays open.
        config.gear32 = "5,0,5,0,1,1000,admob,exit-unit";
        App.store(config);
        screen = App.open(samsung.class);
        screen.findViewById(R.id.sing).performClick();
        App.settle();
        assertEquals("show exit-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(1, App.prefs().getLong("terrible" + App.today() + "leaving", 0));
        assertFalse(screen.isFinishing());
    }
}
