/*
 * Binds the views of FullImageViewActivity by id and clears them again. The constructor looks up
 * each required view in the given root and assigns it, cast, to the matching field. unbind sets
 * every field to null and may run only once.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.HackyViewPager;

public class FullImageViewActivity_ViewBinding implements Unbinder {
  private FullImageViewActivity target;

  @UiThread
  public FullImageViewActivity_ViewBinding(FullImageViewActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageViewActivity_ViewBinding(FullImageViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in the error message.
    target.fullViewPager = Utils.findRequiredViewAsType(source, R.id.fullViewPager, "field 'fullViewPager'", HackyViewPager.class);
    target.ivSetWallpaper = Utils.findRequiredViewAsType(source, R.id.ivSetWallpaper, "field 'ivSetWallpaper'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.ivZoom, "field 'ivZoom'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.btnFabBack = Utils.findRequiredViewAsType(source, R.id.btnFabBack, "field 'btnFabBack'", ImageButton.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.bannerAdContainer, "field 'bannerAdContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageViewActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullViewPager = null;
    target.ivSetWallpaper = null;
    target.ivDownload = null;
    target.ivShare = null;
    target.ivZoom = null;
    target.ivFavourite = null;
    target.root = null;
    target.btnFabBack = null;
    target.bannerAdContainer = null;
  }
}
