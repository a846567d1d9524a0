/*
 * Shows the static fragment_about_us layout, inflated without attaching it to the container, and
 * adds no behaviour.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

}
