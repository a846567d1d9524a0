package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.db.DBManager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments.FullImageFragment;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class FullImageViewActivityTest extends AppHarness {

    /** Taps the Recent grid's cell at position (ids 6,5,4,3) and waits for the pages' images. */
    private static FullImageViewActivity openViewer(int position) throws Exception {
        MainActivity main = startApp();
        tap(main, loadedGrid(page(main, 0)), position);
        FullImageViewActivity viewer = next(main, FullImageViewActivity.class).get();
        waitFor(() -> {
            for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FullImageFragment && ((FullImageFragment) fragment).getBitmap() == null) {
                    return false;
                }
            }
            return true;
        });
        return viewer;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void opensAtTappedImageAndSwipes() throws Exception {
        FullImageViewActivity viewer = openViewer(1);
        ViewPager pager = viewer.findViewById(R.id.fullViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.bannerAdContainer)).getChildCount());

        pager.setCurrentItem(2);
        click(viewer.findViewById(R.id.ivZoom));
        assertEquals(server.getBaseUrl() + "img/4", shadowOf(viewer).getNextStartedActivity().getStringExtra("img_path"));
    }

    @Test
    public void downloadSavesOnceThenSaysAlreadyDownloaded() throws Exception {
        grantStorage();
        FullImageViewActivity viewer = openViewer(0);
        click(viewer.findViewById(R.id.ivDownload));
        File saved = new File(Constant.SAVE_IMAGE_PATH + "wall5" + "6" + ".jpg");
        assertTrue(saved.length() > 0);
        assertEquals("Saved in " + Constant.SAVE_IMAGE_PATH, ShadowToast.getTextOfLatestToast());

        click(viewer.findViewById(R.id.ivDownload));
        assertEquals(viewer.getString(R.string.already_download), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithoutPermissionAsksAndSavesOnGrant() throws Exception {
        FullImageViewActivity viewer = openViewer(0);
        click(viewer.findViewById(R.id.ivDownload));
        File saved = new File(Constant.SAVE_IMAGE_PATH + "wall5" + "6" + ".jpg");
        assertFalse(saved.exists());
        assertEquals(0, shadowOf(viewer).getLastRequestedPermission().requestCode);

        grantStorage();
        viewer.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(saved.length() > 0);
    }

    @Test
    public void setAsWallpaperOffersTheImage() throws Exception {
        grantStorage();
        FullImageViewActivity viewer = openViewer(0);
        click(viewer.findViewById(R.id.ivSetWallpaper));
        Intent attach = chosen(viewer);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
    }

    @Test
    public void shareSendsTextAndImage() throws Exception {
        grantStorage();
        FullImageViewActivity viewer = openViewer(0);
        click(viewer.findViewById(R.id.ivShare));
        Intent send = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(viewer.getPackageName()));
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void zoomShowsTheImageZoomable() throws Exception {
        FullImageViewActivity viewer = openViewer(0);
        click(viewer.findViewById(R.id.ivZoom));
        ZoomImageActivity zoom = next(viewer, ZoomImageActivity.class).get();
        assertEquals(server.getBaseUrl() + "img/6", zoom.getIntent().getStringExtra("img_path"));
        ImageView image = zoom.findViewById(R.id.zoomImageView);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

        RectF fitted = shownImage(image);
        assertEquals(image.getWidth(), fitted.width(), 0.5f);
        assertTrue(fitted.top >= 0 && fitted.bottom <= image.getHeight());

        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        for (int spread = 20; spread <= 140; spread += 20) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 160 - spread;
            at[1].x = 160 + spread;
            at[0].y = at[1].y = 200;
            int action = spread == 20 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : MotionEvent.ACTION_MOVE;
            image.dispatchTouchEvent(MotionEvent.obtain(time, time + spread, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(shownImage(image).width() > fitted.width());
    }

    @Test
    public void favouriteTogglesTheRowAndIcon() throws Exception {
        FullImageViewActivity viewer = openViewer(0);
        ImageView favourite = viewer.findViewById(R.id.ivFavourite);
        DBManager db = new DBManager(viewer).open();

        click(favourite);
        assertTrue(db.isExists("6"));
        assertEquals(R.drawable.ic_favorite_selected_24dp, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        click(favourite);
        assertFalse(db.isExists("6"));
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }
}
