/*
 * Defines JSON key names for image entries, the keys DummyDataHelper uses for image arrays.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.model;

public class CatWiseImage {

    public static final String IMG_ID = "img_id";
    public static final String IMG_PATH = "img_path";
    public static final String IMG_NAME = "img_name";
    public static final String IMG_DESC = "img_desc";

}
