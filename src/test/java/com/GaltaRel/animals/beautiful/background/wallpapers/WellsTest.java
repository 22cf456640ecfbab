/*
 * Checks wells, reached by setting a wallpaper from the launcher, under counters seeded in the
 * shared preferences: which image and buttons it shows, where rate leads, how reward counts and
 * shows the ad, and that a remote node missing keys breaks neither button. Counters are written
 * after launch but before the set click, so launch's config copy cannot overwrite them.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import static com.GaltaRel.animals.beautiful.background.wallpapers.Launch.app;
import static com.GaltaRel.animals.beautiful.background.wallpapers.Launch.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** wells, the rate / reward screen opened after a set or a save. */
@RunWith(RobolectricTestRunner.class)
public class WellsTest {

    /**
     * longPrefs alternates key and value, so ("peso", "1") stores long 1 under peso; an odd count
     * throws ArrayIndexOutOfBoundsException. Writing after launcher matters because launch resets
     * peso to 0.
     */
    static wells afterSet(String... longPrefs) {
        metadata screen = Launch.launcher();
        for (int i = 0; i < longPrefs.length; i += 2) {
            prefs().edit().putLong(longPrefs[i], Long.parseLong(longPrefs[i + 1])).commit();
        }
        return Launch.wellsAfterSet(screen).get();
    }

    /**
     * getCreatedFromResId gives the resource the drawable came from, so images are compared by id.
     */
    static int imageOf(wells screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheMessageTheRateImageAndAPreloadedAd() {
        wells screen = afterSet();
        // With nothing seeded the message matches wins, the image is russ, graffiti is visible,
        // issued is hidden and an ad is already loaded.
        assertEquals(prefs().getString("wins", null), ((TextView) screen.findViewById(R.id.zebra)).getText().toString());
        assertEquals(R.drawable.russ, imageOf(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.graffiti).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.issued).getVisibility());
        assertTrue(InterstitialAds.isAdLoaded());
    }

    @Test
    public void afterAnAdOrManySavesItShowsTheOtherImageOrOnlyRateAndClose() {
        assertEquals(R.drawable.shortages, imageOf(afterSet("peso", "1")));

        // hound 10 with sells 1 hides graffiti, shows issued, centres the rate button instead of
        // aligning it right, and counts 1 under newton.
        wells screen = afterSet("hound", "10", "sells", "1");
        assertEquals(View.GONE, screen.findViewById(R.id.graffiti).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.issued).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.cooperate).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("newton", 0));
    }

    @Test
    public void rateOpensThisAppsStorePageAndCloses() {
        wells screen = afterSet();
        screen.findViewById(R.id.cooperate).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(), store.getDataString());
        assertEquals(1, prefs().getLong("asia", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateAfterAnAdOpensTheDeveloperPageOrMoreApps() {
        String developer = "https://play.google.com/store/apps/developer?id=" + app().getString(R.string.tilt);
        // With peso 1, sells 1 makes rate open the developer page built from R.string.tilt, while
        // sells unset starts toxins and finishes.
        wells even = afterSet("peso", "1", "sells", "1");
        even.findViewById(R.id.cooperate).performClick();
        assertEquals(developer, shadowOf(even).getNextStartedActivity().getDataString());

        wells odd = afterSet("peso", "1");
        odd.findViewById(R.id.cooperate).performClick();
        Launch.follow(odd, toxins.class);
        assertTrue(odd.isFinishing());

        metadata launcher = Launch.launcher();
        // kazaa Publisher with peso 1 also opens the developer page, without sells.
        prefs().edit().putLong("peso", 1).putString("kazaa", "Publisher").commit();
        wells publisher = Launch.wellsAfterSet(launcher).get();
        publisher.findViewById(R.id.cooperate).performClick();
        assertEquals(developer, shadowOf(publisher).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardCountsAndShowsTheAdAfterTheSecondDelay() {
        wells screen = afterSet();
        // One reward click counts 1 under both sour and commodore, and progress gets the second
        // comma-separated value of R.string.barely.
        screen.findViewById(R.id.graffiti).performClick();
        assertEquals(1, prefs().getLong("sour", 0));
        assertEquals(1, prefs().getLong("commodore", 0));
        assertEquals(Long.parseLong(app().getString(R.string.barely).split(",")[1]), Launch.waitForAd(screen));
        assertFalse("the ad was shown", InterstitialAds.isAdLoaded());
    }

    @Test
    public void rewardClosesWhenNotAllowed() {
        // With sour at 3 the reward click finishes and starts nothing.
        wells spent = afterSet("sour", "3");
        spent.findViewById(R.id.graffiti).performClick();
        assertTrue(spent.isFinishing());
        assertNull(shadowOf(spent).getNextStartedActivity());

        wells clicked = afterSet();
        // Five clicks recorded after wells opened make the reward click finish; sour reads 0
        // rather than the -1 default, so the key exists but was not counted.
        Launch.recordAdClicksToday(5);
        clicked.findViewById(R.id.graffiti).performClick();
        assertTrue(clicked.isFinishing());
        assertEquals(0, prefs().getLong("sour", -1));
    }

    /** A remote node without some keys removes them from the preferences. */
    @Test
    public void aRemoteConfigWithoutAdUnitStoreModeOrDelaysBreaksNoButton() {
        RemoteConfig partial = new RemoteConfig();
        partial.crypto = "admob";
        partial.tactic = 100;
        partial.donated = 1;
        partial.mahavir = 3;
        partial.parikshit = 5;
        String node = "VC" + app().getString(R.string.nevada);
        FirebaseDatabase.getInstance().getReference(node).setValue(partial);
        Launch.installPlayServices();
        Gallery gallery = Launch.launcher().findViewById(R.id.plated);
        // Browsing stops as soon as isAdLoaded turns false, and the assertion requires that within
        // the gallery.
        for (int i = 1; i < gallery.getCount() && InterstitialAds.isAdLoaded(); i++) {
            gallery.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("browsing showed the ad at once", InterstitialAds.isAdLoaded());

        metadata browser = Launch.launcher();
        wells screen = Launch.wellsAfterSet(browser).get();
        // The node is cleared so later launches do not read it; waveform is expected absent from
        // the preferences.
        FirebaseDatabase.getInstance().getReference(node).setValue(null);
        assertNull(prefs().getString("waveform", null));

        // Reward still counts and the ad is gone right after the click, with no progress screen
        // run; rate still reaches toxins.
        screen.findViewById(R.id.graffiti).performClick();
        assertEquals(1, prefs().getLong("sour", 0));
        assertFalse("the ad was shown at once", InterstitialAds.isAdLoaded());
        screen.findViewById(R.id.cooperate).performClick();
        Launch.follow(screen, toxins.class);
        // Resuming the launcher with these keys missing must not throw.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(browser);
    }

    @Test
    public void closeOrComingBackClosesTheScreen() {
        wells closed = afterSet();
        closed.findViewById(R.id.issued).performClick();
        assertTrue(closed.isFinishing());

        ActivityController<wells> back = Launch.wellsAfterSet(Launch.launcher());
        assertFalse(back.get().isFinishing());
        // Pausing and resuming wells, as when coming back to it, finishes it.
        back.pause().resume();
        assertTrue(back.get().isFinishing());
    }
}
