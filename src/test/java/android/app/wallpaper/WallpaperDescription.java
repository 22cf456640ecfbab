package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in a
 * method signature, and android-all 15 lacks it, so WallpaperManager can't load on SDK 35 without
 * it on the class path. Nothing on SDK 35 calls it.
 */
public final class WallpaperDescription {
}
