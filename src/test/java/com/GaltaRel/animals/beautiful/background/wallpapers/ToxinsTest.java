/*
 * Checks the toxins screen: each tile shows its label and opens a store page for its package, the
 * second child of mainLL finishes the activity, and the share menu item sends this app's store
 * link.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import static com.GaltaRel.animals.beautiful.background.wallpapers.Launch.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** toxins, the "more apps" screen. */
@RunWith(RobolectricTestRunner.class)
public class ToxinsTest {

    /**
     * Entry i of LABELS, NAMES, TILES and PACKAGES belongs to the same tile; each holds eight ids
     * and the loop runs over TILES.length, so a tile added to one array must be added to all four.
     */
    static final int[] LABELS = {R.id.narrow, R.id.bulbs, R.id.pneumonia, R.id.weighing, R.id.tickling,
            R.id.obliged, R.id.javascript, R.id.slovenia};
    static final int[] NAMES = {R.string.restaurant, R.string.stack, R.string.wear, R.string.mona,
            R.string.refining, R.string.forks, R.string.service, R.string.quicktime};
    static final int[] TILES = {R.id.casting, R.id.stationery, R.id.berries, R.id.traced, R.id.computing,
            R.id.entrance, R.id.nord, R.id.zahin};
    static final int[] PACKAGES = {R.string.assumption, R.string.incest, R.string.unused, R.string.protocols,
            R.string.succeeded, R.string.marriott, R.string.bhadranidhi, R.string.injured};

    @Test
    public void eachTileOpensItsStorePageAndExitCloses() {
        toxins screen = Robolectric.buildActivity(toxins.class).setup().get();
        assertTrue(screen.findViewById(R.id.mainLL).getBackground() instanceof BitmapDrawable);
        for (int i = 0; i < TILES.length; i++) {
            assertEquals(app().getString(NAMES[i]), ((TextView) screen.findViewById(LABELS[i])).getText().toString());
            String tile = app().getString(PACKAGES[i]);
            if (i > 0) {
                Launch.installStore(tile);
            }
            screen.findViewById(TILES[i]).performClick();
            Intent store = shadowOf(screen).getNextStartedActivity();
            if (i == 0) {
                assertEquals("https://play.google.com/store/apps/details?id=" + tile, store.getDataString());
            } else {
                assertEquals("market://details?id=" + tile, store.getDataString());
                assertEquals("com.android.vending", store.getComponent().getPackageName());
            }
        }
        ((ViewGroup) screen.findViewById(R.id.mainLL)).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsThisAppsStoreLink() {
        toxins screen = Robolectric.buildActivity(toxins.class).setup().get();
        // clickMenuItem passes on what the activity's menu handling returns, so true means
        // action_share was handled; the sent text is the http Play link for this package.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + app().getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
