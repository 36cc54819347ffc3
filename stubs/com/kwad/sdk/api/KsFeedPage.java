// Stand-in for a Kuaishou content feed page (the stand-in load manager never returns one).
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsFeedPage {
    Fragment getFragment();
}
