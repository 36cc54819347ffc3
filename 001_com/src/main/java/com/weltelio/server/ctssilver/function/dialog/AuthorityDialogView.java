/*
 * Provides the content for a dialog built on BaseDialog. The constructor removes the frame
 * container's background. createContentView inflates the layout, makes the close button dismiss
 * the dialog, and keeps the action and close views in fields. Callers can then attach their own
 * click handlers through the two setters.
 */
package com.weltelio.server.ctssilver.function.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltelio.server.ctssilver.R;

import app.binding.frame.FrameBinding;

/**
 * Authority dialog view with a close button and an action button.
 */
public final class AuthorityDialogView extends BaseDialog {

    public TextView actionText;
    public View closeButton;

    public AuthorityDialogView(@NonNull Context context) {
        super(context);
        FrameBinding binding = super.binding;
        // The background reset is skipped when the base class has no binding or the binding has no
        // container, so construction never fails here.
        if (binding != null) {
            View container = binding.container;
            if (container != null) {
                container.setBackground(null);
            }
        }
    }

    @NonNull
    @Override
    public final View createContentView(@Nullable ViewGroup parent) {
        // The context is read from parent, so a null parent throws NullPointerException despite
        // the @Nullable mark; callers must pass a real parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(2114584610,
                parent, false);
        // This dismiss handler is the default; setCloseListener replaces it, because closeButton
        // below points at the same close_btn view.
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthorityDialogView.this.dismiss();
            }
        });
        TextView textView2 = (TextView) view.findViewById(R.id.title_text);
        actionText = (TextView) view.findViewById(R.id.action_text);
        closeButton = (View) view.findViewById(R.id.close_btn);
        return view;
    }

    /**
     * Valid only after createContentView has run; until then actionText is null.
     */
    public void setActionListener(View.OnClickListener cl) {
        actionText.setOnClickListener(cl);
    }

    public void setCloseListener(View.OnClickListener cl) {
        closeButton.setOnClickListener(cl);
    }

}
