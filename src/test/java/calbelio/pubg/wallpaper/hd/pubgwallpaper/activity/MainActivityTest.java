package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHarness {

    /** Pull-to-refresh, as the user's pull calls it. */
    private static void pullToRefresh(View page) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeContainer))).onRefresh();
    }

    @Test
    public void launcherOpensMainWithRecentAndShufflePages() {
        System.setProperty("app_version", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity main = next(splash, MainActivity.class).get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals("Recent", pager.getAdapter().getPageTitle(0));
        assertEquals("Shuffle", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void recentPagesOnScrollAndRefreshes() throws Exception {
        MainActivity main = startApp();
        RecyclerView grid = loadedGrid(page(main, 0));
        assertEquals("6,5,4,3", ids(tap(main, grid, 0)));

        grid.scrollBy(0, 5000);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertEquals("6,5,4,3,2,1", ids(tap(main, grid, 0)));
        grid.scrollBy(0, 5000);
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.progress).getVisibility());

        pullToRefresh(page(main, 0));
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("6,5,4,3", ids(tap(main, grid, 0)));
    }

    @Test
    public void shuffleShowsEveryImageAndRefreshes() throws Exception {
        MainActivity main = startApp();
        RecyclerView grid = loadedGrid(page(main, 1));
        assertEquals(6, grid.getAdapter().getItemCount());
        String first = ids(tap(main, grid, 0));
        assertEquals("1,2,3,4,5,6", sorted(first));

        pullToRefresh(page(main, 1));
        waitFor(() -> !((SwipeRefreshLayout) page(main, 1).findViewById(R.id.swipeContainer)).isRefreshing());
        assertEquals("1,2,3,4,5,6", sorted(ids(tap(main, grid, 0))));
    }

    private static String sorted(String ids) {
        return java.util.Arrays.stream(ids.split(",")).mapToInt(Integer::parseInt).sorted()
                .mapToObj(String::valueOf).reduce((a, b) -> a + "," + b).get();
    }

    @Test
    public void offlineShowsNoNet() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        MainActivity offline = startApp();
        for (int page = 0; page < 2; page++) {
            assertEquals(View.VISIBLE, page(offline, page).findViewById(R.id.ll_no_net).getVisibility());
            assertEquals(View.GONE, page(offline, page).findViewById(R.id.gridRecyclerView).getVisibility());
        }
    }

    @Test
    public void serverErrorShowsNoNet() throws Exception {
        System.setProperty("server_ip", server.getBaseUrl() + "missing/");
        MainActivity main = startApp();
        for (int page = 0; page < 2; page++) {
            View noNet = page(main, page).findViewById(R.id.ll_no_net);
            waitFor(() -> noNet.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page(main, page).findViewById(R.id.gridRecyclerView).getVisibility());
        }
    }

    @Test
    public void noImagesShowsNoNetAndStopsTheSpinner() throws Exception {
        WallpaperServer empty = new WallpaperServer(Files.createTempDirectory("empty").toFile(), 0);
        System.setProperty("server_ip", empty.getBaseUrl());
        try {
            MainActivity main = startApp();
            for (int page = 0; page < 2; page++) {
                View noNet = page(main, page).findViewById(R.id.ll_no_net);
                waitFor(() -> noNet.getVisibility() == View.VISIBLE);
                assertFalse(((SwipeRefreshLayout) page(main, page).findViewById(R.id.swipeContainer)).isRefreshing());
            }
        } finally {
            empty.stop();
        }
    }

    @Test
    public void backAsksForRatingUntilRated() {
        MainActivity main = startApp();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());

        MainActivity again = startApp();
        again.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        assertEquals("market://details?id=" + again.getPackageName(),
                shadowOf(again).getNextStartedActivity().getDataString());
        assertFalse(again.isFinishing());

        MainActivity rated = startApp();
        ShadowDialog.reset();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreAppsSearchesTheStoreForTheDeveloper() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_more_apps);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("pub:Sample Apps Dev", store.getData().getQueryParameter("q"));
    }

    @Test
    public void newerRemoteVersionAsksForUpdate() {
        System.setProperty("app_version", "2");
        System.setProperty("update_msg", "A new version is out");
        System.setProperty("update_pkg", "some.other.pkg");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(update).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=some.other.pkg", shadowOf(splash).getNextStartedActivity().getDataString());

        SplashActivity exit = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(exit.isFinishing());
    }
}
