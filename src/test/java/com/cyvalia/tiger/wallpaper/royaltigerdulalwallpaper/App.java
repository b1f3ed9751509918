/*
 * Shared Robolectric harness that seeds the app's preferences, starts the entry activity and
 * drains queued work, so tests can assert right after a call. launch installs a fresh paused
 * executor for AsyncTask work. settle runs that executor between two main-looper idles, so launch
 * must run first in a test or background is unset.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app from its launcher intent, as Android does, and runs its pending work. */
class App {
    static PausedExecutorService background;

    /**
     * All app state that the tests check lives in the twink preferences file.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("twink", Context.MODE_PRIVATE);
    }

    /** A config as a sync leaves it in the cache; gear strings are kapish's eight fields. */
    static cheat cache(String gear21, String gear22) {
        // These values match what a first launch with no cache writes, as LaunchTest checks for
        // jeff, ronald and francaise.
        cheat config = new cheat();
        config.jeff = 100;
        config.ronald = 10;
        config.condemned = 20;
        config.barking = "yes";
        config.continued = "more";
        config.broadcast = "apps";
        config.francaise = "normal";
        config.gear21 = gear21;
        config.gear22 = gear22;
        return config;
    }

    static void store(cheat config) {
        // commit writes synchronously, so the cache is in place before the next launch reads it.
        // RemoteConfigTest shows that a remote dragged of 101 replaces this cache and its pudding
        // of 100.
        prefs().edit().putString("occurrence", new Gson().toJson(config)).putLong("pudding", 100).commit();
    }

    static tries launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent picks the activity that the manifest marks as the entry point, so
        // the test does not name it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        background = new PausedExecutorService();
        // A new paused executor per launch keeps AsyncTask work queued until settle runs it.
        ShadowPausedAsyncTask.overrideExecutor(background);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start and resume; the cast expects the entry activity to be
            // tries.
            tries activity = (tries) Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void settle() {
        // Idle first so posted work that starts tasks runs, then run the tasks, then idle again so
        // results posted back to the main thread are delivered.
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String today() {
        // Day key as an eight-digit year-month-day string in the JVM's default zone, used as the
        // middle part of the daily counter keys.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens any activity with a given intent, such as one the app itself started, and settles.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
