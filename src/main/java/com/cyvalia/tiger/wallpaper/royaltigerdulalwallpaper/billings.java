/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads, Facebook Audience Network
 * or Unity Ads. It picks the library by matching the name passed to setNetwork against network
 * names stored in the "twink" preferences. readSettings has to run first, because it fills those
 * names, the request code and the strings that build the per-day counter keys. One path is
 * preload, then isAdReady, then showPreloaded; the other is loadAndShow, which shows the ad once
 * it has loaded, through showLoaded for Google ads. The show methods count requests, may start the
 * vertices activity first, and end in showAd, which the caller's onActivityResult reaches through
 * handleResult.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every field and method is static, so all activities share one set of ad objects, placements and
 * flags, and a later load replaces the ads of an earlier one.
 */
public class billings {
    /**
     * Both load methods set lastPlacement. loadPlacement and preloadPlacement key the click
     * counters of the loadAndShow and preload ads, and shownPlacement holds the type of the latest
     * show request.
     */
    public  static String lastPlacement, preloadPlacement, shownPlacement, loadPlacement;
    /**
     * Holds the preloaded Google ad; isAdReady and showAd read it, and releaseAds clears it.
     */
    public static InterstitialAd interstitial;
    /**
     * Every load call increments this, and only the first readSettings resets it; isAdReady
     * reports nothing ready while it is 0.
     */
    private static int counter = 0;
    /**
     * emptyValue and dateSeparator stay null until readSettings runs; after that, every date key
     * replaces "-" with "" in the yyyy-mm-dd date text.
     */
    private static String adNetworkName, emptyValue, dateSeparator;
    private static Context toastContext;
    private static Activity adActivity, currentActivity;
    private static String cachedPlacement, requestCodeDefault, unityNetwork, facebookNetwork, admobNetwork, errorSuffix;
    /**
     * Chooses the ad object that showAd uses: true for the loadAndShow ads, false for the
     * preloaded ones. showLoaded and showPreloaded both set it, so the latest show call wins.
     */
    private static boolean showLoadedAd;
    private static InterstitialAd interstitialNav;
    /**
     * Each load call rebuilds this from a plain default builder.
     */
    private static AdRequest request;
    private static Context applicationCtx;
    private static SharedPreferences sharedPref;
    /**
     * facebookInterstitial holds the preloaded Facebook ad and facebookInterstitialNav holds the
     * one from loadAndShow; the matching Google pair is interstitial and interstitialNav.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial,facebookInterstitialNav;
    /**
     * Request code for the vertices activity, parsed in readSettings; handleResult only acts on
     * results that carry this value.
     */
    private static int requestCode;
    public static void setNetwork(String networkName)
    {
        // The stored network names are compared with equals, so they match only if they are also
        // kept in lower case. A null name throws NullPointerException here.
        adNetworkName = networkName.toLowerCase();
    }


    // Reads the network names and the request code from preferences once.
    public static void readSettings( Activity activity)
    {

        // facebookNetwork doubles as the run-once flag: after the first pass it holds the stored
        // string or the empty default, so later calls skip the whole block.
        if (facebookNetwork == null)
        {
            sharedPref = activity.getSharedPreferences(
                    "twink", Context.MODE_PRIVATE);
            counter = 0;
            emptyValue = "";
            // errorSuffix is appended to logged and toasted error codes; it and the network names
            // default to "" when missing.
            errorSuffix = sharedPref.getString("debit",emptyValue);
            requestCodeDefault = sharedPref.getString("neither", emptyValue);

            facebookNetwork = sharedPref.getString("westerns",emptyValue);
            admobNetwork = sharedPref.getString("fountains", emptyValue);
            unityNetwork = sharedPref.getString("demands", emptyValue);
            // If "amarillo" is missing, the "neither" string is parsed instead. When neither holds
            // an integer, parseInt throws NumberFormatException out of this method after
            // facebookNetwork is already set, so later calls skip the block and leave requestCode
            // at 0 and dateSeparator null.
            requestCode = Integer.parseInt(sharedPref.getString("amarillo", requestCodeDefault));
            dateSeparator = "-";
        }


    }
    /**
     * Returns today's request count for type, as written by showPreloaded and showLoaded under the
     * "terrible" key prefix, or 0 when none exists.
     */
    public static long requestsToday(Activity activity,String type)
    {

        // The date string comes from java.sql.Date, which prints yyyy-mm-dd; with the dashes
        // removed, today's key takes a form such as "terrible20240315banner". dateSeparator and
        // emptyValue are set by readSettings, so that must run first or replace throws.
        String termString = "terrible" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyValue) + type;
        // Points the shared sharedPref field at the same "twink" file, as most methods here do on
        // entry.
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);

        return Long.valueOf(sharedPref.getLong(termString,0));

    }
    public static long clicksToday(Activity activity,String type)
    {

        // Uses the same key scheme as requestsToday but with the "observe" prefix, which the
        // click, leave-app and Unity finish callbacks increment.
        String termString = "observe" + (new Date(System.currentTimeMillis())).toString().replace(dateSeparator, emptyValue) + type;
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);

        return Long.valueOf(sharedPref.getLong(termString,0));

    }
    /**
     * Counts one order of orderType on every call, even when it returns false, then decides
     * whether this order gets an ad. An order qualifies once it is past the first orderStep
     * orders, on every adFreq-th order after that, while the "karunakar" ad count stays under
     * maxLimit. A null argument throws on unboxing.
     */
    public static Boolean isAdDue(Activity activity, String orderType, Long orderStep, Long adFreq,Long maxLimit)
    {

        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        String  clickString="successful"+orderType;
        // The per-type order count lives under "successful" plus orderType with no date, so it
        // keeps growing across days.
        Long orderCount = Long.valueOf(sharedPref.getLong(clickString, 0)) + 1;
        editor.putLong(clickString, orderCount);
        editor.apply();

        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);
        // isAdDue only reads this ad count and never raises it.
        Long adsCount = sharedPref.getLong("karunakar" + orderType, 0);


        // Example with orderStep 2 and adFreq 3: orders 3, 6 and 9 give diff 0, 3 and 6, so they
        // are due, while order 4 gives diff 1 and is not. Orders up to orderStep fail the first
        // test, which also skips the modulo, so an adFreq of 0 only throws once orderCount passes
        // orderStep.
        Long diff = (orderCount - orderStep) - 1;
        if(orderCount>orderStep && (diff % adFreq == 0) && adsCount<maxLimit)
        {
            return true;
        }
        return false;
    }

    //Load ad and show it as soon as it is loaded.
    public static void loadAndShow(String adNetworkId,Activity activity, Long actionType, String placement)
    {
        // sharedPref is fetched before the try, so a null activity throws out of loadAndShow
        // instead of reaching the catch.
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);
        try
        {
            // adActivity is the activity later used for showing, for isAdReady's class check and
            // for the Unity calls; toastContext receives the error toasts.
            adActivity = activity;
            toastContext = activity;
            loadPlacement = placement;
            lastPlacement = placement;
            // A nonzero counter is what lets isAdReady report readiness at all.
            counter++;
            // adNetworkName must be set by setNetwork first; if it is null, the NullPointerException
            // ends up in the catch below.
            if (adNetworkName.equals(admobNetwork))
            {


                // Each call builds a new ad and drops the reference to the previous one. Any
                // earlier ad's listener can still fire, and it reads the static fields as they are
                // at that time.
                interstitialNav = new InterstitialAd(activity);
                interstitialNav.setAdUnitId(adNetworkId);

                request = new AdRequest.Builder().build();
                interstitialNav.setAdListener(new AdListener() {
                    // Failures are only reported; nothing retries the load.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        System.out.println(errorCode+errorSuffix);
                        // The "pole" flag turns on visible toasts for errors; without it, failures
                        // only reach standard output.
                        if(sharedPref.getBoolean("pole",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Leaving the app through the ad counts as a click, and two counters for
                        // today go up: one for loadPlacement and one for the name stored under
                        // "aesthetics". With placement "home" and "aesthetics" set to "all", the
                        // keys are "observe", then the date digits, then "home", plus the same key
                        // ending in "all".
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // The date text is taken once, so both counters of one click land on the
                        // same day even across midnight.
                        String date = (new Date(System.currentTimeMillis())).toString();

                        String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ loadPlacement;
                        Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                        editor.putLong(termId3, orderCount3);



                        String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                        Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                        editor.putLong(termId4, orderCount4);
                        editor.apply();


                        // Fetches the same "twink" preferences again through adActivity; this does
                        // not change which file is used.
                        sharedPref = adActivity.getSharedPreferences(
                                "twink", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the ad is closed.
                    }

                    @Override
                    public void onAdLoaded() {

                        // releaseAds may have cleared interstitialNav before the load finished; in
                        // that case nothing is shown.
                        if(interstitialNav != null)
                        {
                            // The listener reads actionType and placement from the enclosing call,
                            // so a later loadAndShow call does not change them for this ad.
                            billings.showLoaded(adActivity,actionType,placement);
                        }

                    }

                });
                // Loading is asynchronous; the listener above receives the outcome after
                // loadAndShow has returned.
                interstitialNav.loadAd(request);


            }
            else if (adNetworkName.equals(facebookNetwork))
            {
                // The Facebook ad is built with adActivity, which was set from activity just
                // above.
                facebookInterstitialNav = new com.facebook.ads.InterstitialAd(adActivity, adNetworkId);

                facebookInterstitialNav.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage() );
                        if(sharedPref.getBoolean("pole",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Shown straight from the load callback, so unlike the Google path this
                        // skips showLoaded: no request counters, no vertices activity, and
                        // showLoadedAd and "crucial" stay as they were.
                        if(facebookInterstitialNav != null)
                        {
                            facebookInterstitialNav.show();
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback

                        SharedPreferences.Editor editor = sharedPref.edit();
                        // Facebook reports clicks directly, whereas the Google listener counts
                        // leaving the app instead.
                        String date = (new Date(System.currentTimeMillis())).toString();

                        // The click key uses loadPlacement, the placement of the latest loadAndShow
                        // call, not necessarily the one this ad was loaded for.
                        String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ loadPlacement;
                        Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                        editor.putLong(termId3, orderCount3);



                        String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                        Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                        editor.putLong(termId4, orderCount4);

                        editor.apply();

                        sharedPref = adActivity.getSharedPreferences(
                                "twink", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Ad impression
                    }
                });

                facebookInterstitialNav.loadAd();
            }
            else if (adNetworkName.equals(unityNetwork))
            {
                // id has the form gameId#placementId
                String[] parts = adNetworkId.split("#");
                // Cleared first so that an id without exactly one '#' leaves both ids empty
                // instead of keeping the previous call's values.
                unityGameId = ""; unityPlacementId = "";

                // split drops trailing empty strings, so "game#" yields one part and "a#b#c"
                // yields three; both take the else branch and only toast the "litre" message.
                if (parts.length==2)
                {
                    unityGameId = parts[0];
                    // The Unity listener and showAd read unityPlacementId through the static
                    // field, not through these locals.
                    unityPlacementId = parts[1];

                    // A placement that is not ready yet is shown from onUnityAdsReady; one that
                    // is ready already is shown straight away below.
                    if (!UnityAds.isReady(unityPlacementId))
                    {
                        // start initializing

                        UnityAds.initialize(adActivity, unityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Compares against the static unityPlacementId when the callback
                                // fires, so a later loadAndShow or isAdReady that changed it
                                // decides what is shown.
                                if(placementId.equals(unityPlacementId))
                                {
                                    // Shown without counting a request; only finish events are
                                    // counted, in onUnityAdsFinish.
                                    UnityAds.show(adActivity, unityPlacementId);
                                }


                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                // A completed video and a failed one both add to today's click
                                // counters for loadPlacement and for the "aesthetics" name; a
                                // skipped video adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ loadPlacement;
                                    Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                                    editor.putLong(termId3, orderCount3);



                                    String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                                    Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                                    editor.putLong(termId4, orderCount4);

                                    editor.apply();

                                    sharedPref = adActivity.getSharedPreferences(
                                            "twink", Context.MODE_PRIVATE);

                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // Code to be executed when the video ad was skipped.
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // Code to be executed when the video ad fails to play.
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ loadPlacement;
                                    Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                                    editor.putLong(termId3, orderCount3);



                                    String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                                    Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                                    editor.putLong(termId4, orderCount4);



                                    editor.apply();

                                    sharedPref = adActivity.getSharedPreferences(
                                            "twink", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                // The same "pole" flag is also passed to UnityAds.initialize as
                                // its test-mode argument.
                                if(sharedPref.getBoolean("pole",false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, sharedPref.getBoolean("pole",false));


                    }
                    else
                    {
                        // An already ready placement is shown at once, without counting a request
                        // or starting vertices.
                        UnityAds.show(adActivity, unityPlacementId);
                    }
                }
                else
                {
                    if(sharedPref.getBoolean("pole",false)) {
                        Toast.makeText(toastContext, sharedPref.getString("litre",emptyValue), Toast.LENGTH_LONG).show();
                    }
                }


            }
        }
        catch(Exception ex)
        {
            // exception occurred during ad loading
            System.out.println(ex.getMessage());
            // Any failure inside the try, including a null adNetworkName, ends here. toastContext
            // is always set by then, because its assignment comes first in the try.
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }
    /**
     * Unity ids: unityGameId and unityPlacementId are the game and placement for loadAndShow;
     * preloadGameId and preloadPlacementId are the same for preload.
     */
    public static String unityGameId = "", unityPlacementId = "", preloadGameId = "", preloadPlacementId = "";

    //Load Ad with placement details.
    public static void preload(String adNetworkId,Activity activity, String placement)
    {
        // Nothing here shows the ad: it waits in interstitial, facebookInterstitial or
        // preloadPlacementId until showPreloaded.
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);

        // As in loadAndShow, a null activity fails above the try and is not caught.
        try
        {
            adActivity = activity;
            toastContext = activity;

            billings.preloadPlacement = placement;
            lastPlacement = placement;
            // This is the same counter that loadAndShow increments, so a loadAndShow call alone
            // also lets isAdReady pass its counter check.
            counter++;
            if (adNetworkName.equals(admobNetwork))
            {


                // Replaces the previous preloaded Google ad; isAdReady and showAd read this field.
                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(adNetworkId);

                request = new AdRequest.Builder().build();
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("clue", errorCode+errorSuffix);
                        if(sharedPref.getBoolean("pole",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    // Nothing happens on load; readiness is polled through isAdReady instead.
                    @Override
                    public void onAdLoaded() {


                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = sharedPref.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();

                        // Clicks are keyed by preloadPlacement, the placement of the latest preload
                        // call.
                        String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ preloadPlacement;
                        Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                        editor.putLong(termId3, orderCount3);



                        String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                        Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                        editor.putLong(termId4, orderCount4);
                        editor.apply();


                        sharedPref = adActivity.getSharedPreferences(
                                "twink", Context.MODE_PRIVATE);

                    }

                    // Closing the preloaded Google ad does not start a new load; that takes the
                    // next preload call.
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the ad is closed.


                    }
                });

                interstitial.loadAd(request);

            }
            else if (adNetworkName.equals(facebookNetwork))
            {
                // Replaces the previous preloaded Facebook ad; only releaseAds calls destroy on
                // these objects.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(adActivity, adNetworkId);

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("clue", adError.getErrorMessage()+errorSuffix);
                        if(sharedPref.getBoolean("pole",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Readiness is read later through isAdLoaded in isAdReady.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback


                        SharedPreferences.Editor editor = sharedPref.edit();
                        String date = (new Date(System.currentTimeMillis())).toString();

                        String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ preloadPlacement;
                        Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                        editor.putLong(termId3, orderCount3);



                        String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                        Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                        editor.putLong(termId4, orderCount4);

                        editor.apply();
                        sharedPref = adActivity.getSharedPreferences(
                                "twink", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Ad impression
                    }
                });

                facebookInterstitial.loadAd();
            }
            else if (adNetworkName.equals(unityNetwork))
            {
                // id has the form gameId#placementId
                String[] parts = adNetworkId.split("#");
                // Cleared so that a malformed id leaves isAdReady checking an empty placement.
                preloadGameId = ""; preloadPlacementId = "";
                if (parts.length==2)
                {
                    preloadGameId = parts[0];
                    // preloadPlacementId is what isAdReady checks and what showAd shows when
                    // showLoadedAd is false.
                    preloadPlacementId = parts[1];

                    // When the placement is already ready nothing happens here; showAd later shows
                    // preloadPlacementId directly.
                    if (!UnityAds.isReady(preloadPlacementId))
                    {
                        // start initializing

                        UnityAds.initialize(adActivity, preloadGameId, new IUnityAdsListener() {

                            // Nothing is shown on ready, because the preload path leaves showing
                            // to showAd.
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                // Counts the same way as the loadAndShow Unity listener, but keyed
                                // by preloadPlacement.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ preloadPlacement;
                                    Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                                    editor.putLong(termId3, orderCount3);



                                    String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                                    Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                                    editor.putLong(termId4, orderCount4);

                                    editor.apply();

                                    sharedPref = adActivity.getSharedPreferences(
                                            "twink", Context.MODE_PRIVATE);

                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // Code to be executed when the video ad was skipped.
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    // Code to be executed when the video ad fails to play.
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    String date = (new Date(System.currentTimeMillis())).toString();

                                    String termId3="observe"+ date.replace(dateSeparator, emptyValue)+ preloadPlacement;
                                    Long orderCount3 = Long.valueOf(sharedPref.getLong(termId3, 0)) + 1;

                                    editor.putLong(termId3, orderCount3);



                                    String termId4="observe"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
                                    Long orderCount4 = Long.valueOf(sharedPref.getLong(termId4, 0)) + 1;

                                    editor.putLong(termId4, orderCount4);



                                    editor.apply();

                                    sharedPref = adActivity.getSharedPreferences(
                                            "twink", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(sharedPref.getBoolean("pole",false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, sharedPref.getBoolean("pole",false));


                    }
                }

            }
            else
            {
                // Reached when adNetworkName matches none of the three stored names.
                if(sharedPref.getBoolean("pole",false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences(
                            "twink", Context.MODE_PRIVATE).getString("litre", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex)
        {
            // Errors are printed, logged under the "clue" tag with errorSuffix appended, and
            // toasted when "pole" is set.
            System.out.println(ex.getMessage());
            Log.e("clue", ex.getMessage()+errorSuffix);
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    //Check if Ad is ready for display.
    public static boolean isAdReady(Activity activity)
    {
        // Both activities must be known; adActivity is null until a load method has run.
        if (adActivity == null)
        {
            return false;
        }
        else if (activity == null)
        {
            return false;
        }

        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);
        // Compares class names, not instances, so a new instance of the same activity class still
        // sees the ad preloaded by an earlier one.
        if (!adActivity.getLocalClassName().equals(activity.getLocalClassName()))
        {
            return false;
        }
        try
        {
            if (counter == 0)
            {
                return false;
            }
            else if (adNetworkName.equals(admobNetwork))
            {
                // A Google preload that was released or never started counts as not ready.
                if (interstitial == null)
                {
                    return false;
                }
                // Readiness comes from the library's own loaded state of the preloaded ad, not
                // from any flag kept here.
                return interstitial.isLoaded();
            }
            else if (adNetworkName.equals(facebookNetwork))
            {
                if (facebookInterstitial == null)
                {
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            }
            else if (adNetworkName.equals(unityNetwork))
            {
                // Clears the loadAndShow Unity ids as a side effect of this check; a later showAd with
                // showLoadedAd set would then show an empty placement.
                unityGameId = ""; unityPlacementId = "";

                // Only preloadPlacementId is checked, so a Unity ad from loadAndShow never makes
                // this true.
                return UnityAds.isReady(preloadPlacementId);
            }
            else
            {
                // An unknown network toasts the "litre" message and falls through to return false.
                if(sharedPref.getBoolean("pole",false)) {
                    Toast.makeText(activity, sharedPref.getString("litre", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex)
        {
            // Logged with errorSuffix and toasted when "pole" is set; the method then returns
            // false.
            Log.e("clue", ex.getMessage()+errorSuffix);
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return false;

    }
    //Count the ad request and show the ad loaded by preload, directly or once vertices returns.
    public static void showPreloaded(Activity activity, long actType, String type)
    {
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);
        // Selects the preload ad objects for showAd.
        showLoadedAd = false;
        try
        {
            // currentActivity and applicationCtx are assigned only here and used within this call
            // and its catch.
            currentActivity = activity;
            applicationCtx = activity.getApplicationContext();

            // If no load method has run, adActivity is null and this throws; the catch below
            // toasts through applicationCtx, which is set just before.
            if (!adActivity.getLocalClassName().equals(currentActivity.getLocalClassName()))
            {
                if(sharedPref.getBoolean("pole",false)) {
                    // An activity of a different class gets only the "taarank" message, with no
                    // counting and no ad.
                    Toast.makeText(applicationCtx, sharedPref.getString("taarank", emptyValue), Toast.LENGTH_LONG).show();
                }
                return;
            }



            billings.shownPlacement = type;


            SharedPreferences.Editor editor = sharedPref.edit();
            String date = (new Date(System.currentTimeMillis())).toString();

            // Counts today's request twice: under type and under the name in "aesthetics". If both
            // names are equal, both reads see the stored value before the editor applies, so the
            // key goes up by one, not two. These are the keys requestsToday reads.
            String termString="terrible"+ date.replace(dateSeparator, emptyValue)+ type;
            Long orderCount = sharedPref.getLong(termString, 0) + 1;

            editor.putLong(termString, orderCount);

            String termString2="terrible"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
            Long orderCount2 = sharedPref.getLong(termString2, 0) + 1;

            editor.putLong(termString2, orderCount2);
            editor.apply();

            sharedPref = activity.getSharedPreferences(
                    "twink", Context.MODE_PRIVATE);

            // start vertices first; the ad is shown when it returns RESULT_OK
            if (actType != 0)
            {
                // The extras pass actType as "nolan" and the stored "speech" string to vertices.
                Intent intent = new Intent(applicationCtx, vertices.class);
                intent.putExtra("nolan", actType);
                intent.putExtra("speech", sharedPref.getString("speech", emptyValue));

                // The result comes back to the caller's onActivityResult, which must pass it to
                // handleResult with this same requestCode for the ad to appear.
                currentActivity.startActivityForResult(intent, requestCode);

            }
            else
            {
                // An actType of 0 shows the ad right away without starting vertices.
                showAd();
            }
        }
        catch(Exception ex)
        {
            // Counters applied above stay raised even when starting vertices or showing the ad
            // fails.
            Log.e("clue", ex.getMessage()+errorSuffix);
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(applicationCtx, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
    //Count the ad request and show the ad loaded by loadAndShow, directly or once vertices returns.
    public static void showLoaded(Activity activity, long actType, String type)
    {
        // Called from the Google load callback in loadAndShow; unlike showPreloaded, it has no
        // activity-class check.
        sharedPref = activity.getSharedPreferences(
                "twink", Context.MODE_PRIVATE);
        // Selects the loadAndShow ("Nav") ad objects for showAd.
        showLoadedAd = true;
        try
        {



            billings.shownPlacement= type;

            // Writes the same two request counters as showPreloaded.
            SharedPreferences.Editor editor = sharedPref.edit();
                String date = (new Date(System.currentTimeMillis())).toString();

            String termString="terrible"+ date.replace(dateSeparator, emptyValue)+ type;
                Long orderCount = sharedPref.getLong(termString, 0) + 1;

                editor.putLong(termString, orderCount);

            String termString2="terrible"+ date.replace(dateSeparator, emptyValue)+ sharedPref.getString("aesthetics", emptyValue);
            Long orderCount2 = sharedPref.getLong(termString2, 0) + 1;

            editor.putLong(termString2, orderCount2);
            editor.apply();

            sharedPref = activity.getSharedPreferences(
                    "twink", Context.MODE_PRIVATE);

            // start vertices first; the ad is shown when it returns RESULT_OK
            if (actType != 0)
            {
                // Writes "crucial" here even when vertices is later cancelled; showAd writes it
                // again on a show.
                sharedPref.edit().putString("crucial", sharedPref.getString("parliament", emptyValue)).apply();

                // Here the Intent's context is toastContext, set by the latest load method,
                // whereas showPreloaded uses the application context.
                Intent intent = new Intent(toastContext, vertices.class);
                intent.putExtra("nolan", actType);
                intent.putExtra("speech",sharedPref.getString("speech", emptyValue));
                // Unlike showPreloaded, this starts vertices from the activity that loaded the ad, not
                // from the caller.
                adActivity.startActivityForResult(intent,requestCode);

            }
            else
            {
                showAd();
            }
        }
        catch(Exception ex)
        {

            // This catch only toasts and does not log.
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
    //Destroy loaded ad
    public static void releaseAds(Activity activity)
    {
        // AdMob ads are only dropped from the fields; Facebook ads are destroyed and dropped.
        // Unity has nothing to release.
        try
        {
            // Guards the equals calls below when setNetwork was never called.
            if (adNetworkName == null)
            {
                return;
            }
            // Dropping the Google references also makes later isAdReady and showAd calls see no
            // ad.
            if (adNetworkName.equals(admobNetwork))
            {
                if (interstitial != null)
                {
                    interstitial = null;
                }
                if (interstitialNav != null)
                {
                    interstitialNav = null;
                }

            }
            else if (adNetworkName.equals(facebookNetwork))
            {
                if (facebookInterstitial != null)
                {
                    facebookInterstitial.destroy();
                    facebookInterstitial = null;
                }
                if (facebookInterstitialNav != null)
                {
                    facebookInterstitialNav.destroy();
                    facebookInterstitialNav = null;
                }

            }
            else if (adNetworkName.equals(unityNetwork))
            {


            }
            else
            {
                // An unknown network name toasts "litre"; releaseAds does not fetch sharedPref
                // itself, so it must already be set.
                if(sharedPref.getBoolean("pole",false)) {
                    Toast.makeText(activity, sharedPref.getString("litre", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex)
        {
            Log.e("clue", ex.getMessage());
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. The data Intent is ignored, and
     * any result other than RESULT_OK leaves the ad unshown while the request counters stay
     * raised.
     */
    static void handleResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is 0 if readSettings never ran, so in that case an unrelated request code of
        // 0 also passes this test.
        if (requestCode == billings.requestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {

                showAd();
            }
        }
    }

    //Shows the ad loaded.
    static void showAd()
    {
        try
        {
            // The "terry" string is copied into "crucial" just before each show call below; for
            // the Google and Facebook ads, this only happens when the ad object is non-null.
            String serverInterval = sharedPref.getString("terry", emptyValue);

            if (adNetworkName.equals(admobNetwork))
            {

                if (showLoadedAd)
                {

                    // A null ad, for example after releaseAds, shows nothing and reports nothing.
                    if (interstitialNav != null)
                    {
                        // With showLoadedAd true, the ad shown is the one from loadAndShow, whose
                        // load callback led here through showLoaded.
                        sharedPref.edit().putString("crucial", serverInterval).apply();

                        interstitialNav.show();
                    }



                }
                else
                {
                    if (interstitial != null)
                    {
                        sharedPref.edit().putString("crucial", serverInterval).apply();

                        interstitial.show();
                    }


                }

            }
            else if (adNetworkName.equals(facebookNetwork))
            {
                if (showLoadedAd)
                {

                    if (facebookInterstitialNav != null)
                    {
                        sharedPref.edit().putString("crucial", serverInterval).apply();

                        facebookInterstitialNav.show();
                    }



                }
                else
                {
                    if (facebookInterstitial != null)
                    {
                        sharedPref.edit().putString("crucial", serverInterval).apply();

                        facebookInterstitial.show();
                    }


                }

            }
            else if (adNetworkName.equals(unityNetwork))
            {
                if (showLoadedAd)
                {
                    sharedPref.edit().putString("crucial", serverInterval).apply();

                    // Shown without checking readiness; if unityPlacementId is empty or not ready,
                    // UnityAds reports the failure through its listener.
                    UnityAds.show(adActivity, unityPlacementId);

                }
                else
                {
                    sharedPref.edit().putString("crucial", serverInterval).apply();

                    // Uses adActivity, the activity of the latest load call, even when
                    // showPreloaded was called from another instance of the same class.
                    UnityAds.show(adActivity, preloadPlacementId);

                }

            }
            else
            {
                // For an unknown network there is only the "litre" toast, and only when "pole" is
                // set.
                if(sharedPref.getBoolean("pole",false)) {
                    Toast.makeText(toastContext, sharedPref.getString("litre", emptyValue), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex)
        {
            // sharedPref and toastContext are whatever the last caller set, since showAd takes no
            // activity parameter of its own.
            Log.e("clue", ex.getMessage());
            if(sharedPref.getBoolean("pole",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
