/*
 * Defines a custom permission string name, scoped to this app's package.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper;

public final class Manifest
{


    public static final class permission {
        public static final String C2D_MESSAGE = "calbelio.pubg.wallpaper.hd.pubgwallpaper.permission.C2D_MESSAGE";
    }
}
