/*
 * Stand-in for the API 36 class android.app.wallpaper.WallpaperDescription, which Robolectric
 * 4.18.1's WallpaperManager shadow names: with it on the test classpath WallpaperManager loads
 * on SDK 35. Empty: nothing calls it there.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
