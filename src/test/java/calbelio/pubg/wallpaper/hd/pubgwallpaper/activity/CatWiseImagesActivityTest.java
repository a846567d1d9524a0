package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class CatWiseImagesActivityTest extends AppHarness {

    @Test
    public void favouritesListShowsMarkedImagesAndOpensThem() throws Exception {
        MainActivity main = startApp();
        tap(main, loadedGrid(page(main, 0)), 1);
        FullImageViewActivity viewer = next(main, FullImageViewActivity.class).get();
        click(viewer.findViewById(R.id.ivFavourite));
        viewer.finish();

        shadowOf(main).clickMenuItem(R.id.action_favourite);
        ActivityController<CatWiseImagesActivity> favourites = next(main, CatWiseImagesActivity.class);
        RecyclerView grid = loadedGrid(favourites.get().findViewById(android.R.id.content));
        assertEquals("5", ids(tap(favourites.get(), grid, 0)));

        FullImageViewActivity again = next(favourites.get(), FullImageViewActivity.class).get();
        click(again.findViewById(R.id.ivFavourite));
        favourites.pause().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
