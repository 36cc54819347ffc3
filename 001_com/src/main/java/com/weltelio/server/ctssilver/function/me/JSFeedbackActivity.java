/*
 * Runs a feedback form with a content field and a contact field. A TextWatcher on each field calls
 * updateSubmitState after every edit. That enables the submit button at full opacity only while
 * both fields hold text, and dims it to half otherwise. Tapping submit runs canSubmit, which
 * toasts and stops on empty content or no network. When it passes, a BackPressRunnable for this
 * activity is posted to run 500 ms later. onDestroy detaches both watchers that onCreate attached.
 */
package com.weltelio.server.ctssilver.function.me;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.Toaster;

import app.dialog.BackPressRunnable;

public class JSFeedbackActivity extends AppCompatActivity {
    public EditText contentEdit, contactEdit;
    public View submitButton;

    /**
     * Only afterTextChanged does work, so the button state is recomputed once per edit.
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The static helper takes the outer activity explicitly, because this refers to the
            // anonymous watcher here.
            updateSubmitState(JSFeedbackActivity.this);
        }
    };
    public TextWatcher contactWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState(JSFeedbackActivity.this);
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both fields must already be set by onCreate; removal drops the references held by the
        // EditTexts.
        contentEdit.removeTextChangedListener(contentWatcher);
        contactEdit.removeTextChangedListener(contactWatcher);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen layout flag and the transparent status bar are applied before
        // super.onCreate and the content view.
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);

        // The back arrow is sized to icon_size_54, because setCompoundDrawablesRelative uses the
        // drawable's existing bounds.
        int iconSize = (int) getResources().getDimension(R.dimen.icon_size_54);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.icon_back_black);
        drawable.setBounds(0, 0, iconSize, iconSize);
        ((TextView) findViewById(R.id.back_btn)).setCompoundDrawablesRelative(drawable, null, null, null);

        contentEdit = findViewById(R.id.feedback_content_text);
        contactEdit = findViewById(R.id.contact_text);
        findViewById(R.id.back_btn).setOnClickListener((v) -> {
            onBackPressed();
        });
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener((v) -> {
            // The check runs on every tap, even though the watchers may already have disabled the
            // button.
            boolean canSubmit = canSubmit(contentEdit);
            if (!canSubmit) {
                return;
            }
            // The runnable gets this activity and runs after a 500 ms delay through the root
            // view's message queue.
            findViewById(R.id.root).postDelayed(new BackPressRunnable(this), 500);
        });
        contentEdit.addTextChangedListener(contentWatcher);
        contactEdit.addTextChangedListener(contactWatcher);
    }

    /**
     * Returns false and shows one toast on the first failing check. It returns true only when
     * content is non-empty and connectivity reports a network.
     */
    private boolean canSubmit(EditText contentEdit) {
        boolean canSubmit = true;
        if (TextUtils.isEmpty(contentEdit.getText())) {
            canSubmit = false;
            Toaster.showToast(this, R.string.please_input_feedback_content);
        } else if (TextUtils.isEmpty(contentEdit.getText())) {
            canSubmit = false;
            Toaster.showToast(this, R.string.please_input_contact);
        } else {
            boolean connected;
            try {
                // A missing service or any exception while querying counts as disconnected, so a
                // failure blocks submission rather than crashing.
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // A network that is still connecting also passes.
                    connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                } else {
                    connected = false;
                }
            } catch (Exception e) {
                connected = false;
            }
            if (!connected) {
                canSubmit = false;
                Toaster.showToast(this, R.string.network_error);
            }
        }
        return canSubmit;
    }

    public static void updateSubmitState(JSFeedbackActivity activity) {
        // Both texts must be non-empty. For example, content "hi" with an empty contact disables
        // the button and sets alpha to 0.5.
        boolean enable = !TextUtils.isEmpty(activity.contentEdit.getText()) &&
                !TextUtils.isEmpty(activity.contactEdit.getText());
        activity.submitButton.setEnabled(enable);
        if (enable) {
            activity.submitButton.setAlpha(1f);
        } else {
            activity.submitButton.setAlpha(0.5f);
        }
    }
}
