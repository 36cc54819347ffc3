// Stand-in for the Pangle content (DP) widget factory: no widget is created (null) and every card load ends in
// the callback's onError (no fill), posted on the main looper.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

public final class IDPWidgetFactory {
    /** The stand-in never has content to serve. */
    public static final int NO_FILL = -1;

    IDPWidgetFactory() {
    }

    private static void noFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onError(NO_FILL, "no fill: content SDK stand-in serves no content"));
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return null;
    }

    public IDPWidget createGrid(DPWidgetGridParams params) {
        return null;
    }

    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        return null;
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return null;
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return null;
    }

    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        noFill(callback);
    }

    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        noFill(callback);
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        noFill(callback);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        noFill(callback);
    }

    public interface Callback {
        default void onError(int code, String msg) {
        }

        default void onSuccess(IDPElement element) {
        }
    }
}
