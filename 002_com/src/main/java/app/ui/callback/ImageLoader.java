package app.ui.callback;

import android.widget.ImageView;

/**
 * 图片加载接口
 */
public interface ImageLoader {
    /**
     * 在指定的 imageView 上加载 url 图片
     */
    void loadImage(String url, ImageView imageView);
}
