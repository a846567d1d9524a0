package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.db.DBManager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest extends AppHarness {

    /** The viewer over the server's images 1 to 3, opened at the first. */
    private static ImageViewActivity openViewer() throws Exception {
        JSONArray images = new JSONArray();
        for (int id = 1; id <= 3; id++) {
            images.put(new JSONObject().put("img_id", id).put("img_path", server.getBaseUrl() + "img/" + id)
                    .put("img_name", "wall" + (id - 1)).put("img_desc", "d"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("img_path", images.toString()).putExtra(Constant.IMAGE_INDEX, 0);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.fullImageView);
        waitFor(() -> image.getDrawable() != null);
        return viewer;
    }

    @Test
    public void prevAndNextWrapAround() throws Exception {
        ImageViewActivity viewer = openViewer();
        ImageView image = viewer.findViewById(R.id.fullImageView);
        RectF shown = shownImage(image);
        assertTrue(shown.contains(0, 0, image.getWidth(), image.getHeight()));
        assertTrue(Math.abs(shown.width() - image.getWidth()) < 0.5f || Math.abs(shown.height() - image.getHeight()) < 0.5f);
        DBManager db = new DBManager(viewer).open();
        click(viewer.findViewById(R.id.prv));
        click(viewer.findViewById(R.id.fab_favourite));
        assertTrue(db.isExists("3"));

        click(viewer.findViewById(R.id.next));
        click(viewer.findViewById(R.id.fab_favourite));
        assertTrue(db.isExists("1"));
        click(viewer.findViewById(R.id.fab_favourite));
        assertFalse(db.isExists("1"));
    }

    @Test
    public void fabMenuClosesAndOpens() throws Exception {
        ImageViewActivity viewer = openViewer();
        click(viewer.findViewById(R.id.fab));
        assertFalse(viewer.findViewById(R.id.ll_save).isClickable());
        click(viewer.findViewById(R.id.fab));
        assertTrue(viewer.findViewById(R.id.ll_save).isClickable());
    }

    @Test
    public void savesSetsAsAndShares() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageViewActivity viewer = openViewer();
        click(viewer.findViewById(R.id.fab_save));
        File[] saved = new File(Constant.SAVE_IMAGE_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);

        click(viewer.findViewById(R.id.fab_set_as));
        Intent attach = chosen(viewer);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());

        click(viewer.findViewById(R.id.fab_share));
        Intent send = chosen(viewer);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM) && send.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveRightAfterNextIsNotThePreviousImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageViewActivity viewer = openViewer();
        viewer.findViewById(R.id.next).performClick();
        click(viewer.findViewById(R.id.fab_save));
        File[] saved = new File(Constant.SAVE_IMAGE_PATH).listFiles();
        assertNotEquals(40, ImageIO.read(saved[0]).getWidth());
    }

    @Test
    public void setAsSaysSoWhenTheImageCannotBeStored() throws Exception {
        ImageViewActivity viewer = openViewer();
        Uri firstInsert = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        shadowOf(viewer.getContentResolver()).registerOutputStreamSupplier(firstInsert, () -> {
            throw new IllegalStateException("storage unavailable");
        });
        click(viewer.findViewById(R.id.fab_set_as));
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("Could not store the image", ShadowToast.getTextOfLatestToast());
    }
}
