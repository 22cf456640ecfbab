/*
 * Drives the launcher activity metadata built by Launch: gallery browsing and the preview, the
 * set, save and share buttons, the preferences written at each launch from bundled strings or a
 * Firebase node, and the ad shown while browsing. Results are read from the preferences
 * Launch.prefs opens, from Robolectric shadows and from files on disk. Preview decodes wait in
 * Launch.decodes until a test runs them, so each test decides the order in which decodes finish.
 */
package com.GaltaRel.animals.beautiful.background.wallpapers;

import static com.GaltaRel.animals.beautiful.background.wallpapers.Launch.app;
import static com.GaltaRel.animals.beautiful.background.wallpapers.Launch.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The launcher screen, metadata: browse, set, save, share, and the config read at launch. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * WRITE is both the permission granted to the app and the array handed back to
     * onRequestPermissionsResult.
     */
    static final String[] WRITE = {permission.WRITE_EXTERNAL_STORAGE};

    String node;

    /**
     * Clearing the node before every test keeps remote config written by one test from reaching
     * the next; tests that need a node write it after this.
     */
    @Before
    public void emptyDatabase() {
        node = "VC" + app().getString(R.string.nevada);
        FirebaseDatabase.getInstance().getReference(node).setValue(null);
    }

    /**
     * The position-th name in R.array.consistent is looked up as a drawable of this package;
     * getIdentifier gives 0 when no drawable has that name.
     */
    static int wallpaper(int position) {
        String name = app().getResources().getStringArray(R.array.consistent)[position];
        return app().getResources().getIdentifier(name, "drawable", app().getPackageName());
    }

    /**
     * The top-left pixel serves as a fingerprint, compared with the preview, the system wallpaper
     * and the shared PNG.
     */
    static int colourOf(int position) {
        return BitmapFactory.decodeResource(app().getResources(), wallpaper(position)).getPixel(0, 0);
    }

    /**
     * Throws when the preview holds no drawable yet, so callers run the decodes and idle first.
     */
    static int previewColour(metadata screen) {
        ImageView preview = screen.findViewById(R.id.semester);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseShowsEveryThumbnailAndDecodesTheNewestSelection() {
        metadata screen = Launch.launcher();
        Gallery gallery = screen.findViewById(R.id.plated);
        assertEquals(app().getResources().getStringArray(R.array.rome).length, gallery.getCount());
        // runAll runs the decode queued at launch and idle then delivers its result on the main
        // thread, so position 0 shows.
        Launch.decodes.runAll();
        idle();
        assertEquals(colourOf(0), previewColour(screen));

        // Two selections queue decodes for positions 1 and 2; runNext finishes only the first, and
        // the preview must still show position 0, so a superseded decode's result is not applied.
        screen.onItemSelected(gallery, null, 1, 1);
        screen.onItemSelected(gallery, null, 2, 2);
        Launch.decodes.runNext();
        idle();
        assertEquals("the older decode is cancelled", colourOf(0), previewColour(screen));
        Launch.decodes.runAll();
        idle();
        assertEquals(colourOf(2), previewColour(screen));
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaperAndOpensWells() {
        metadata screen = Launch.launcher();
        Launch.wellsAfterSet(screen);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(0), wallpaper.getPixel(0, 0));
        assertEquals("Your wallpaper is set successfully.", prefs().getString("wins", null));
        assertEquals(1, prefs().getLong("rockies", 0));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageToDownloads() throws Exception {
        metadata screen = Launch.launcher();
        screen.findViewById(R.id.rule).performClick();
        // Clicking save requests exactly this array, with WRITE_EXTERNAL_STORAGE twice.
        assertArrayEquals(new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Granting first and then delivering the result with code 101 stands for the user allowing
        // the request.
        shadowOf(app()).grantPermissions(WRITE);
        screen.onRequestPermissionsResult(101, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        String name = app().getString(R.string.attacked) + "_"
                + app().getResources().getStringArray(R.array.consistent)[0] + ".jpg";
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Byte equality with the raw resource shows the image is copied unchanged rather than
        // re-encoded.
        try (InputStream original = app().getResources().openRawResource(wallpaper(0))) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The first MediaStore insert carries the saved file's absolute path in its DATA column.
        assertEquals(saved.getAbsolutePath(), shadowOf(app().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Launch.follow(screen, wells.class);
        assertEquals("Your wallpaper is downloaded as Download/" + name, prefs().getString("wins", null));
    }

    @Test
    public void refusedStorageSavesNothing() {
        metadata screen = Launch.launcher();
        screen.findViewById(R.id.rule).performClick();
        screen.onRequestPermissionsResult(101, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(app().getContentResolver()).getInsertStatements().isEmpty());
        // The first started activity is the permission request and is discarded; nothing may
        // follow it.
        shadowOf(screen).getNextStartedActivity();
        assertNull("only the permission request is started", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() throws Exception {
        // Permission is granted before launch, and the chooser is expected as the first activity
        // started.
        shadowOf(app()).grantPermissions(WRITE);
        metadata screen = Launch.launcher();
        screen.findViewById(R.id.boing).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI whose authority equals the package name, and the PNG in the
        // cache's images folder holds the position-0 image.
        assertEquals("content", uri.getScheme());
        assertEquals(app().getPackageName(), uri.getAuthority());
        File png = new File(app().getCacheDir(), "images/image.png");
        assertEquals(colourOf(0), BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0));
    }

    @Test
    public void everyLaunchCopiesTheBundledConfigAndPreloadsAnAd() {
        // Seeded values show that launch overwrites them: peso goes from 7 to 0 and manoth from
        // facebook to R.string.databases; without installPlayServices only bundled strings apply.
        prefs().edit().putLong("peso", 7).putString("manoth", "facebook").commit();
        Launch.launcher();
        assertEquals(0, prefs().getLong("peso", -1));
        assertEquals(app().getString(R.string.databases), prefs().getString("manoth", null));
        assertEquals(Long.parseLong(app().getString(R.string.charts)), prefs().getLong("rants", 0));
        assertEquals("branson 100 keeps sunny", Long.parseLong(app().getString(R.string.deepak)),
                prefs().getLong("sunny", 0));
        assertTrue(InterstitialAds.isAdLoaded());
    }

    @Test
    public void remoteConfigIsSeededWhenMissingAndOverwritesThePreferences() {
        // With Play services installed, launch reads the node; emptyDatabase cleared it, so after
        // launch it must hold a RemoteConfig whose stored field equals R.string.barely.
        Launch.installPlayServices();
        Launch.launcher();
        RemoteConfig[] stored = new RemoteConfig[1];
        FirebaseDatabase.getInstance().getReference(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                stored[0] = dataSnapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        assertNotNull(stored[0]);
        assertEquals(app().getString(R.string.barely), stored[0].stored);

        // Writing parikshit 9 and crypto facebook back and relaunching shows they land in rants
        // and manoth.
        stored[0].parikshit = 9;
        stored[0].crypto = "facebook";
        FirebaseDatabase.getInstance().getReference(node).setValue(stored[0]);
        Launch.launcher();
        assertEquals(9, prefs().getLong("rants", 0));
        assertEquals("facebook", prefs().getString("manoth", null));
    }

    @Test
    public void withoutPlayServicesNothingIsRead() {
        prefs().edit().putString("manoth", "facebook").commit();
        FirebaseDatabase.getInstance().getReference(node).setValue(new RemoteConfig());
        Launch.launcher();
        // Without Play services launch toasts secretion and keeps the bundled manoth even though
        // the node holds a RemoteConfig.
        assertEquals("secretion", ShadowToast.getTextOfLatestToast());
        assertEquals(app().getString(R.string.databases), prefs().getString("manoth", null));
    }

    @Test
    public void browsingShowsTheLoadedAdAfterTheProgressScreen() {
        metadata screen = Launch.launcher();
        Gallery gallery = screen.findViewById(R.id.plated);
        // Selection advances one position at a time until an activity is started for result, the
        // progress screen showAd opens for a nonzero delay, or the gallery runs out.
        for (int i = 1; i < gallery.getCount() && shadowOf(screen).peekNextStartedActivityForResult() == null; i++) {
            gallery.setSelection(i);
            idle();
        }
        Launch.decodes.runAll();
        idle();
        assertEquals("the preview follows the selection", colourOf(gallery.getSelectedItemPosition()),
                previewColour(screen));
        assertTrue(InterstitialAds.isAdLoaded());
        // The delay must be the first comma-separated value of R.string.barely; after waitForAd
        // hands progress's result back the ad is shown, so it is no longer loaded and peso reads
        // 1.
        assertEquals(Long.parseLong(app().getString(R.string.barely).split(",")[0]), Launch.waitForAd(screen));
        assertFalse("the ad was shown", InterstitialAds.isAdLoaded());
        assertEquals(1, prefs().getLong("peso", 0));
    }
}
