/*
 * Loads an image URL into an ImageView with Glide, caching all versions on disk and applying
 * optional placeholder and error drawables.
 */
package cn.talvoza.study.binding;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageBindingAdapter {
    public static void loadImage(ImageView view, boolean isResizable, String imageUrl, int placeholderRes, int errorRes) {
        // A null view is ignored and no request is made.
        if (view == null) return;
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Non-resizable images skip Glide's transformations.
        if (!isResizable) request.dontTransform();
        // Resource ids of zero or below mean none, so that slot is left unset.
        if (placeholderRes > 0) request.placeholder(placeholderRes);
        if (errorRes > 0) request.error(errorRes);
        request.into(view);
    }
}
