/*
 * Inflates the guide dialog's content and turns off back-key handling through the inherited
 * blockBackKey. It keeps the confirm and title views in fields and sends confirm clicks to a
 * DialogActionClickListener that holds this dialog and the value 2.
 */
package com.weltelio.server.ctssilver.function.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltelio.server.ctssilver.R;

import app.ui.DialogActionClickListener;

/**
 * Guide dialog view with a confirm button.
 */
public final class GuideDialogView extends BaseDialog {

    public View confirmView;
    public View titleView;

    public GuideDialogView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final View createContentView(@Nullable ViewGroup parent) {
      Context context;
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2114584611,
                        parent, false);
      // Runs each time content is created, before the view is returned to the base class.
      blockBackKey();
              confirmView= view.findViewById(R.id.confirm_btn);

        // findViewById returns null if the layout has no view with this id, and titleView then
        // stays null.
        titleView = view.findViewById(2114519040);
        confirmView.setOnClickListener(new DialogActionClickListener(this, 2));
        return view;
    }

}
