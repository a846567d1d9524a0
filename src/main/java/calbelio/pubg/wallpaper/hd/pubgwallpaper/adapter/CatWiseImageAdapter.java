/*
 * Shows a JSON array of image records as a grid of thumbnails. Glide loads each record's image
 * path behind a spinning placeholder, and each cell slides in as it is bound. The activity passed
 * in serves as the inflation context, Glide's lifecycle owner, the click host and the launcher of
 * the full-screen viewer. A tap first calls checkInit on the host when it is MainActivity or
 * CatWiseImagesActivity. It then starts FullImageViewActivity with the whole array serialized as a
 * string plus the tapped index.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.CatWiseImagesActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.FullImageViewActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.activity.MainActivity;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

public class CatWiseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private JSONArray gridSuperheroList;
    private Activity activity;
    /**
     * Position of the last bound cell. It starts at -1 so the first bind counts as moving down the
     * list, and it picks between the up and down scroll animations.
     */
    private int lastPosition = -1;

    public CatWiseImageAdapter(Activity activity, JSONArray data) {
        this.gridSuperheroList = data;
        this.activity = activity;
    }

    /**
     * Replaces the reference rather than merging, so the caller passes the full list it wants
     * shown; notifyDataSetChanged makes every visible cell rebind.
     */
    public void updateDataSet(JSONArray data) {
        this.gridSuperheroList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entry animation when the cell leaves the screen, so a recycled view does
        // not carry a half-finished animation into its next position.
        holder.itemView.clearAnimation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_view, parent, false);
        return new GridMyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            GridMyViewHolder gridViewHolder = (GridMyViewHolder) holder;

            // A record without the image path throws JSONException, caught below; the cell then
            // gets no new image, click listener or animation on this bind.
            JSONObject jsonData = gridSuperheroList.getJSONObject(position);

            String img_path = jsonData.getString(CatWiseImage.IMG_PATH);

            // Built and started for each bind so the placeholder spins while Glide fetches this
            // cell's image.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
            circularProgressDrawable.setStrokeWidth(6f);
            circularProgressDrawable.setCenterRadius(35f);
            circularProgressDrawable.start();

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(circularProgressDrawable)
                    .priority(Priority.HIGH);

            // Glide.with(activity) ties the request to the activity's lifecycle, and into() on a
            // recycled ImageView cancels that view's earlier request before starting this one.
            Glide.with(activity)
                    .load(img_path)
                    .thumbnail(0.1f) // load 10% (.1f) of bitmap first
                    .apply(myOptions)
                    .into(gridViewHolder.gridImageView);

            // The listener is set again on every bind because the holder is reused for different
            // positions and must capture the current one.
            gridViewHolder.bind(position);

            //Animation Time
            Animation animation = AnimationUtils.loadAnimation(activity,
                    (position > lastPosition) ? R.anim.item_scroll_up
                            : R.anim.item_scroll_down);
            // Example: binding 5 and then 6 plays item_scroll_up for 6; binding 4 right after 6
            // plays item_scroll_down.
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the length on every call, so after updateDataSet the count follows the new array.
        return gridSuperheroList.length();
    }

    /**
     * Non-static inner class, so its click listener reaches the adapter's activity and current
     * array.
     */
    public class GridMyViewHolder extends RecyclerView.ViewHolder {
        public ImageView gridImageView;

        GridMyViewHolder(View v) {
            super(v);
            gridImageView = v.findViewById(R.id.gridImageView);
        }

        void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares exact classes, so a subclass of either activity skips checkInit but
                    // still opens the viewer.
                    if (activity.getClass() == MainActivity.class) {
                        ((MainActivity) activity).checkInit();
                    } else if (activity.getClass() == CatWiseImagesActivity.class) {
                        ((CatWiseImagesActivity) activity).checkInit();
                    }

                    Intent intent = new Intent(activity, FullImageViewActivity.class);
                    // The array is serialized at tap time, so the viewer gets whatever list the
                    // adapter holds then, including pages appended later. The extra named img_path
                    // carries the whole array, not a single path.
                    intent.putExtra("img_path", gridSuperheroList.toString());
                    intent.putExtra(Constant.IMAGE_INDEX, position);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
