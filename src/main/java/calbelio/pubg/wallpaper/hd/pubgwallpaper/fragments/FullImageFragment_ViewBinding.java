/*
 * Butter Knife binding for FullImageFragment. The constructor finds photo_view in the given root
 * and stores it in the fragment's imageView field, and unbind clears that field. unbind works
 * once; a second call throws IllegalStateException because the target is already null.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;

public class FullImageFragment_ViewBinding implements Unbinder {
    private FullImageFragment target;

    @UiThread
    public FullImageFragment_ViewBinding(FullImageFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not an ImageView; the quoted field name
        // appears in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'imageView'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FullImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

    }
}
