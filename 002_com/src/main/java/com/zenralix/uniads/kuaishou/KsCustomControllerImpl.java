/*
 * Supplies the Kuaishou SDK with a custom controller that reports the identifier as not usable yet
 * still returns one, read through SystemInfo from the holder's application.
 */
package com.zenralix.uniads.kuaishou;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsCustomController;
import com.zenralix.matrix.SystemInfo;

public final class KsCustomControllerImpl extends KsCustomController {
    public final AdsContextHolder owner;
    public KsCustomControllerImpl(@NonNull AdsContextHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean canUseOaid() {
        return false;
    }

    @Override
    public String getOaid() {
        return SystemInfo.getIdentifier(owner.manager.application);
    }
}
