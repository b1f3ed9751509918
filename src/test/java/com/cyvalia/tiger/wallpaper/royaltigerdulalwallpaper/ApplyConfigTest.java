/*
 * Checks what a launch does with a cached config. In normal mode it shows gear21's ad and preloads
 * gear22's. In debug mode it turns pole on and shows nothing. With jeff at 0 it clears arcadia and
 * shows nothing.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplyConfigTest {
    /**
     * Both delays are 0, so the opening ad shows directly instead of through vertices.
     */
    static final String GEAR21 = "5,0,5,0,1,1000,admob,open-unit", GEAR22 = "5,0,5,0,1,1000,admob,gallery-unit";

    @Test
    public void cachedConfigShowsGear21AndPreloadsGear22() {
        App.store(App.cache(GEAR21, GEAR22));
        tries activity = App.launch();
        assertEquals("show open-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals(1, App.prefs().getLong("terrible" + App.today() + "opening", 0));
        assertTrue(billings.isAdReady(activity));
        // gear22 is preloaded for the gallery placement, not shown.
        assertEquals("gallery", billings.preloadPlacement);
        assertFalse(App.prefs().getBoolean("pole", true));
    }

    @Test
    public void debugConfigTurnsPoleOnInsteadOfAds() {
        cheat config = App.cache(GEAR21, GEAR22);
        config.francaise = "debug";
        App.store(config);
        App.launch();
        assertTrue(App.prefs().getBoolean("pole", false));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertEquals(0, App.prefs().getLong("terrible" + App.today() + "opening", 0));
    }

    @Test
    public void randomGateBelowTheDrawClearsArcadiaAndAds() {
        cheat config = App.cache(GEAR21, GEAR22);
        // Only jeff differs from the first test, yet arcadia ends false and no ad appears.
        config.jeff = 0;
        App.store(config);
        App.launch();
        assertFalse(App.prefs().getBoolean("arcadia", true));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
