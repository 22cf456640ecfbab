package com.GaltaRel.animals.beautiful.background.wallpapers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** tibetan, the interstitial ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void eitherProviderLoadsShowsAndReleasesAnAd() {
        metadata screen = Launch.launcher();
        for (String provider : new String[]{"admob", "Facebook"}) {
            tibetan.reproduced(provider);
            tibetan.phenil("unit", screen);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(provider, tibetan.teenage());
            tibetan.ericsson(0);
            assertFalse(provider + " shown", tibetan.teenage());
        }
        tibetan.phenil("unit", screen);
        shadowOf(Looper.getMainLooper()).idle();
        tibetan.nobel();
        assertFalse("released", tibetan.teenage());
    }

    @Test
    public void noAdLoadsOnceFiveClicksAreRecordedToday() {
        Launch.recordAdClicksToday(4);
        Launch.launcher();
        assertTrue(tibetan.teenage());
        Launch.recordAdClicksToday(5);
        Launch.launcher();
        assertFalse(tibetan.teenage());
    }
}
