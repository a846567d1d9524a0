/*
 * Rotates the device wallpaper through the .png and .jpg images in Constant.SAVE_IMAGE_PATH, one
 * image per broadcast received. The index of the last image set is kept in the live_wall
 * preferences under current_wall_count, so the rotation carries on across broadcasts and process
 * restarts. If the folder is missing or holds no matching files, nothing is changed or stored.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.receiver;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

public class AlarmReceiver extends BroadcastReceiver
{
    private static final String TAG = "AlarmReceiver";

    public File[] getImageFiles(String directory) {
        // Matches names that contain .png or .jpg anywhere, case-sensitively, and returns null if
        // the path isn't a readable directory. listFiles promises no order, so the rotation
        // follows whatever order the file system returns.
        File folder = new File(directory);
        return folder.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.contains(".png") || name.contains(".jpg");
            }
        });
    }

    public Bitmap getBitmapfromFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 decodes at full color depth, four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, options);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.LIVE_WALL, Context.MODE_PRIVATE);
        int current_wall_count = sharedPreferences.getInt(Constant.CURRENT_WALL_COUNT, 0);
        current_wall_count = current_wall_count + 1;

        /*Fetching the saved bitmap from the Directory*/
        File[] imagelist = getImageFiles(Constant.SAVE_IMAGE_PATH);
        if (imagelist != null && imagelist.length > 0) {
            // Worked example with three images: a stored 0 becomes 1, then 2, then 3, which is not
            // below 3 and wraps to 0.
            if (current_wall_count >= imagelist.length) {
                current_wall_count = 0;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Constant.CURRENT_WALL_COUNT, current_wall_count);
            // commit writes synchronously, so the new index is stored before the wallpaper is set.
            editor.commit();
            Bitmap bitmap = getBitmapfromFile(imagelist[current_wall_count].getPath());

            /*Sets the Wallpaper*/
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

            //API >=24
            try {
                // On API 24 and up the image goes to the home screen only (FLAG_SYSTEM), with no
                // crop hint and backup disabled; older releases use the one-argument call. A
                // failed write is printed, and the stored index has already advanced.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                else
                    wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
