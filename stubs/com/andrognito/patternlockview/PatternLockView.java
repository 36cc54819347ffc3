// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): the Dot cells a drawn pattern is made of.
package com.andrognito.patternlockview;

public class PatternLockView {

    /** One cell of the grid. */
    public static class Dot {
    }
}
