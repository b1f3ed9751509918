/*
 * Launches the app against the Firebase database path configs/wallpaper, with the Google Play
 * services check shadowed as present or missing. The first test checks that a first launch writes
 * its defaults there. It also checks that a later launch caches and applies a remote config whose
 * dragged (101) exceeds the cached pudding (100). The second test checks that, without Play
 * services, the launch keeps the cached version and applies the cache. Each test starts with the
 * path cleared and the status set to success.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteConfigTest.PlayServices.class)
public class RemoteConfigTest {
    /**
     * Replaces GoogleApiAvailability's availability check with the status that each test sets.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        static int status;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return status;
        }
    }

    final DatabaseReference path = FirebaseDatabase.getInstance().getReference("configs/wallpaper");

    @Before
    public void emptyDatabase() {
        PlayServices.status = ConnectionResult.SUCCESS;
        // Clears the node so no remote config is left over from another test.
        path.setValue(null);
    }

    utils remote() {
        // A one-element array lets the anonymous listener hand its result out.
        utils[] found = new utils[1];
        path.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(utils.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // settle lets the database callback run; found[0] stays null if it does not.
        App.settle();
        return found[0];
    }

    @Test
    public void firstRunWritesDefaultsAndNewerRemoteConfigIsCachedAndApplied() {
        App.launch();
        utils written = remote();
        // A first launch writes version 100 and the same defaults that App.cache uses.
        assertEquals(100, written.dragged);
        assertEquals(100, written.whom.jeff);
        assertEquals("normal", written.whom.francaise);

        utils newer = new utils();
        newer.dragged = 101;
        newer.whom = App.cache("5,0,5,0,1,1000,admob,remote-unit", "");
        // A dragged of 101 is above the pudding of 100 that the first launch stored, so the next
        // launch takes this config.
        path.setValue(newer);
        App.launch();
        assertEquals(101, App.prefs().getLong("pudding", 0));
        assertEquals(newer.whom.gear21, new Gson().fromJson(App.prefs().getString("occurrence", ""), cheat.class).gear21);
        assertEquals("show remote-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void withoutPlayServicesTheCacheIsApplied() {
        // With Play services missing, the remote node holds a newer version, yet the launch keeps
        // pudding at 100 and applies the cache.
        PlayServices.status = ConnectionResult.SERVICE_MISSING;
        utils newer = new utils();
        newer.dragged = 101;
        newer.whom = App.cache("", "");
        path.setValue(newer);
        App.store(App.cache("5,0,5,0,1,1000,admob,cached-unit", ""));
        App.launch();
        assertEquals(100, App.prefs().getLong("pudding", 0));
        assertEquals("show cached-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }
}
