/*
 * Drives each ad network path through billings and checks the log tags and toasts the ad classes
 * write. preloaded stores a config whose gear22 names one network and id, launches, shows the
 * preloaded gallery ad at once and settles. The first test repeats this for three networks, then
 * checks the daily counters, a direct load-and-show and releasing a preloaded ad. The second test
 * turns pole on with the debug mode and reads the toast that each bad input leaves.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static tries preloaded(String network, String id) {
        // Gear22's last two fields are the network and the id. The first six are kapish's numeric
        // fields, and the delay of 0 means no waiting screen.
        App.store(App.cache("", "5,0,5,0,1,1000," + network + "," + id));
        tries activity = App.launch();
        assertTrue(network, billings.isAdReady(activity));
        billings.showPreloaded(activity, 0, "gallery");
        App.settle();
        return activity;
    }

    @Test
    public void eachNetworkPreloadsCountsAndShows() {
        SharedPreferences prefs = App.prefs();
        String today = App.today();
        preloaded("admob", "admob-unit");
        preloaded("facebook", "facebook-placement");
        assertEquals("show admob-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals("show facebook-placement", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
        // For this network only the part after '#' reaches the log, so the assertion below expects
        // gallery-placement.
        tries activity = preloaded("unity", "game#gallery-placement");
        assertEquals("show gallery-placement", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
        // Preferences persist across the three launches in one test, so the gallery and allads
        // counters reach 3 while observe for allads stays at 1.
        assertEquals(3, prefs.getLong("terrible" + today + "gallery", 0));
        assertEquals(3, prefs.getLong("terrible" + today + "allads", 0));
        assertEquals(1, prefs.getLong("observe" + today + "allads", 0));
        billings.setNetwork("unity");
        billings.loadAndShow("game#opening", activity, 0L, "opening");
        App.settle();
        assertEquals("show opening", ShadowLog.getLogsForTag("UnityAds").get(1).msg);

        // A preload with no show leaves the ad ready, and releaseAds must clear it.
        billings.setNetwork("admob");
        billings.preload("admob-unit", activity, "gallery");
        App.settle();
        assertTrue(billings.isAdReady(activity));
        billings.releaseAds(activity);
        assertFalse(billings.isAdReady(activity));
    }

    @Test
    public void withPoleOnBadNetworksAndIdsToast() {
        cheat config = App.cache("", "");
        config.francaise = "debug";
        App.store(config);
        tries activity = App.launch();
        // With pole on, an unknown network string gives a toast instead of a load.
        billings.setNetwork("nosuch");
        billings.preload("unit", activity, "gallery");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        billings.setNetwork("admob");
        billings.preload("", activity, "gallery");
        App.settle();
        assertEquals("1 (ad error)", ShadowToast.getTextOfLatestToast());
        // For this network the id needs a '#'; without one the same unknown-network toast appears.
        billings.setNetwork("unity");
        billings.loadAndShow("no-separator", activity, 0L, "opening");
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }
}
