/*
 * Full-screen wallpaper viewer. It reads a JSON array of image records and a start index from the
 * launching intent, and shows one image at a time with pinch zoom. Next and previous wrap around
 * the list. It can toggle the current image as a favourite in a local database, save it as a PNG,
 * share it, or hand it to a "set as" chooser. Glide stores the decoded image in bitmap, and save
 * and set-as fall back to a snapshot of the view until it arrives. Two interstitial ads run beside
 * this: one on back press, and one offered from the second counted action onward by checkInit.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.db.DBManager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.PermissionHelper;

public class ImageViewActivity extends AppCompatActivity {

    /**
     * Last decoded image from Glide, or a view snapshot taken by save or set-as; reset to null
     * whenever a new image starts loading.
     */
    private Bitmap bitmap;
    /**
     * Starts true, so the first animateFab call plays the closing animation and the next one
     * reopens the menu.
     */
    private boolean isOpen = true;
    /**
     * Position in jsonArray of the image on screen; every favourite, next and previous lookup
     * reads the record at this index.
     */
    private int imageIndex = 0;
    /**
     * Records parsed from the intent, each read for the CatWiseImage IMG_ID, IMG_PATH, IMG_NAME
     * and IMG_DESC keys; stays empty if parsing fails.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Mirrors whether the current image's id is in the favourites table; refreshed by
     * checkFavourite and read by the favourite button to choose delete or insert.
     */
    private boolean isFavourite = false;
    private File file = null;
    private PhotoViewAttacher attacher;
    private PermissionHelper permissionHelper;
    private String TAG = ImageViewActivity.class.getSimpleName();
    private InterstitialAd mInterstitialAd, mUtilInitAd;
    /**
     * Actions counted by checkInit since the utility ad was last shown.
     */
    private int actionCount = 0;

    @BindView(R.id.fullImageView)
    ImageView fullImageView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.fab_save)
    FloatingActionButton fab_save;
    @BindView(R.id.fab_set_as)
    FloatingActionButton fab_set_as;
    @BindView(R.id.fab_share)
    FloatingActionButton fab_share;
    @BindView(R.id.fab_favourite)
    FloatingActionButton fab_favourite;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_set_as)
    LinearLayout ll_set_as;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_favourite)
    LinearLayout ll_favourite;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.next)
    ImageButton btn_next;
    @BindView(R.id.prv)
    ImageButton btn_prv;
    @BindView(R.id.btnFabBack)
    ImageButton btnFabBack;

    private DBManager dbManager;

    /**
     * Order matters: the database is opened before initViews because initViews ends up in
     * checkFavourite, which queries dbManager. PermissionHelper comes last because it takes root,
     * which initViews assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        initMInterstitialAd();
        initMUtilInterstitialAd();
        loadBannerAd();
        dbManager = new DBManager(this);
        dbManager.open();
        initViews();
        permissionHelper = new PermissionHelper(this, root);
    }

    /**
     * The banner is made visible only from onAdLoaded; a failed load changes nothing on screen.
     */
    private void loadBannerAd() {
        final AdView mAdView = findViewById(R.id.main_banner_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
    }


    /**
     * Views are looked up by id here, and the intent's "img_path" extra is parsed as a whole JSON
     * array rather than a single path.
     */
    private void initViews() {
        root = findViewById(R.id.root);
        fullImageView = findViewById(R.id.fullImageView);

        fab = findViewById(R.id.fab);
        fab_save = findViewById(R.id.fab_save);
        fab_set_as = findViewById(R.id.fab_set_as);
        fab_share = findViewById(R.id.fab_share);
        fab_favourite = findViewById(R.id.fab_favourite);

        ll_save = findViewById(R.id.ll_save);
        ll_set_as = findViewById(R.id.ll_set_as);
        ll_share = findViewById(R.id.ll_share);
        ll_favourite = findViewById(R.id.ll_favourite);

        String imgPath = getIntent().getStringExtra("img_path");
        // Defaults to the first record when the extra is absent.
        imageIndex = getIntent().getIntExtra(Constant.IMAGE_INDEX, 0);

        String url = null;
        // If the array does not parse, jsonArray keeps its empty initial value. If the index is
        // out of range, the parsed array is kept but url stays null, and that null is what
        // setFullImageView receives.
        try {
            jsonArray = new JSONArray(imgPath);
            JSONObject jsonObject = jsonArray.getJSONObject(imageIndex);
            url = jsonObject.getString(CatWiseImage.IMG_PATH);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setFullImageView(url);
        setOnClicks();
    }


    /**
     * Every handler calls checkInit first, so each tap counts toward the utility interstitial.
     * Save, set-as and share also toggle the menu with animateFab; favourite leaves it as it is.
     */
    private void setOnClicks() {
        btn_next = findViewById(R.id.next);
        btn_prv = findViewById(R.id.prv);
        btnFabBack = findViewById(R.id.btnFabBack);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInit();
                setNextImage();
            }
        });
        btn_prv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                setPrvImage();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                animateFab();
            }
        });
        fab_set_as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                animateFab();
                // Before Glide delivers, bitmap is null, so the current view is captured to give
                // setImage something to export.
                if (bitmap == null)
                    setBitmapFromImageView();
                setImage();
            }
        });
        fab_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                // isFavourite was set by the last checkFavourite for this imageIndex. A favourite
                // is removed by id, and any other image is inserted with its id, path, name and
                // description read from the same record.
                if (isFavourite) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(imageIndex);
                        String id = jsonObject.getString(CatWiseImage.IMG_ID);
                        dbManager.deleteFavImage(id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(imageIndex);
                        String id = jsonObject.getString(CatWiseImage.IMG_ID);
                        String path = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH);
                        String name = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_NAME);
                        String desc = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_DESC);
                        // The stored id is a JSON string, parsed to an int for the insert while
                        // the delete and lookup use the string form.
                        dbManager.insertfavImage(Integer.valueOf(id), path, name, desc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Re-reads the database instead of flipping the flag, so both the icon and
                // isFavourite follow what was actually stored.
                checkFavourite();
            }
        });
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkInit();
                animateFab();
                OnClickShare();
            }
        });
        fab_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                animateFab();
                // With write permission already granted the image is saved at once. Otherwise a
                // request is made, and onRequestPermissionsResult performs the save if it is
                // granted.
                if (permissionHelper.checkWriteStoragePermission())
                    saveImage();
                else
                    permissionHelper.requestWriteSdCardPermission();
            }
        });

        btnFabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInit();
                onBackPressed();
            }
        });
    }

    /**
     * Expects bitmap to be non-null; the set-as handler fills it first. The image goes to the
     * gallery, and its content URI is offered to any app that accepts ACTION_ATTACH_DATA, so the
     * wallpaper is applied by whichever app the user picks.
     */
    private void setImage() {
        Uri uri = getImageUri(getApplicationContext(), bitmap);
        if (uri == null) {
            Toast.makeText(this, "Could not store the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(uri, "image/*");
        startActivity(Intent.createChooser(intent, "Set as:"));
    }

    /**
     * Returns the gallery URI of the inserted image, or null when the insert yields no path, which
     * setImage reports with a toast.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds a new gallery entry each time it is called, and gives null when it fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Shows the utility interstitial from the second action on, whenever it has loaded. The count
     * resets only when the ad is actually shown. For example, taps 1 and 2 while the ad is still
     * loading leave the count at 2, and the next tap after it loads makes it 3, shows the ad and
     * resets it to 0.
     */
    private void checkInit() {
        actionCount++;
        if (actionCount >= 2) {
            if (mUtilInitAd.isLoaded()) {
                actionCount = 0;
                mUtilInitAd.show();
            }
        }
    }

    /**
     * Favourite state is checked before the image loads, so the heart icon follows imageIndex
     * right away. The previous image is cleared, so until Glide delivers the actions take a
     * snapshot of the empty view rather than the image before.
     */
    private void setFullImageView(String imageUrl) {
        checkFavourite();
        bitmap = null;
        fullImageView.setImageDrawable(null);
        // A fresh attacher is made for each image, and onResourceReady later sets its scale type
        // and calls update once the new bitmap is in the view.
        attacher = new PhotoViewAttacher(fullImageView);
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Keeping the decoded bitmap lets save and set-as export the full image
                        // instead of a snapshot sized to the view.
                        bitmap = resource;
                        fullImageView.setImageBitmap(resource);
                        attacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        attacher.update();
                    }
                });
    }

    public void setNextImage() {
        try {
            // Wraps past the end. With 5 records, index 4 goes to 0 and index 2 goes to 3. On an
            // empty array the index becomes 1, the lookup throws JSONException, and the exception
            // is only printed.
            if (jsonArray.length() == imageIndex + 1)
                imageIndex = 0;
            else
                imageIndex++;
            setFullImageView(jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setPrvImage() {
        try {
            // Wraps before the start. With 5 records, index 0 goes to length - 1 = 4. On an empty
            // array the index becomes -1, and the lookup throws and is only printed.
            if ((imageIndex - 1) == -1)
                imageIndex = jsonArray.length() - 1;
            else
                imageIndex--;
            setFullImageView(jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the current record's id in the favourites table and sets the heart icon to match.
     * If the record cannot be read, both isFavourite and the icon keep their previous values.
     */
    private void checkFavourite() {
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(imageIndex);
            String id = jsonObject.getString(CatWiseImage.IMG_ID);
            isFavourite = dbManager.isExists(id);
            if (isFavourite)
                fab_favourite.setImageResource(R.drawable.ic_favourite);
            else
                fab_favourite.setImageResource(R.drawable.ic_favorite_black_24dp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setBitmapFromImageView() {
        bitmap = getBitmapFromView();
    }

    /**
     * From API 24 (N) a dialog lets the user pick home screen, lock screen or both, and each
     * choice maps to FLAG_SYSTEM, FLAG_LOCK or one call with each flag. On older versions the
     * single-argument setBitmap sets the wallpaper directly, with no dialog.
     */
    private void showRadioButtonDialog() {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_set_wallpaper, null, false);
            final RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            builder.setIcon(R.mipmap.ic_launcher)
                    .setView(view)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.N)
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                                switch (radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.home_screen_only:
                                        // The null crop hint applies the whole bitmap, and false
                                        // means the wallpaper is not added to the restore backup
                                        // set.
                                        manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                                        break;
                                    case R.id.lock_screen_only:
                                        manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                                        break;
                                    case R.id.both_screen:
                                        manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                                        manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                                        break;
                                }
                                showSnackForSetWallpaper();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder.show();
        } else {
            try {
                wallpaperManager.setBitmap(bitmap);
                showSnackForSetWallpaper();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showSnackForSetWallpaper() {
        Snackbar.make(root, "Wallpaper has been set", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Always shares a snapshot of the view, not the decoded bitmap; the local variable shadows the
     * field. The PNG is written under one fixed name in the external cache directory, so each
     * share overwrites the last. Any failure is caught and printed, and then no chooser appears.
     */
    public void OnClickShare() {
        Bitmap bitmap = getBitmapFromView();
        try {
            File file = new File(this.getExternalCacheDir(), "logicchip.png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // Made readable by all apps because the stream is passed as a file URI that the
            // receiving app opens itself.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, "Try out best HD wallpaper app with lots of cool PUBG images \n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders the view at its current width and height, on white when it has no background, so
     * transparent areas and any letterbox margin come out white. createBitmap throws
     * IllegalArgumentException if the view has not been laid out yet and has a zero size.
     */
    private Bitmap getBitmapFromView() {
        Bitmap returnedBitmap = Bitmap.createBitmap(fullImageView.getWidth(), fullImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = fullImageView.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Drawn after the background so the image and its zoom state sit on top.
        fullImageView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Writes bitmap, or a snapshot when nothing has been decoded yet, to a new PNG under
     * Constant.SAVE_IMAGE_PATH. The name is the current time in milliseconds, so repeated saves do
     * not overwrite each other.
     */
    private void saveImage() {
        if (bitmap == null)
            setBitmapFromImageView();

        try {
            file = new File(Constant.SAVE_IMAGE_PATH + System.currentTimeMillis() + ".png");
            // The result of mkdirs is not checked; if the directory cannot be created, the
            // FileOutputStream constructor throws and the IOException is only printed, with no
            // toast.
            file.getParentFile().mkdirs();
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            } finally {
                outStream.close();
            }
            Toast.makeText(this, "Saved in " + Constant.SAVE_IMAGE_PATH, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void animateFab() {

        Animation fabOpen = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        Animation fabClose = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        Animation rotateForward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        Animation rotateBackward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);

        // Closing rotates the main button back, plays the close animation on all four action rows
        // and makes those rows unclickable; opening does the reverse. The four animations are
        // loaded again on every call.
        if (isOpen) {
            fab.startAnimation(rotateBackward);
            ll_set_as.startAnimation(fabClose);
            ll_favourite.startAnimation(fabClose);
            ll_share.startAnimation(fabClose);
            ll_save.startAnimation(fabClose);
            ll_set_as.setClickable(false);
            ll_favourite.setClickable(false);
            ll_share.setClickable(false);
            ll_save.setClickable(false);
            isOpen = false;

        } else {
            fab.startAnimation(rotateForward);
            ll_set_as.startAnimation(fabOpen);
            ll_favourite.startAnimation(fabOpen);
            ll_share.startAnimation(fabOpen);
            ll_save.startAnimation(fabOpen);
            ll_set_as.setClickable(true);
            ll_favourite.setClickable(true);
            ll_share.setClickable(true);
            ll_save.setClickable(true);
            isOpen = true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The write-storage request made through PermissionHelper. A save happens only if the
            // first result is a grant.
            case PermissionHelper.REQUEST_WRITE_SD_CARD:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    saveImage();
                break;
        }
    }

    /**
     * Closes the connection opened in onCreate; nothing in this activity uses dbManager after
     * this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbManager.close();
    }

    /**
     * The back-press interstitial is shown when ready, but the activity finishes in either case,
     * because super.onBackPressed is always called.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        super.onBackPressed();
    }


    // Load back-press interstitial ad
    private void initMInterstitialAd() {
        // The same Constant value is passed both to MobileAds.initialize and as this ad's unit id.
        String adsInitValue = Constant.getImageToCatWiseImageInit();
        MobileAds.initialize(this, adsInitValue);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adsInitValue);
        // Reloads after the ad is closed or fails to load, so another copy is requested for the
        // next back press.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Load util ad
    private void initMUtilInterstitialAd() {
        // Unlike the back-press ad, this one is reloaded only after it is closed; a failed load is
        // not retried here.
        String adsInitValue = Constant.getWallUtilInit();
        MobileAds.initialize(this, adsInitValue);
        mUtilInitAd = new InterstitialAd(this);
        mUtilInitAd.setAdUnitId(adsInitValue);
        mUtilInitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mUtilInitAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mUtilInitAd.loadAd(new AdRequest.Builder().build());
    }
}
