package android.app.wallpaper;

/**
 * SDK 36 class that Robolectric's wallpaper shadow names in its methods; SDK 35 lacks it, so the
 * test class path carries this empty one for those methods to resolve. Nothing calls it.
 */
public final class WallpaperDescription {
}
