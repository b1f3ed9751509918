// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (ad services are not rebuilt here). Callbacks
// come on the main looper to the listener of the latest initialize(). Placements become ready once
// initialize() has run with a non-empty game id, and the ready callback names each placement asked
// about. show() of a ready placement reports start, then finish COMPLETED; of one not ready,
// finish ERROR.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    /**
     * testMode is ignored in this stub.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        if (gameId == null || gameId.isEmpty()) {
            post(() -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Empty game id"));
            return;
        }
        initialized = true;
        post(() -> {
            // Only placements already passed to isReady get onUnityAdsReady here, while Unity
            // reports configured placements without that.
            for (String placementId : asked.toArray(new String[0])) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return initialized && !placementId.isEmpty();
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        boolean ready = isReady(placementId);
        post(() -> {
            if (ready) {
                Log.i("UnityAds", "show " + placementId);
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            } else {
                listener.onUnityAdsFinish(placementId, FinishState.ERROR);
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
