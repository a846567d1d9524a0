/*
 * Holds shared constants: server path fragments, preference file and key names, Remote Config
 * keys, push payload keys, ad unit identifiers and counts, the grid column count and the folder
 * that wallpaper images are read from. Other classes read them directly. ShuffleFragment uses
 * SERVER_IP, GET_SHUFFLE_URL and GRID_SIZE; AlarmReceiver uses LIVE_WALL, CURRENT_WALL_COUNT and
 * SAVE_IMAGE_PATH; AppRater uses PLAY_STORE_LINK.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.utils;

import android.os.Environment;

public class Constant {

    public static String BASE_URL = "http://192.168.0.5/admin/";
    /**
     * Paths relative to a server base address. GET_RECENT_URL and GET_IMAGES_URL end with a slash
     * so that a caller can append one more segment. ShuffleFragment appends GET_SHUFFLE_URL to the
     * Remote Config value, not to BASE_URL.
     */
    public static final String GET_CATEGORY_URL = "Cat/Getcat/1";
    public static final String GET_SHUFFLE_URL = "Cat/getShuffleImg";
    public static final String GET_RECENT_URL = "Cat/Getrecentimg/";
    public static final String GET_IMAGES_URL = "Cat/Getimg/";

    public static final String WALL_CHANGE_TIME = "wall_change_time";
    public static final String WALL_CHANGE_TIME_POS = "wall_change_time_position";
    public static final String IMAGE_INDEX = "IMAGE_INDEX";
    public static final String WHICH_ACTION = "WHICH_ACTION";
    /**
     * LIVE_WALL names a SharedPreferences file, and CURRENT_WALL_COUNT is the key in it where
     * AlarmReceiver keeps the index of the last wallpaper set.
     */
    public static final String LIVE_WALL = "live_wall";
    public static final String IS_WALL_SET = "is_wall_set";
    public static final String CURRENT_WALL_COUNT = "current_wall_count";
    /**
     * In milliseconds: 5 * 60 * 1000 = 300000, which is five minutes; the product fits in an int
     * before widening to long.
     */
    public static final long DEFAULT_WALL_CHANGE_TIME = 5*60*1000;

    /**
     * AppRater appends a package name to this for its fallback when the market: scheme can't be
     * opened.
     */
    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static final int USER_TASK_UPDATE_FLAG = 2;
    public static final int USER_NOTIFICATION_HIDE_FLAG = 3;

    public static final int ACTION_FAV = 0;
    public static final int ACTION_CAT = 1;

    public static final String PUSH_NOTIFICATION_TITLE = "title";
    public static final String PUSH_NOTIFICATION_MESSAGE = "message";
    public static final String PUSH_NOTIFICATION_TASK_UPDATE_STATUS = "status";

    /**
     * Remote Config key whose value is the server base that ShuffleFragment puts before
     * GET_SHUFFLE_URL.
     */
    public static final String SERVER_IP = "server_ip";

    public static final String APP_VERSION = "app_version";
    public static final String APP_INTRO = "app_intro";
    public static final String ALREADY_OPEN = "already_open";

    public static final String UPDATE_MSG = "update_msg";
    public static final String UPDATE_PKG = "update_pkg";

    public static final String BANNER_ABOUT = "banner_about";
    public static final String BANNER_MAIN = "banner_main";
    public static final String BANNER_IMG = "banner_img";

    public static final String INIT_MAIN = "init_main";
    public static final String INIT_UTIL = "init_util";

    public static final int MAX_DOWN_ACTION = 2;
    public static final int MAX_LIST_ACTION = 3;
    public static final int MAX_UTIL_ACTION = 6;
    public static final int MAX_FRAG_ACTION = 7;

    /*************************** Ad Unit Id ****************************/

    public static final String getCatWiseImageToMainInit() {
        return "ca-app-pub-3940256099942544/1033173712";//Test Id
    }

    public static final String FB_CAT_TO_MAIN_INIT = "YOUR_PLACEMENT_ID";//FB

    public static final int AD_GRID_SIZE = 1;
    public static final int AD_DISPLAY_FREQUENCY_LIST = 6;
    public static final int AD_DISPLAY_FREQUENCY_GRID = 7;

    public static final String FB_CATWISE_NATIVE = "YOUR_PLACEMENT_ID";
    public static final String FB_CAT_NATIVE = "YOUR_PLACEMENT_ID";
    public static final String FB_RECENT_NATIVE = "YOUR_PLACEMENT_ID";

    public static final String getWallUtilInit() {
        return "ca-app-pub-3940256099942544/1033173712";//Test Id
    }

    public static final String FB_IMG_UTIL_INIT = "YOUR_PLACEMENT_ID";//FB
    public static final String GOOGLE_FULL_IMAGE_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static final String FB_FULL_IMAGE_BANNER = "YOUR_PLACEMENT_ID";
    public static final String GOOGLE_ABOUT_BANNER = "ca-app-pub-3940256099942544/6300978111";

    public static final String getImageToCatWiseImageInit() {
        return "ca-app-pub-3940256099942544/1033173712";//Test Id
    }

    public static final String FB_IMG_TO_CAT_INIT = "YOUR_PLACEMENT_ID";//FB

    /**
     * Column count for the grid in ShuffleFragment.
     */
    public static final int GRID_SIZE = 2;
    /**
     * Built once when the class loads: the external storage root plus a folder name with a
     * trailing slash. AlarmReceiver lists its images from here.
     */
    public static final String SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/PUBG Wallpaper/";
}
