/*
 * Base for the Robolectric tests. Once per class it writes six JPEGs, 40 to 45 pixels wide, into a
 * temporary folder and starts a WallpaperServer on that folder. Before each test it points the
 * server_ip property at that server, clears the app_version, update_msg and update_pkg properties,
 * and empties the saved-image folder. The helpers then drive the app as a user would: start the
 * splash, follow started intents with next, wait for grids to load, tap cells and read what the
 * viewer received.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.MainActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.SplashActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import wallpaperserver.WallpaperServer;

/**
 * Runs the app as its host would, against the server replacement serving six images that it makes
 * (wall0.jpg .. wall5.jpg, ids 1 to 6).
 */
public abstract class AppHarness {

    protected static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        File folder = Files.createTempDirectory("images").toFile();
        for (int i = 0; i < 6; i++) {
            writeImage(new File(folder, "wall" + i + ".jpg"), 40 + i);
        }
        server = new WallpaperServer(folder, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        // Set before each test builds any activity, so the app is pointed at this harness server.
        System.setProperty("server_ip", server.getBaseUrl());
        for (String key : new String[]{"app_version", "update_msg", "update_pkg"}) {
            System.clearProperty(key);
        }
        // listFiles gives null when the folder does not exist yet, and the loop condition allows
        // for that; without this, images saved by one test would be seen by the next.
        File[] saved = new File(Constant.SAVE_IMAGE_PATH).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    /** A JPEG whose width tells it apart from the others. */
    protected static void writeImage(File file, int width) throws IOException {
        // The save folder may not exist before the first image is written, hence mkdirs.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15 seconds, idling the main looper each round so that callbacks posted
        // there, such as network responses and image loads, can run; after that it fails with
        // "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static MainActivity startApp() {
        // setup takes the splash through create, start and resume, so its version check has
        // already started the next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, MainActivity.class).get();
    }

    /** The activity that from started last, started as the host starts it. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the real intent keeps its extras, as the host would deliver them.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The page's fragment view in MainActivity: 0 Recent, 1 Shuffle. */
    protected static View page(MainActivity main, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
    }

    protected static RecyclerView loadedGrid(View parent) throws InterruptedException {
        RecyclerView grid = parent.findViewById(R.id.gridRecyclerView);
        // Both checks are needed, because items in the adapter do not mean row 0 has been laid
        // out, and tap needs that view holder.
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    /** Taps a grid cell: the viewer's intent carries the grid's whole list. */
    protected static Intent tap(Activity activity, RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // peek leaves the intent in place so that a later next call can still start the viewer.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(position, intent.getIntExtra("IMAGE_INDEX", -1));
        return intent;
    }

    protected static String ids(Intent viewerIntent) throws Exception {
        // img_path holds the list as a JSON array, and the result is its ids joined with commas,
        // for example "1,2,3".
        JSONArray images = new JSONArray(viewerIntent.getStringExtra("img_path"));
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < images.length(); i++) {
            ids.append(i == 0 ? "" : ",").append(images.getJSONObject(i).getInt("img_id"));
        }
        return ids.toString();
    }

    /** A tap, and what the main thread does with it. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the image view's matrix puts its drawable. */
    protected static RectF shownImage(ImageView image) {
        RectF shown = new RectF(image.getDrawable().getBounds());
        // The drawable bounds are mapped through the image matrix, so a zoom or pan shows up as a
        // larger or shifted rectangle.
        image.getImageMatrix().mapRect(shown);
        return shown;
    }

    /** The intent inside the chooser that activity started last. */
    protected static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The target intent is carried in the chooser's EXTRA_INTENT extra.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
