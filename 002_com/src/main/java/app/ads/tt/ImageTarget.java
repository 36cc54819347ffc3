package app.ads.tt;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import target.SimpleTarget;
import transition.Transition;

/**
 * Shows the interaction dialog once its image has loaded.
 */
public final class ImageTarget extends SimpleTarget {
    public final InteractionAdWrapper.InsertDialog holder;

    public ImageTarget(InteractionAdWrapper.InsertDialog holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        ImageView adImage = holder.adImage;
        // Without an image view the drawable is dropped and the dialog stays hidden.
        if (adImage != null) {
            adImage.setImageDrawable(drawable);
            // Nothing is shown for a finishing activity. Otherwise this must run on the main
            // thread or it throws.
            if (!holder.activity.isFinishing()) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    holder.dialog.show();
                } else {
                    throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
                }
            }
        }
    }
}
