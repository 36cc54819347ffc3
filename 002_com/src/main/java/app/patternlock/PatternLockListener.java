/*
 * Callbacks for pattern drawing: started, in progress, a finished pattern given as a list of dots,
 * and cleared.
 */
package app.patternlock;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockListener {

    public void onPatternStarted();

    public void onPatternProgress();

    public void onPatternDetected(List<PatternLockView.Dot> pattern);

    public void onPatternCleared();
}
