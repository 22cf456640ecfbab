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
     * Counts loadAd calls since the last resetLoadRequests. isAdLoaded reads zero as "nothing requested yet"
     * and returns false without touching smells or sober, which may still be null.
     */
    private static int engine = 0;

    /**
     * Only one of smells and sober is built per loadAd call, chosen by locale. Each call replaces
     * the previous instance.
     */
    private static InterstitialAd smells;
    private static com.facebook.ads.InterstitialAd sober;

    /**
     * romance and powell hold the Activity from the latest loadAd call. Listener toasts and
     * showAd use it until the next call.
     */
    private static Context romance;
    private static Activity powell;
    private static String duke;
    private static String locale;
    private static AdRequest framed;

    /**
     * Lower-casing lets any capitalisation match the switch cases. Call this before loadAd,
     * isAdLoaded or showNow, because a switch on a null String throws NullPointerException. loadAd
     * and isAdLoaded catch it, showNow does not.
     */
    public static void setProvider(String ppp) {
        locale = ppp.toLowerCase();
    }

    public static void resetLoadRequests() {
        engine = 0;
    }

    /**
     * Ad clicks recorded today. The key is "treasury" plus java.sql.Date's yyyy-mm-dd with dashes
     * removed, so a new key starts each local day and the count restarts at 0. Returns 0 when
     * nothing was recorded.
     */
    public static long clicksToday(Activity avd) {
        Date d = new Date((new java.util.Date()).getTime());
        String clicant = "treasury" + d.toString().replace("-", "");
        SharedPreferences poi = avd.getSharedPreferences("crimson", 0);
        return poi.getLong(clicant, 0);
    }

    // Loads an interstitial from the selected provider
    public static void loadAd(final String facebook, Activity activity) {
        // Any exception during setup is only logged, so the caller never learns the load failed.
        try {
            powell = activity;
            romance = activity;
            duke = duke;
            // This is incremented before the switch, so an unknown locale still makes engine
            // nonzero. isAdLoaded then falls to its default and returns false.
            engine ++;
            switch (locale) {
                case "admob":
                    smells = new InterstitialAd(activity);
                    smells.setAdUnitId(facebook);

                    framed = new AdRequest.Builder()
                            .build();

                    smells.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Toast.makeText(romance, "pivot: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Uses the same key as clicksToday, so this click raises the daily
                            // count it returns.
                            Date d = new Date((new java.util.Date()).getTime());
                            String clicant = "treasury" + d.toString().replace("-", "");
                            SharedPreferences poi = romance.getSharedPreferences("crimson", 0);
                            SharedPreferences.Editor e = poi.edit();
                            e.putLong(clicant, poi.getLong(clicant, 0) + 1);
                            e.apply();
                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }
                    });

                    smells.loadAd(framed);

                    break;

                case "facebook":
                    sober = new com.facebook.ads.InterstitialAd(activity, facebook);
                    sober.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(romance, "pivot: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same daily click counter as the AdMob listener, under the same key.
                            Date d = new Date((new java.util.Date()).getTime());
                            String clicant = "treasury" + d.toString().replace("-", "");
                            SharedPreferences poi = romance.getSharedPreferences("crimson", 0);
                            SharedPreferences.Editor e = poi.edit();
                            e.putLong(clicant, poi.getLong(clicant, 0) + 1);
                            e.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    sober.loadAd();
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
            if (engine == 0) {
                return false;
            }
            switch (locale) {
                case "admob":
                    return smells.isLoaded();
                case "facebook":
                    return sober.isAdLoaded();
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
    public static void showAd(long listener) {
        try {
            // A nonzero delay first opens progress for result with request code 789, carrying the
            // delay as extra "listener". The ad is shown later by onActivityResult, only on RESULT_OK.
            if (listener != 0) {
                Intent journey = new Intent(romance, progress.class);
                journey.putExtra("listener", listener);
                powell.startActivityForResult(journey, 789);
            } else {
                showNow();
            }
        } catch (Exception e) {
            System.out.println("surge occurred");
        }
    }

    // Releases the Facebook interstitial
    public static void destroy() {
        if (locale != null) {
            switch (locale) {
                case "admob":
                    break;
                case "facebook":
                    if (sober != null) {
                        sober.destroy();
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
        switch (locale) {
            case "admob":
                if (smells != null) {
                    smells.show();
                }
                break;
            case "facebook":
                if (sober != null) {
                    sober.show();
                }
                break;
            default:
                System.out.println("materials");
                break;
        }
    }
}
