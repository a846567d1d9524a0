/*
 * Tests the about screen opened from the main menu. It covers the mail, rate and share rows, and
 * checks that a low rating is remembered so the exit prompt does not return.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppHarness;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends AppHarness {

    private static AboutActivity openAbout() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.action_about);
        return next(main, AboutActivity.class).get();
    }

    private static void rate(AboutActivity about, int stars) {
        // The rating dialog is the latest one shown after the rate row is tapped; setting stars on
        // its bar is enough to act on the rating.
        click(about.findViewById(R.id.ll_rate));
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(stars);
    }

    @Test
    public void mailRateAndShare() {
        AboutActivity about = openAbout();
        click(about.findViewById(R.id.ll_mail));
        Intent mail = chosen(about);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{about.getString(R.string.app_mail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        rate(about, 4);
        // Four stars opens this package's store page.
        assertEquals("market://details?id=" + about.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());

        click(about.findViewById(R.id.ll_share));
        assertTrue(chosen(about).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + about.getPackageName()));
    }

    @Test
    public void lowRatingOpensMailAndIsNeverAskedAgain() {
        AboutActivity about = openAbout();
        rate(about, 2);
        // Two stars leads to mail instead of the store.
        assertEquals(Intent.ACTION_SEND, chosen(about).getAction());

        MainActivity main = startApp();
        // A fresh main screen now finishes on back instead of showing the exit prompt.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
