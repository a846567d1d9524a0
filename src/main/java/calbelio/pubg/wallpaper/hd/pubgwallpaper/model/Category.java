/*
 * Defines JSON key names for category entries, as used by DummyDataHelper's category objects.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.model;

public class Category {

    public static final String CAT_ID = "id";
    public static final String CAT_NAME = "name";
    public static final String CAT_PATH = "path";
    public static final String CAT_IMAGE_COUNT = "count";

}
