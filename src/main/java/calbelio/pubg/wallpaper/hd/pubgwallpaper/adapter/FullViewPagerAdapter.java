/*
 * Pages through a JSON array of image records with one FullImageFragment per element, built on
 * FragmentStatePagerAdapter. Fragments that currently exist are kept by position in a SparseArray,
 * so a caller can reach the shown page's fragment through getRegisteredFragment. swapDataSet
 * replaces the array. Because getItemPosition returns POSITION_NONE, the pager then rebuilds every
 * page instead of reusing old fragments.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments.FullImageFragment;

public class FullViewPagerAdapter extends FragmentStatePagerAdapter {

    private final String TAG = "FullViewPagerAdapter";
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private JSONArray jsonArray;

    public FullViewPagerAdapter(FragmentManager fm, JSONArray jsonArray) {
        super(fm);
        this.jsonArray = jsonArray;
    }

    @Override
    public Fragment getItem(final int pos) {
        // If the element at pos cannot be read as an object, the exception is printed and
        // newInstance receives null.
        JSONObject jsonObject = null;
        try {
            jsonObject = jsonArray.getJSONObject(pos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return FullImageFragment.newInstance(jsonObject);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded after super returns, which may hand back a restored fragment without calling
        // getItem; either way the map holds the fragment the pager shows.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass destroys the page, so getRegisteredFragment returns null
        // for positions no longer held by the pager.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    //Get Current Fragment
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public void swapDataSet(JSONArray arrayList) {
        this.jsonArray = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
