package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow on SDK 35 loads this class, which android-all lacks. */
public class WallpaperDescription {
}
