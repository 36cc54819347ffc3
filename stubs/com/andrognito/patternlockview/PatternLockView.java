// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): the view and the Dot cells a drawn
// pattern is made of.
package com.andrognito.patternlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PatternLockView extends View {

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One cell of the grid, by row and column. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
