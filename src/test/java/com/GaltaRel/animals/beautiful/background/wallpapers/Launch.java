package com.GaltaRel.animals.beautiful.background.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Starts the app as Android does, and follows the intents it sends. */
final class Launch {

    static PausedExecutorService decodes;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.nevada), 0);
    }

    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(playServices);
    }

    /** Lets the store app answer market:// links for the given package. */
    static void installStore(String appPackage) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)), store);
    }

    /** The launcher activity from its launcher intent; preview decodes wait in {@link #decodes}. */
    static metadata launcher() {
        decodes = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(decodes);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(metadata.class, intent).setup().get();
    }

    /** The activity that {@code from} started last, created and resumed. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** wells, as the app opens it after a wallpaper is set. */
    static ActivityController<wells> wellsAfterSet(metadata screen) {
        screen.findViewById(R.id.synergy).performClick();
        return follow(screen, wells.class);
    }

    /**
     * Runs the progress screen that {@code host} started for an ad and hands its result back, as
     * Android does; returns the delay that it was given.
     */
    static long waitForAd(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        progress wait = Robolectric.buildActivity(progress.class, intent).setup().get();
        long delay = intent.getLongExtra("listener", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        if (!wait.isFinishing()) {
            throw new AssertionError("progress did not finish after " + delay + " ms");
        }
        shadowOf(host).receiveResult(intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        return delay;
    }

    /** The key under which InterstitialAds counts today's ad clicks. */
    static void recordAdClicksToday(long clicks) {
        String key = "treasury" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        app().getSharedPreferences("crimson", 0).edit().putLong(key, clicks).commit();
    }
}
