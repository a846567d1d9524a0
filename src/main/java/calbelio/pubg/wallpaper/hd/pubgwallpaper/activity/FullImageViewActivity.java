/*
 * Shows a swipeable full-screen pager of images that arrive as a JSON array in the launching
 * intent, with buttons to set the current image as wallpaper, share it, save it to storage, open
 * it zoomed, or toggle it as a favourite in a local database. The field imageIndex follows the
 * pager, and every action reads the JSON object at that index; bitmap actions take their pixels
 * from the fragment the adapter registered for the pager's current item. Storage actions first
 * check write permission, and if it is missing they record the tapped button's id and repeat that
 * action once the permission is granted. Three separate counters (favourite and download taps,
 * page changes, and returns from screens opened by an action) each show one shared interstitial ad
 * after reaching their own limit, and a banner ad is placed in a container view. The database is
 * opened in onCreate and closed in onDestroy.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter.FullViewPagerAdapter;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.db.DBManager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments.FullImageFragment;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.HackyViewPager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.PermissionHelper;

public class FullImageViewActivity extends AppCompatActivity {

    @BindView(R.id.fullViewPager)
    HackyViewPager fullViewPager;
    @BindView(R.id.ivSetWallpaper)
    ImageView ivSetWallpaper;
    @BindView(R.id.ivDownload)
    ImageView ivDownload;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivZoom)
    ImageView ivZoom;
    @BindView(R.id.ivFavourite)
    ImageView ivFavourite;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.btnFabBack)
    ImageButton btnFabBack;

    @BindView(R.id.bannerAdContainer)
    RelativeLayout bannerAdContainer;

    private Bitmap bitmap;
    private String TAG = FullImageViewActivity.class.getSimpleName();
    private boolean isOpen = true;
    /**
     * Position of the shown image in jsonArray. It starts from the intent extra and is updated on
     * every page selection.
     */
    private int imageIndex = 0;
    /**
     * Bundle key under which the pager lock state is saved and read back on recreation.
     */
    private static final String ISLOCKED_ARG = "isLocked";
    private FullViewPagerAdapter adapter;
    /**
     * Starts empty, so the adapter and the lookups still have an array when the intent JSON fails
     * to parse.
     */
    private JSONArray jsonArray = new JSONArray();
    private PermissionHelper permissionHelper;
    /**
     * Counts favourite and download taps toward Constant.MAX_DOWN_ACTION. It is reset only when
     * the ad is actually shown.
     */
    private int actionCount = 0;
    private DBManager dbManager;
    /**
     * Cached result of the last database lookup for the current image. It decides whether a
     * favourite tap deletes or inserts.
     */
    private boolean isFavourite = false;
    /**
     * Set by the wallpaper, share and zoom taps, so that the next onResume counts one step toward
     * the util ad.
     */
    private boolean isAdDisplay = false;
    /**
     * Counts page selections toward Constant.MAX_FRAG_ACTION.
     */
    private int fragActionCount = 0;
    /**
     * Counts flagged returns in onResume toward Constant.MAX_UTIL_ACTION.
     */
    private int utilActionCount = 0;
    // The button whose tap asked for the storage permission, done again once it is granted.
    private int permissionActionId;

    // Fields for Google Ads
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private AdView mAdView;
    /**
     * A single interstitial shared by all three counters. Its listener loads it again after it is
     * closed or fails to load.
     */
    private InterstitialAd mUtilInitAd;

    /**
     * Non-cancelable loading dialog shown for one second before the interstitial appears.
     */
    private Dialog adDialog;


    /**
     * The order of steps matters here. Remote config must exist before the ad loaders read unit
     * ids from it. dbManager must be open before setDefault, because setDefault calls
     * checkFavourite, which queries the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ButterKnife.bind(this);

        // Remote Config Instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        loadGoogleBannerAd();
        initGoogleUtilInterstitialAd();

        dbManager = new DBManager(this);
        dbManager.open();
        // Restores the pager lock only on recreation; a fresh start keeps the pager's default.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            fullViewPager.setLocked(isLocked);
        }
        setDefault();
        permissionHelper = new PermissionHelper(this, root);
    }

    private void setDefault() {

        // The "img_path" extra holds the whole JSON array of image objects, not a single path.
        String json = getIntent().getStringExtra("img_path");
        imageIndex = getIntent().getIntExtra(Constant.IMAGE_INDEX, 0);
        try {
            jsonArray = new JSONArray(json);
            // The returned value is discarded. A bad index or a missing key throws here, is only
            // logged, and leaves jsonArray as already parsed.
            jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter = new FullViewPagerAdapter(getSupportFragmentManager(), jsonArray);
        fullViewPager.setAdapter(adapter);
        fullViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // imageIndex is updated before checkFavourite runs, because checkFavourite reads the
            // id at imageIndex. Each selection also counts toward the page-change ad.
            @Override
            public void onPageSelected(int position) {
                // Set image index
                imageIndex = position;
                checkFavourite();
                checkFragInit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Goes through checkFavourite with the intent's index, so the favourite icon matches the
        // first image shown.
        setfullViewPager(imageIndex);
        setOnClicks();
    }

    private void setOnClicks() {

        ivSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the permission check, so a tap that only raises the
                // permission request still counts on the next onResume.
                isAdDisplay = true;

                if (permissionHelper.checkWriteStoragePermission()) {
                    setImage();
                } else {
                    permissionActionId = v.getId();
                    permissionHelper.requestWriteSdCardPermission();
                }
            }
        });

        // Toggles according to the cached isFavourite and counts toward the download ad before
        // touching the database.
        ivFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkDownInit();
                if (isFavourite) {
                    try {
                        String img_id = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_ID);
                        dbManager.deleteFavImage(img_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String img_id = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_ID);
                        String img_path = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH);
                        String img_name = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_NAME);
                        String img_desc = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_DESC);
                        // The id is parsed to an integer, so it must be numeric text.
                        dbManager.insertfavImage(Integer.valueOf(img_id), img_path, img_name, img_desc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Queries the database again instead of flipping the flag, so the icon shows what
                // was actually stored.
                checkFavourite();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAdDisplay = true;
                if (permissionHelper.checkWriteStoragePermission()) {
                    OnClickShare();
                } else {
                    permissionActionId = v.getId();
                    permissionHelper.requestWriteSdCardPermission();
                }
            }
        });

        ivDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tap is counted before the permission check, so taps that end in a permission
                // request count as well.
                checkDownInit();
                if (permissionHelper.checkWriteStoragePermission()) {
                    saveImage();
                } else {
                    permissionActionId = v.getId();
                    permissionHelper.requestWriteSdCardPermission();
                }
            }
        });

        ivZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAdDisplay = true;
                try {
                    // Only the current image's path is passed on, not the whole array.
                    Intent in = new Intent(FullImageViewActivity.this, ZoomImageActivity.class);
                    in.putExtra("img_path", jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_PATH));
                    startActivity(in);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        btnFabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Takes the current fragment's bitmap into the bitmap field and stores it through MediaStore.
     * The Uri then goes to an ACTION_ATTACH_DATA chooser, so another app applies the wallpaper.
     */
    private void setImage() {
        setBitmapFromImageView();
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        Uri uri = getImageUri(getApplicationContext(), bitmap);
        if (uri == null) {
            Toast.makeText(this, "Could not store the image", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setDataAndType(uri, "image/*");

        startActivity(Intent.createChooser(intent, "Set as:"));
    }

    /**
     * The JPEG written into bytes is never used; only the MediaStore insert produces the returned
     * Uri, or null when insertImage fails.
     */
    public Uri getImageUri(Context inContext, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call inserts a new MediaStore entry, so repeated actions on the same image add
        // separate copies.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), image, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Worked example: if the limit were 3, the third tap shows the ad when it is loaded. If the ad
     * is not loaded, a load is requested and the count stays at 3 or more, so every later tap
     * tries again until one finds the ad loaded.
     */
    private void checkDownInit() {

        actionCount++;
        if (actionCount >= Constant.MAX_DOWN_ACTION) {
            if (mUtilInitAd.isLoaded()) {
                actionCount = 0;
                showGoogleUtilInit();
            } else {
                mUtilInitAd.loadAd(new AdRequest.Builder()
                        .build());

            }
        }
    }

    /**
     * Uses the same threshold pattern as checkDownInit, driven by returns flagged through
     * isAdDisplay.
     */
    private void checkUtilInit() {
        utilActionCount++;
        if (utilActionCount >= Constant.MAX_UTIL_ACTION) {
            if (mUtilInitAd.isLoaded()) {
                utilActionCount = 0;
                showGoogleUtilInit();
            } else {
                mUtilInitAd.loadAd(new AdRequest.Builder()
                        .build());

            }
        }
    }

    /**
     * Uses the same threshold pattern, driven by page selections.
     */
    private void checkFragInit() {
        fragActionCount++;
        if (fragActionCount >= Constant.MAX_FRAG_ACTION) {
            if (mUtilInitAd.isLoaded()) {
                fragActionCount = 0;
                showGoogleUtilInit();
            } else {
                mUtilInitAd.loadAd(new AdRequest.Builder()
                        .build());

            }
        }
    }

    /**
     * checkFavourite reads imageIndex, not position. The only caller passes imageIndex, so the two
     * agree.
     */
    private void setfullViewPager(int position) {
        checkFavourite();
        fullViewPager.setCurrentItem(position);
    }

    /**
     * If the JSON lookup fails, both isFavourite and the icon keep their previous values.
     */
    private void checkFavourite() {
        try {
            String img_id = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_ID);
            isFavourite = dbManager.isExists(img_id);
            if (isFavourite) {
                ivFavourite.setImageResource(R.drawable.ic_favorite_selected_24dp);
            } else {
                ivFavourite.setImageResource(R.drawable.ic_favorite_black_24dp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the bitmap field that setImage, saveImage and showRadioButtonDialog read.
     */
    private void setBitmapFromImageView() {
        bitmap = getBitmapFromView();
    }

    /**
     * On API N and later, the user picks home, lock or both through a radio group, and the bitmap
     * field is applied to that target. Below N there is no choice and the system wallpaper is set
     * at once. The bitmap field must be filled before the call.
     */
    private void showRadioButtonDialog() {

        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            AlertDialog.Builder build = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_set_wallpaper, null, false);
            final RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            build.setIcon(R.mipmap.ic_launcher)
                    .setView(view)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.N)
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                WallpaperManager wallManager = WallpaperManager.getInstance(getApplicationContext());

                                // With no radio button checked, the default branch sets nothing.
                                switch (radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.both_screen:
                                        // For Home Screen Set
                                        wallManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                                        // For Lock Screen Set
                                        wallManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                                        break;
                                    case R.id.home_screen_only:
                                        // For Home Screen Set
                                        wallManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                                        break;
                                    case R.id.lock_screen_only:
                                        // For Lock Screen Set
                                        wallManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                                        break;
                                    default:
                                        // Do Nothing.
                                        break;
                                }

                                showSnackForSetWallpaper();

                            } catch (Exception e) {
                                // Any failure in setBitmap is only logged, and the snackbar is
                                // skipped.
                                e.printStackTrace();
                            }

                        }
                    });
            build.show();
        } else {
            try {
                myWallpaperManager.setBitmap(bitmap);
                showSnackForSetWallpaper();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showSnackForSetWallpaper() {
        Snackbar.make(root, "Wallpaper has been set", Snackbar.LENGTH_SHORT).show();
    }

    public void OnClickShare() {


            // This local variable shadows the field, so sharing leaves the bitmap field unchanged.
            Bitmap bitmap = getBitmapFromView();
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Share text plus the image Uri; getImageUri stores the bitmap through MediaStore
                // as a JPEG.
                String shareBody = "Try out best HD wallpaper app with lots of cool PUBG images \n https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Uri uri = getImageUri(getApplicationContext(), bitmap);
                if (uri == null) {
                    Toast.makeText(this, "Could not store the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/jpeg");

                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                // Any exception from building or starting the share intent is only logged.
                e.printStackTrace();
            }

    }

    /**
     * The cast assumes every page is a FullImageFragment. If no fragment is registered for the
     * current item, fragment is null and the next line throws NullPointerException.
     */
    private Bitmap getBitmapFromView() {
        FullImageFragment fragment = (FullImageFragment) adapter.getRegisteredFragment(fullViewPager.getCurrentItem());
        return fragment.getBitmap();
    }

    private void saveImage() {
        setBitmapFromImageView();
        File file = null;
        OutputStream outStream;
        try {
            String str_img_name = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_NAME);
            String str_img_id = jsonArray.getJSONObject(imageIndex).getString(CatWiseImage.IMG_ID);
            // The file name joins the image's name and id. For example, name "Sky" and id "12"
            // give SAVE_IMAGE_PATH + "Sky12.jpg".
            file = new File(Constant.SAVE_IMAGE_PATH + str_img_name + str_img_id + ".jpg");
            if (!file.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream constructor throws the IOException handled below.
                file.getParentFile().mkdirs();
                outStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    outStream.close();
                }
                Toast.makeText(this, "Saved in " + Constant.SAVE_IMAGE_PATH, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.already_download), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file would later count as already downloaded.
            if (file != null) file.delete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted write request retries the action of the button that asked.
        if (requestCode == PermissionHelper.REQUEST_WRITE_SD_CARD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Any id other than wallpaper or share, the download button included, falls through to
            // saveImage.
            if (permissionActionId == R.id.ivSetWallpaper) setImage();
            else if (permissionActionId == R.id.ivShare) OnClickShare();
            else saveImage();
        }
    }

    /**
     * After dbManager.close, no click handler may query the database again.
     */
    @Override
    protected void onDestroy() {
        destroyGoogleAds();
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadGoogleBannerAd() {
        // Removes and destroys any previous banner so reloading from onResume does not leak it or
        // stack banners in the container.
        if (mAdView != null) {
            bannerAdContainer.removeView(mAdView);
            mAdView.destroy();
            mAdView = null;
        }

        // The banner unit id comes from remote config under Constant.BANNER_IMG.
        String adUnitId = mFirebaseRemoteConfig.getString(Constant.BANNER_IMG);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(adUnitId);
        mAdView.loadAd(new AdRequest.Builder().build());
        //add view to the banner container
        bannerAdContainer.addView(mAdView);
    }

    /**
     * The listener requests a fresh ad after each close, so the next counter to reach its limit
     * can find one loaded.
     */
    private void initGoogleUtilInterstitialAd() {


        String adUnitId = mFirebaseRemoteConfig.getString(Constant.INIT_UTIL);
        mUtilInitAd = new InterstitialAd(this);
        mUtilInitAd.setAdUnitId(adUnitId);
        mUtilInitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mUtilInitAd.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A new load is requested straight after each failure.
                mUtilInitAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mUtilInitAd.loadAd(new AdRequest.Builder()
                .build());
    }

    private void showGoogleUtilInit() {


        // This loaded check repeats the callers' check; when the ad is not loaded, this path only
        // requests a load.
        if (mUtilInitAd.isLoaded()) {
            showAdDialog();
            // The Handler is created on the main thread, so after 1000 ms the dialog is dismissed
            // and the ad shown on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAdDialog();
                    mUtilInitAd.show();
                }
            }, 1000);
        } else {
            mUtilInitAd.loadAd(new AdRequest.Builder()
                    .build());
        }
    }

    private void destroyGoogleAds() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the lock flag is saved; imageIndex is read again from the intent extra by
        // setDefault.
        if (fullViewPager != null) {
            // Save the pager lock state
            outState.putBoolean(ISLOCKED_ARG, fullViewPager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    private void showAdDialog() {
        // Each call builds a new Dialog and replaces the field, and dismissAdDialog acts only on
        // the latest one.
        adDialog = new Dialog(FullImageViewActivity.this);
        adDialog.setContentView(R.layout.dialog_ad_loading);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    private void dismissAdDialog() {
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // The flag is cleared before counting, so each action that left the screen counts once.
        if (isAdDisplay) {
            isAdDisplay = false;
            checkUtilInit();
        }
        // Whenever mAdView reports not activated, the banner is rebuilt; loadGoogleBannerAd
        // removes and destroys the old one first.
        if (!mAdView.isActivated()){
            loadGoogleBannerAd();
        }
        super.onResume();
    }
}
