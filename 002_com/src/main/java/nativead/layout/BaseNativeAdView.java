/*
 * A RelativeLayout base for native ads that adds a layout supplied by a subclass, finds its child
 * views by fixed resource ids, and fills them with text and images loaded through Glide. bind must
 * run before the setters, because it adds the layout and then resolves the view fields. Until then
 * the fields are null and the setters do nothing.
 */
package nativead.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenralix.uniads.R;
import com.zenralix.uniads.view.NativeAdStyle;

import java.util.ArrayList;
import java.util.List;

import ads.core.AdEventHandler;
import ads.core.AdUtils;

public abstract class BaseNativeAdView<T> extends RelativeLayout {

    public AdEventHandler adData;
    public NativeAdStyle style;
    public final Context mContext;
    public FrameLayout mediaLayout;
    public FrameLayout adTagLayout;
    public TextView appNameView;
    public TextView descView;
    public ImageView iconView;
    public ImageView imageView;

    public BaseNativeAdView(Context context, AdEventHandler adData, NativeAdStyle style) {
        super(context);
        this.mContext = context;
        this.adData = adData;
        this.style = style;
    }

    /**
     * Entries come in a fixed order and may be null when the layout lacks an id, so callers should
     * expect nulls.
     */
    public List<View> getClickViews() {
        List<View> list = new ArrayList<>();
        list.add(mediaLayout);
        list.add(adTagLayout);
        list.add(appNameView);
        list.add(descView);
        list.add(iconView);
        list.add(imageView);
        return list;
    }

    public void setAppName(String text) {
        if (appNameView != null) {
            appNameView.setText(text);
        }
    }

    public void setDesc(String text) {
        if (descView != null) {
            descView.setText(text);
        }
    }

    /**
     * The context and ad data arguments are unused here. The layout is added before the lookup so
     * that findViewById can reach its children.
     */
    public void bind(Context context, T adapterAdData) {
        addAdLayout();
        findViews();
    }

    /**
     * Any id missing from the added layout leaves its field null, which the null checks in the
     * setters and loadImage tolerate.
     */
    public final void findViews() {
        mediaLayout = findViewById(R.id.uniads_native_medialayout);
        adTagLayout = findViewById(R.id.uniads_native_adtag);
        appNameView = findViewById(R.id.uniads_native_appname);
        descView = findViewById(R.id.uniads_native_desc);
        iconView = findViewById(R.id.uniads_native_icon);
        imageView = findViewById(R.id.uniads_native_img);
    }

    public void addAdLayout() {
        View layout = getAdLayoutView();
        if (layout != null) {
            addView(layout);
        }
    }

    // corner is a radius in dp; 0 or less loads the image without rounded corners
    public final void loadImage(ImageView view, String url, int corner) {
        // A null view or a null or empty url skips the load and leaves the view's visibility
        // unchanged.
        if (view != null && !TextUtils.isEmpty(url)) {
            view.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(url);
            if (corner > 0) {
                requestBuilder.apply(new RequestOptions().optionalTransform(new RoundedCorners(AdUtils.dpToPx(mContext, corner)))).into(view);
            } else {
                requestBuilder.into(view);
            }
        }
    }

    /**
     * Returning null means addAdLayout adds nothing, so findViews leaves every field null.
     */
    public View getAdLayoutView() {
        return null;
    }

    public void setIcon(String text) {
        // Icons get 4 dp rounded corners, while setImg passes 0 so the main image keeps square
        // corners.
        loadImage(iconView, text, 4);
    }

    public void setImg(String url) {
        loadImage(imageView, url, 0);
    }
}
