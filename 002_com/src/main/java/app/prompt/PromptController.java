/*
 * Shows a titled prompt that reports the selection to a listener, can dismiss itself
 * automatically, and can switch cancelability.
 */
package app.prompt;

import androidx.biometric.auth.AuthPromptHost;

import com.simplemobiletools.commons.views.MyScrollView;

public interface PromptController {
    void showPrompt(String title, SelectionListener listener, MyScrollView scrollView, AuthPromptHost activity, boolean autoDismiss);
    void setCancelable(boolean cancelable);
}
