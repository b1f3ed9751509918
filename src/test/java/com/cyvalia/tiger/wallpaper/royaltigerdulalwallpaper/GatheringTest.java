/*
 * Opens gathering after a launch has applied the default config. It checks the screen's texts, the
 * state it records in crucial, the store page each entry opens and the gear41 ad.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GatheringTest {
    @Test
    public void showsEntriesAndOpensTheTappedEntrysStorePage() {
        // Launch first so the config and preferences are in place before gathering reads them.
        App.launch();
        gathering screen = App.open(gathering.class);
        assertEquals("More apps", App.text(screen, R.id.sling));
        assertEquals("Lion wallpapers", App.text(screen, R.id.sellers));
        assertEquals("Cheetah wallpapers", App.text(screen, R.id.arnav));
        assertEquals("Install", App.text(screen, R.id.placebo));
        // Opening gathering records state_more, which makes samsung finish on resume, as
        // SamsungTest shows.
        assertEquals("state_more", App.prefs().getString("crucial", ""));
        // gear41 is empty in the default config, so no ad is shown.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        screen.findViewById(R.id.promising).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.lionwallpapers",
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.isaivalan).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cheetahwallpapers",
                shadowOf(screen).getNextStartedActivity().getDataString());
        // This view closes the screen instead of opening a page.
        screen.findViewById(R.id.lingappan).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsTheGear41AdWhenItsGatePasses() {
        cheat config = App.cache("", "");
        // With a delay of 0 the ad shows when the screen opens, without the waiting screen, and
        // its counter key uses moreapps.
        config.gear41 = "5,0,5,0,1,1000,admob,more-unit";
        App.store(config);
        App.launch();
        App.open(gathering.class);
        assertEquals("show more-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(1, App.prefs().getLong("terrible" + App.today() + "moreapps", 0));
    }
}
