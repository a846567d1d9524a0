/*
 * Builds one viewer page from a JSON image entry. newInstance stores the entry as a string
 * argument, and onCreateView parses it again and starts a Glide bitmap load of its img_path. The
 * loaded bitmap is shown and also kept for getBitmap. The load can finish after onDestroyView has
 * unbound the view, so the callback keeps the bitmap even when there is no view to show it in.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;

/**
 * One page of the full-screen viewer: shows the entry's img_path and keeps its bitmap for the
 * viewer's download, set-as and share.
 */
public class FullImageFragment extends Fragment {

    private static final String ARG_IMAGE = "image";

    @BindView(R.id.photo_view)
    ImageView imageView;

    private Unbinder unbinder;
    private Bitmap bitmap;

    /**
     * A null entry gives a page with no image.
     */
    public static FullImageFragment newInstance(JSONObject jsonObject) {
        FullImageFragment fragment = new FullImageFragment();
        Bundle args = new Bundle();
        // A Bundle cannot hold a JSONObject, so the entry travels as its JSON text and is parsed
        // again in onCreateView.
        args.putString(ARG_IMAGE, jsonObject == null ? null : jsonObject.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A malformed entry or a missing img_path key throws JSONException, which is logged and
        // leaves the page blank.
        String image = getArguments().getString(ARG_IMAGE);
        try {
            if (image != null) {
                loadImage(new JSONObject(image).getString(CatWiseImage.IMG_PATH));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void loadImage(String imgPath) {
        Glide.with(this)
                .asBitmap()
                .load(imgPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;
                        // ButterKnife's unbind sets imageView to null, so a load that finishes
                        // after onDestroyView only keeps the bitmap.
                        if (imageView != null) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * Null until the image has loaded.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view so the fragment holds no reference to the destroyed layout.
        unbinder.unbind();
    }
}
