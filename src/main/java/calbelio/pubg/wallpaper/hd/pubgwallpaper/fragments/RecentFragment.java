/*
 * Shows the recent-images feed in a grid, fetched page by page from a server whose base address
 * comes from Firebase Remote Config. An issue container replaces the grid when there is no
 * connection, a request fails or no data arrives. Two fetch modes share getData and the
 * loadingWithServer flag. A refresh, run at creation or by pull-to-refresh, asks with last_id "0"
 * and replaces the list. A page load, run when the user scrolls down to the last cell, asks after
 * the last item's id and appends. Each response hands the whole list to CatWiseImageAdapter.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.AppController;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter.CatWiseImageAdapter;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.InternetConnectionHelper;

public class RecentFragment extends Fragment {

    private static final String TAG = "RecentFragment";
    /**
     * Shared with the adapter until a refresh swaps in the response array; page loads append to it
     * in place.
     */
    private JSONArray jsonArrayList = new JSONArray();
    private CatWiseImageAdapter adapter;
    private SwipeRefreshLayout swipeContainer;
    private AVLoadingIndicatorView progress;
    private LinearLayout ll_no_net;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * True only while a page load is in flight. The response reads it to choose between append and
     * replace, and getData reads it to keep the current last_id.
     */
    private boolean loadingWithServer = false;
    /**
     * Page cursor sent at the end of the request URL; "0" asks for the first page.
     */
    private String last_id = "0";

    RecyclerView gridRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        // Read again on each request, so the server address used is whatever value Remote Config
        // holds at that moment.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // initView must run first because it finds swipeContainer, which setListners uses.
        initView(view);

        setListners();

        return view;
    }

    private void initView(View view) {
        ll_no_net = view.findViewById(R.id.ll_no_net);
        progress = view.findViewById(R.id.progress);

        gridRecyclerView = view.findViewById(R.id.gridRecyclerView);
        // GridLayoutManager extends LinearLayoutManager, which is what lets the scroll listener
        // cast to LinearLayoutManager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), Constant.GRID_SIZE);

        gridRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CatWiseImageAdapter(getActivity(), jsonArrayList);
        gridRecyclerView.setAdapter(adapter);

        //Check if user at last. (load next array)
        gridRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 items, a downward scroll (dy > 0) that shows index 19 triggers
                // the check; upward scrolls never load.
                if (dy > 0 && pos == jsonArrayList.length() - 1) {
                    if (!loadingWithServer) {
                        try {
                            // The last item's id becomes the cursor; if it cannot be read, last_id
                            // keeps its previous value.
                            last_id = jsonArrayList.getJSONObject(jsonArrayList.length() - 1).getString(CatWiseImage.IMG_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Pages are requested only while the last id is above 1; at 1 or below,
                        // reaching the end does nothing.
                        if (Integer.valueOf(last_id) > 1) {
                            // Set before getData, so getData keeps last_id instead of resetting it
                            // and the response appends rather than replaces.
                            loadingWithServer = true;
                            progress.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                    Log.e(TAG, "at last");
                }
            }
        });


        swipeContainer = view.findViewById(R.id.swipeContainer);
        View root = view.findViewById(R.id.root);
        InternetConnectionHelper connectionHelper = new InternetConnectionHelper(getActivity(), root);

        boolean isNetConnected = connectionHelper.isConnected();

        // Chosen before the first fetch. When offline, the fetch is skipped and a snackbar shows
        // until a pull-to-refresh calls getData.
        switchToIssueContainer(!isNetConnected);

        if (isNetConnected) {
            getData();
        } else {
            connectionHelper.showSnack(false);
        }

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void setListners() {

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This resets last_id to "0" and reloads the first page; while a page load is in
                // flight it waits, since its answer would otherwise replace the list.
                if (loadingWithServer) turnOffSwipe();
                else getData();
            }
        });
    }

    private void getData() {
        // Only a refresh resets the cursor and shows the swipe spinner; a page load keeps last_id
        // and uses the bottom progress view.
        if (!loadingWithServer) {
            last_id = "0";
            swipeContainer.setRefreshing(true);
        }

        // Example: a refresh requests the server address plus the recent path plus "0"; a page
        // load after an item with id 57 ends the URL in "57".
        String url = mFirebaseRemoteConfig.getString(Constant.SERVER_IP) + Constant.GET_RECENT_URL + last_id;

        JsonArrayRequest request = new JsonArrayRequest
                (url, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // The flag is read when the answer arrives, so it still tells which kind
                        // of request this was.
                        if (loadingWithServer) {
                            progress.setVisibility(View.GONE);
                            loadingWithServer = false;
                            // Each object is copied into the existing array, and elements that
                            // cannot be read are skipped.
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    jsonArrayList.put(response.getJSONObject(i));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A refresh makes the response array itself the list;
                            // updateRecyclerView then gives this new object to the adapter.
                            jsonArrayList = response;
                            turnOffSwipe();
                        }
                        updateRecyclerView();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (loadingWithServer) {
                            progress.setVisibility(View.GONE);
                            loadingWithServer = false;
                        } else {
                            turnOffSwipe();
                        }
                        // Any failure hides the grid and shows the issue container, even when
                        // items were already loaded.
                        switchToIssueContainer(true);
                    }
                }) {

            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                // Read on every request, so the header carries the current Firebase instance
                // token.
                headers.put("token", FirebaseInstanceId.getInstance().getToken());
                return headers;
            }
        };

        // Volley delivers both listeners on the main thread, which lets them change views
        // directly.
        AppController.getInstance().addToRequestQueue(request);
    }


    private void turnOffSwipe() {
        swipeContainer.setRefreshing(false);
    }


    private void updateRecyclerView() {
        // An empty result shows the issue container rather than an empty grid.
        boolean isDataSetEmpty = jsonArrayList.length() == 0;

        switchToIssueContainer(isDataSetEmpty);

        if (!isDataSetEmpty) {
            setRecyclerAdapter();
        }
    }


    /**
     * true shows the issue container and hides the grid; false does the opposite.
     */
    private void switchToIssueContainer(boolean status) {
        if (status) {
            gridRecyclerView.setVisibility(View.GONE);
            ll_no_net.setVisibility(View.VISIBLE);
        } else {
            gridRecyclerView.setVisibility(View.VISIBLE);
            ll_no_net.setVisibility(View.GONE);
        }

    }

    void setRecyclerAdapter() {
        // The adapter has to receive the current array again after a refresh, because
        // jsonArrayList is then a different object from the one it holds.
        if (jsonArrayList != null && jsonArrayList.length() > 0) {
            turnOffSwipe();
            adapter.updateDataSet(jsonArrayList);
        }
    }
}
