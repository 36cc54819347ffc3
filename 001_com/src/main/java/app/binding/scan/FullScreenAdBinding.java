package app.binding.scan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
* @description 全屏广告页的绑定，adView 是加载中转动的图片
*/
public abstract class FullScreenAdBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView adView;

    public FullScreenAdBinding(Object bindingComponent, View root, ImageView adView) {
        super(bindingComponent, root, 0);
        this.adView = adView;
    }
}
