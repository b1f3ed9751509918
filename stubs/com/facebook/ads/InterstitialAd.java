// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd (ad services are not
// rebuilt here, and the real SDK contacts Facebook's servers). Callbacks come on the main looper.
// A load with an empty placement id fails through onError; any other load succeeds. show() shows
// a loaded ad once and logs its id; destroy() drops it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("Invalid placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("InterstitialAd", "show " + placementId);
        // The real SDK goes on to call onLoggingImpression and onInterstitialDismissed, but this
        // stub never calls either.
        main.post(() -> listener.onInterstitialDisplayed(this));
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
