package com.GaltaRel.animals.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.sql.Date;

/**
 * Loads and shows interstitial ads from the provider set with {@link #setProvider(String)}
 * ("admob" or "facebook"), and counts ad clicks per day.
 */
public class InterstitialAds {

    /**
     * Counts loadAd calls since the last resetLoadRequests. isAdLoaded reads zero as "nothing
     * requested yet" and returns false without touching admobInterstitial or facebookInterstitial,
     * which may still be null.
     */
    private static int loadRequests = 0;

    /**
     * Only one of admobInterstitial and facebookInterstitial is built per loadAd call, chosen by
     * provider. Each call replaces the previous instance.
     */
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * context and hostActivity hold the Activity from the latest loadAd call. Listener toasts and
     * showAd use it until the next call.
     */
    private static Context context;
    private static Activity hostActivity;
    private static String duke;
    private static String provider;
    private static AdRequest adRequest;

    /**
     * Lower-casing lets any capitalisation match the switch cases. Call this before loadAd,
     * isAdLoaded or showNow, because a switch on a null String throws NullPointerException. loadAd
     * and isAdLoaded catch it, showNow does not.
     */
    public static void setProvider(String name) {
        provider = name.toLowerCase();
    }

    public static void resetLoadRequests() {
        loadRequests = 0;
    }

    /**
     * Ad clicks recorded today. The key is "treasury" plus java.sql.Date's yyyy-mm-dd with dashes
     * removed, so a new key starts each local day and the count restarts at 0. Returns 0 when
     * nothing was recorded.
     */
    public static long clicksToday(Activity activity) {
        Date d = new Date((new java.util.Date()).getTime());
        String key = "treasury" + d.toString().replace("-", "");
        SharedPreferences prefs = activity.getSharedPreferences("crimson", 0);
        return prefs.getLong(key, 0);
    }

    // Loads an interstitial from the selected provider
    public static void loadAd(final String adUnitId, Activity activity) {
        // Any exception during setup is only logged, so the caller never learns the load failed.
        try {
            hostActivity = activity;
            context = activity;
            duke = duke;
            // This is incremented before the switch, so an unknown provider still makes
            // loadRequests nonzero. isAdLoaded then falls to its default and returns false.
            loadRequests ++;
            switch (provider) {
                case "admob":
                    admobInterstitial = new InterstitialAd(activity);
                    admobInterstitial.setAdUnitId(adUnitId);

                    adRequest = new AdRequest.Builder()
                            .build();

                    admobInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Toast.makeText(context, "pivot: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Uses the same key as clicksToday, so this click raises the daily
                            // count it returns.
                            Date d = new Date((new java.util.Date()).getTime());
                            String key = "treasury" + d.toString().replace("-", "");
                            SharedPreferences prefs = context.getSharedPreferences("crimson", 0);
                            SharedPreferences.Editor e = prefs.edit();
                            e.putLong(key, prefs.getLong(key, 0) + 1);
                            e.apply();
                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });

                    admobInterstitial.loadAd(adRequest);

                    break;

                case "facebook":
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(context, "pivot: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same daily click counter as the AdMob listener, under the same key.
                            Date d = new Date((new java.util.Date()).getTime());
                            String key = "treasury" + d.toString().replace("-", "");
                            SharedPreferences prefs = context.getSharedPreferences("crimson", 0);
                            SharedPreferences.Editor e = prefs.edit();
                            e.putLong(key, prefs.getLong(key, 0) + 1);
                            e.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    facebookInterstitial.loadAd();
                    break;

                default:
                    System.out.println("materials");
                    break;

            }
        } catch (Exception e) {
            System.out.println("surge");
        }
    }

    // Returns true if the ad is loaded and ready to be shown
    public static boolean isAdLoaded() {
        try {
            if (loadRequests == 0) {
                return false;
            }
            switch (provider) {
                case "admob":
                    return admobInterstitial.isLoaded();
                case "facebook":
                    return facebookInterstitial.isAdLoaded();
                default:
                    System.out.println("materials");
                    return false;
            }
        } catch (Exception e) {
            System.out.println("surge");
            return false;
        }
    }

    // Shows the interstitial directly, or first opens the progress screen when a delay is given
    public static void showAd(long delayMillis) {
        try {
            // A nonzero delay first opens progress for result with request code 789, carrying the
            // delay as extra "listener". The ad is shown later by onActivityResult, only on
            // RESULT_OK.
            if (delayMillis != 0) {
                Intent intent = new Intent(context, progress.class);
                intent.putExtra("listener", delayMillis);
                hostActivity.startActivityForResult(intent, 789);
            } else {
                showNow();
            }
        } catch (Exception e) {
            System.out.println("surge occurred");
        }
    }

    // Releases the Facebook interstitial
    public static void destroy() {
        if (provider != null) {
            switch (provider) {
                case "admob":
                    break;
                case "facebook":
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    break;
                default:
                    System.out.println("chitta");
                    break;
            }
        }
    }

    /**
     * The hosting Activity must forward its onActivityResult here. 789 must match the request code
     * in showAd.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            showNow();
        }
    }

    /**
     * Shows whatever was built, without checking isLoaded, so callers check isAdLoaded first. The
     * null checks skip the call when loadAd never built that provider's ad.
     */
    static void showNow() {
        switch (provider) {
            case "admob":
                if (admobInterstitial != null) {
                    admobInterstitial.show();
                }
                break;
            case "facebook":
                if (facebookInterstitial != null) {
                    facebookInterstitial.show();
                }
                break;
            default:
                System.out.println("materials");
                break;
        }
    }
}
