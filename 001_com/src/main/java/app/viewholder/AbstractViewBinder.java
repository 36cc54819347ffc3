/*
 * Base for classes that look up child views of one root view; subclasses bind their fields in
 * initViews.
 */
package app.viewholder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.Objects;

abstract public class AbstractViewBinder {

    @NonNull
    public View view;

    public AbstractViewBinder(@NonNull View view) {
        this.view = view;
        // initViews runs inside this constructor, before any subclass field initializers, so it
        // must not rely on them.
        initViews();
    }

    public abstract void initViews();

    @NonNull
    public final <T extends View> T findView(@IdRes int id) {
        // Throws NullPointerException when no view with the id exists under view, instead of
        // returning null.
        return Objects.requireNonNull(view.findViewById(id));
    }

}
