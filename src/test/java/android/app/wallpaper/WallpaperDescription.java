// Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which SDK 35 lacks;
// without it WallpaperManager throws NoClassDefFoundError. Nothing uses it here.
package android.app.wallpaper;

/**
 * Members are not needed; the class only has to be loadable.
 */
public class WallpaperDescription
{
}
