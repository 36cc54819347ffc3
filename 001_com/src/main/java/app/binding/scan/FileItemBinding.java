package app.binding.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
* @description 文件列表项的绑定：图标、选择框、文件名和信息
*/
public abstract class FileItemBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    public FileItemBinding(Object bindingComponent, View root, ImageView ivCheck, ImageView ivIcon, TextView tvInfo, TextView tvName) {
        super(bindingComponent, root, 0);
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }
}
