package page;

import android.os.Bundle;

/**
 * Picks the fragment the lock screen host shows, by screen brightness and state.
 */
public interface PageFactory {
    PageInfo createPageInfo(boolean bright, int state);

    final class PageInfo {
        public Class fragmentClass;
        public String tag;
        public Bundle args;
    }
}
