/*
 * The host's part of the README's start command (no device can be had here; Robolectric is the
 * host): starts the server replacement on the folder named by -Dimages (port -Dport, default any
 * free one), points the remote config value server_ip at it, starts the app from its launcher,
 * lets both grids load and prints what the main screen shows: each page's title and the names of
 * the images in its grid.
 */
package wallpaperserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.MainActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.SplashActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter.CatWiseImageAdapter;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WallpaperServer server = new WallpaperServer(new File(System.getProperty("images", "")), Integer.getInteger("port", 0));
        System.setProperty("server_ip", server.getBaseUrl());
        System.out.println("server replacement at " + server.getBaseUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        Field data = CatWiseImageAdapter.class.getDeclaredField("gridSuperheroList");
        data.setAccessible(true);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            Fragment fragment = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
            RecyclerView grid = fragment.getView().findViewById(R.id.gridRecyclerView);
            View noNet = fragment.getView().findViewById(R.id.ll_no_net);
            long end = System.currentTimeMillis() + 20000;
            while (grid.getAdapter().getItemCount() == 0 && noNet.getVisibility() != View.VISIBLE
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("== " + pager.getAdapter().getPageTitle(page));
            if (noNet.getVisibility() == View.VISIBLE) {
                System.out.println("   (no images: the page shows its no-connection message)");
            }
            JSONArray images = (JSONArray) data.get(grid.getAdapter());
            for (int i = 0; i < images.length(); i++) {
                System.out.println("   " + images.getJSONObject(i).getString("img_name"));
            }
        }
        server.stop();
    }
}
