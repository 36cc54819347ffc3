// Stand-in for ExoPlayer's player control view (not served) under the name the app's click dispatchers use:
// the player it drives, its settings window, and the window's row that turns text tracks off.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.common.collect.ImmutableSet;

public class u7eed extends FrameLayout {
    /** The player, null until one is set. */
    public Player 篇;
    public final PopupWindow 鸭艇;

    public u7eed(Context context) {
        super(context);
        鸭艇 = new PopupWindow(context);
    }

    /** The settings button: opens the settings window. */
    public static void 晴(u7eed view) {
        view.鸭艇.showAsDropDown(view);
    }

    /** A row of the settings window. */
    public final class u7684_2 {
        public final u7eed this$0$ = u7eed.this;
    }

    /** The player's track selection. */
    public interface Player {
        Parameters 可();

        void 三(Parameters parameters);
    }

    /** Track selection settings: the track types that are turned off. */
    public static final class Parameters {
        public final ImmutableSet<Integer> 利;

        public Parameters(ImmutableSet<Integer> disabledTrackTypes) {
            this.利 = disabledTrackTypes;
        }

        public Builder 晴() {
            return new Builder(利);
        }

        public static final class Builder {
            private ImmutableSet<Integer> disabledTrackTypes;

            Builder(ImmutableSet<Integer> disabledTrackTypes) {
                this.disabledTrackTypes = disabledTrackTypes;
            }

            public Builder 续(ImmutableSet<Integer> disabledTrackTypes) {
                this.disabledTrackTypes = disabledTrackTypes;
                return this;
            }

            public Parameters 晴() {
                return new Parameters(disabledTrackTypes);
            }
        }
    }
}
