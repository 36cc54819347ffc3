/*
 * Picks a lock-screen fragment from a brightness flag and a state code, and returns it in a
 * PageInfo with a matching tag and an argument Bundle.
 */
package app.core;

import android.os.Bundle;

import com.weltelio.server.ctssilver.function.locker.LockScreenClockFragment;
import com.weltelio.server.ctssilver.function.locker.LockScreenFragment;
import com.weltelio.server.ctssilver.function.locker.LockerFragment;

import page.PageFactory;
import page.PageFactory.PageInfo;

public final class LockerPageFactory implements PageFactory {

    @Override
    public final PageInfo createPageInfo(boolean bright, final int state) {
        final PageInfo info = new PageInfo();
        info.args = new Bundle();
        // Only state 1 together with bright selects the top locker; for example, state 1 with
        // bright false still falls through to the clock fragment.
        if (state == 1 && bright) {
            info.fragmentClass = LockerFragment.class;
            info.tag = "ScreenLocker2TopFragment";
        } else {
            if (bright) {
                info.fragmentClass = LockScreenFragment.class;
                info.tag = "ScreenLockerFragment";
            } else {
                info.fragmentClass = LockScreenClockFragment.class;
                info.tag = "ScreenLockerNewFragment";
            }
        }

        // The returned args is always a fresh empty Bundle, replacing the one set earlier.
        info.args = new Bundle();
        return info;
    }
}
