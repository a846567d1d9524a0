/*
 * Shows a two-column grid of images fetched as a JSON array from the shuffle endpoint, with
 * pull-to-refresh to fetch again. The server base address comes from Firebase Remote Config.
 * onCreateView must get the Remote Config instance before initView, because initView may call
 * getData at once. setListners runs after initView because it needs swipeContainer. Every fetch
 * ends in updateRecyclerView or the error listener; both stop the spinner and switch between the
 * grid and one shared issue panel, which also stands for no connection.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppController;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter.CatWiseImageAdapter;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.InternetConnectionHelper;

public class ShuffleFragment extends Fragment {

    private static final String TAG = ShuffleFragment.class.getSimpleName();

    private LinearLayout ll_no_net;
    /**
     * Starts as an empty array, not null, so the adapter built in initView has something to bind.
     * Each successful response replaces this reference rather than adding to it.
     */
    private JSONArray jsonArrayList = new JSONArray();
    private SwipeRefreshLayout swipeContainer;
    private CatWiseImageAdapter adapter;
    RecyclerView gridRecyclerView;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public ShuffleFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shuffle, container, false);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        initView(view);
        setListners();
        return view;
    }

    private void initView(View view) {
        ll_no_net = view.findViewById(R.id.ll_no_net);
        gridRecyclerView = view.findViewById(R.id.gridRecyclerView);
        // Constant.GRID_SIZE sets the column count, which is 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), Constant.GRID_SIZE);
        gridRecyclerView.setLayoutManager(layoutManager);
        adapter = new CatWiseImageAdapter(getActivity(), jsonArrayList);
        gridRecyclerView.setAdapter(adapter);
        swipeContainer = view.findViewById(R.id.swipeContainer);
        View root_layout = view.findViewById(R.id.root);
        InternetConnectionHelper connectionHelper = new InternetConnectionHelper(getActivity(), root_layout);
        boolean isConnected = connectionHelper.isConnected();
        // With no connection the issue panel shows, no request is made, and a snackbar with a
        // settings shortcut stays until dismissed. A later pull-to-refresh still calls getData.
        switchToIssueContainer(!isConnected);
        if (isConnected) getData();
        else connectionHelper.showSnack(false);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void setListners() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh runs whatever the connectivity. Offline, the request fails and the error
                // listener shows the issue panel, while a non-empty success hides it again, so a
                // refresh can recover from the offline state.
                getData();
            }
        });
    }

    private void getData() {
        swipeContainer.setRefreshing(true);
        // The base is read from the Remote Config key server_ip on every call, with the shuffle
        // path appended, so a changed config value takes effect on the next refresh;
        // Constant.BASE_URL plays no part here.
        String url = mFirebaseRemoteConfig.getString(Constant.SERVER_IP) + Constant.GET_SHUFFLE_URL;
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Overwrites the stored array so updateRecyclerView and setRecyclerAdapter work on
                // the new data; an empty response leads to the issue panel.
                jsonArrayList = response;
                updateRecyclerView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                turnOffSwipe();
                switchToIssueContainer(true);
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                // Each request carries the Firebase Instance ID token in a header named token.
                headers.put("token", FirebaseInstanceId.getInstance().getToken());
                return headers;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    private void turnOffSwipe() {
        swipeContainer.setRefreshing(false);
    }

    private void updateRecyclerView() {
        // An empty array shows the issue panel; the spinner stops either way.
        turnOffSwipe();
        boolean isDataEmpty = jsonArrayList.length() == 0;
        switchToIssueContainer(isDataEmpty);
        if (!isDataEmpty) {
            setRecyclerAdapter();
        }
    }

    /**
     * The parameter is true whenever the issue panel should replace the grid: no connection, a
     * failed request or an empty response. After each call exactly one of the two views is
     * visible.
     */
    private void switchToIssueContainer(boolean isDataEmpty) {
        if (isDataEmpty) {
            gridRecyclerView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        } else {
            gridRecyclerView.setVisibility(View.VISIBLE);
            ll_no_net.setVisibility(View.GONE);
        }
    }

    /**
     * Checks for non-null and non-empty again before handing the array to the adapter, so a direct
     * call with no data leaves the grid untouched. Stopping the spinner here repeats what
     * updateRecyclerView already did and has no further effect.
     */
    void setRecyclerAdapter() {
        if (jsonArrayList != null) {
            if (jsonArrayList.length() > 0) {
                turnOffSwipe();
                adapter.updateDataSet(jsonArrayList);
            }
        }
    }
}
