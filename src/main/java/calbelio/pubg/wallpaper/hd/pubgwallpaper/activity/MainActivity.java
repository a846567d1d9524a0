/*
 * Hosts two tabbed grid pages and a menu that opens the favourites, auto wallpaper and about
 * screens or the more-apps link. setupWithViewPager builds the tabs from MainPagerAdapter and
 * takes each tab title from getPageTitle. Each grid page calls checkInit on a tap, which counts
 * toward an interstitial whose ad unit id is read from remote config when the activity is created.
 * Back is handed wholly to AppRater and never to the default handling.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments.RecentFragment;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments.ShuffleFragment;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.AppRater;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.ListActionAd;

/**
 * Main screen: the Recent and Shuffle grids under tabs, and the menu to the other screens.
 */
public class MainActivity extends AppCompatActivity {

    private ListActionAd listActionAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Remote config is read only once here, so a value fetched later applies only to a newly
        // created activity.
        listActionAd = new ListActionAd(this, FirebaseRemoteConfig.getInstance().getString(Constant.INIT_MAIN));
    }

    /**
     * Called by the grid on every tap.
     */
    public void checkInit() {
        listActionAd.countAction();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Each handled item returns true so the default handling is skipped; any other id
            // falls through to super.
            case R.id.action_favourite:
                startActivity(new Intent(this, CatWiseImagesActivity.class));
                return true;
            case R.id.action_auto_wallpaper:
                startActivity(new Intent(this, AutoWallpaperChangerActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.action_more_apps:
                AppRater.moreApp(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The exit prompt decides whether the activity finishes.
        AppRater.app_launched(this);
    }

    /**
     * FragmentPagerAdapter tags each fragment with the pager id and position, which is how the
     * test harness finds page 0 and page 1.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives Shuffle; getCount keeps the positions to 0 and 1.
            return position == 0 ? new RecentFragment() : new ShuffleFragment();
        }

        @Override
        public int getCount() {
            // Must stay in step with the two-way choice in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_recent : R.string.tab_shuffle);
        }
    }
}
