/*
 * Drives InterstitialAds through the launcher screen: each provider must report a loaded ad before
 * showAd(0) and none after, and launching must preload an ad with four clicks recorded today but
 * not with five.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InterstitialAds, the interstitial ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void eitherProviderLoadsShowsAndReleasesAnAd() {
        metadata screen = Launch.launcher();
        // "Facebook" is capitalised to exercise setProvider's lower-casing.
        for (String provider : new String[]{"admob", "Facebook"}) {
            InterstitialAds.setProvider(provider);
            InterstitialAds.loadAd("unit", screen);
            // Idling runs whatever loadAd posted to the main looper before isAdLoaded is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(provider, InterstitialAds.isAdLoaded());
            InterstitialAds.showAd(0);
            assertFalse(provider + " shown", InterstitialAds.isAdLoaded());
        }
        // The provider left over from the loop is facebook, so destroy releases
        // facebookInterstitial here.
        InterstitialAds.loadAd("unit", screen);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAds.destroy();
        assertFalse("released", InterstitialAds.isAdLoaded());
    }

    @Test
    public void noAdLoadsOnceFiveClicksAreRecordedToday() {
        Launch.recordAdClicksToday(4);
        Launch.launcher();
        assertTrue(InterstitialAds.isAdLoaded());
        Launch.recordAdClicksToday(5);
        Launch.launcher();
        assertFalse(InterstitialAds.isAdLoaded());
    }
}
