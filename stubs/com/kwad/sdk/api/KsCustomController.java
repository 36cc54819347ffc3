// Stand-in for the Kuaishou ad SDK's privacy controller that apps subclass.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canUseOaid();

    public abstract String getOaid();
}
