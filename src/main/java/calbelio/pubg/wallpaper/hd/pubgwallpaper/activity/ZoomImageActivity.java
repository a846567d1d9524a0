/*
 * Loads the single image path from the launching intent as a bitmap and shows it in an ImageView
 * that a PhotoViewAttacher makes zoomable. The attacher exists before the bitmap arrives, so it
 * must be told when the drawable changes.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

/**
 * Shows the image of the img_path extra, zoomable with a pinch.
 */
public class ZoomImageActivity extends AppCompatActivity {

    private ImageView zoomImageView;
    private PhotoViewAttacher attacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        zoomImageView = findViewById(R.id.zoomImageView);
        attacher = new PhotoViewAttacher(zoomImageView);
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("img_path"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        zoomImageView.setImageBitmap(resource);
                        // update makes the attacher recompute its matrix for the new drawable's
                        // size; otherwise the fit made for the empty view would stay.
                        attacher.update();
                    }
                });
    }
}
