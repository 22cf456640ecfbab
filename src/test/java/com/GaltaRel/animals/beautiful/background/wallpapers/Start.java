package com.GaltaRel.animals.beautiful.background.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start. Robolectric plays Android's part: a device with Play services installed
 * launches the activity that the manifest names for MAIN/LAUNCHER, the first preview loads, and
 * what the screen holds is printed. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Launch.installPlayServices();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        metadata screen = Robolectric.buildActivity(metadata.class, launcher).setup().get();
        ImageView preview = screen.findViewById(R.id.semester);
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Gallery gallery = screen.findViewById(R.id.plated);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("gallery items: " + gallery.getCount());
        System.out.println("selected position: " + gallery.getSelectedItemPosition());
        System.out.println("preview holds a bitmap: " + (preview.getDrawable() != null));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
