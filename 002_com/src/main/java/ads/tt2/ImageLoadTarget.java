/*
 * Glide target that puts a loaded drawable into the interstitial's image view and then shows its
 * dialog. Nothing happens if the holder has no image view. The dialog is not shown once the
 * activity is finishing.
 */
package ads.tt2;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends SimpleTarget {
    public final NativeInterstitialAd.InsertDialog holder;

    public ImageLoadTarget(NativeInterstitialAd.InsertDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(@NonNull Object resource1, @Nullable Transition transition) {
        // The raw SimpleTarget hands over an Object. This cast requires the request to load a
        // Drawable.
        Drawable resource = (Drawable) resource1;
        if (holder.adImage != null) {
            holder.adImage.setImageDrawable(resource);
            if (!holder.activity.isFinishing()) {
                // The dialog may only be shown from the main thread. A call on any other thread
                // throws instead of showing.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    holder.dialog.show();
                } else {
                    throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
                }
            }
        }
    }
}
