// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd (ad services are not rebuilt
// here). Callbacks come on the main looper. A load with an empty ad unit id fails with the
// invalid-request code; any other load succeeds. show() shows a loaded ad once and logs its id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            // AdMob throws IllegalStateException when no ad unit id is set, where this stub
            // reports a failed load.
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(1); // AdMob's ERROR_CODE_INVALID_REQUEST
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "show " + adUnitId);
        // onAdClosed never follows in this stub, unlike AdMob.
        main.post(listener::onAdOpened);
    }
}
