/*
 * Glide target that puts the loaded drawable on the dialog's ad image and then shows the
 * interstitial dialog. The dialog is shown only while the activity is not finishing, and only on
 * the main thread; on any other thread it throws instead. A null image view means nothing is set
 * or shown.
 */
package app.ads.tt;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends SimpleTarget {
    public final NativeInterstitialAd.InsertDialog holder;

    public ImageTarget(NativeInterstitialAd.InsertDialog holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        ImageView adImage = holder.adImage;
        if (adImage != null) {
            adImage.setImageDrawable(drawable);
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
