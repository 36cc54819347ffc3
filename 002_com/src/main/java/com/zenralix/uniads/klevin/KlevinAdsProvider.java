/*
 * Connects the Klevin SDK to the UniAds manager as an AdSession. Construction first checks the SDK
 * version, then registers the skip_video and reward_verify extension listener types, then runs
 * reset, which reads the provider parameters and starts KlevinManager with an app id, a network
 * type and a file provider. handleActivity and handleIntent return true only for classes under the
 * Klevin ad view package.
 */
package com.zenralix.uniads.klevin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;

import java.util.HashMap;

import ads.core.AdSession;
import ads.core.UniAdsManager;

import uniads.KlevinAdapter;

public final class KlevinAdsProvider extends AdSession {

    public KlevinAdsProvider(UniAdsManager u) {
        super(u);
        // Runs before anything else, so an unsupported SDK makes construction fail with an
        // AssertionError before any extension is registered or init is attempted.
        checkSdkVersion();
        HashMap map = UniAdsExtensions.sExtensions;
        UniAdsExtensions.registerExtension("skip_video", UniAdsExtensions.AdsEventListener.class);
        UniAdsExtensions.registerExtension("reward_verify", UniAdsExtensions.RewardVerifyListener.class);
        reset();
    }

    public static void checkSdkVersion() {
        if (TextUtils.equals("1.5.0.28", KlevinAdapter.getVersion())) {
            return;
        }
        throw new AssertionError(
                "UniAds not support Klevin SDK(" + KlevinAdapter.getVersion() + ")");
    }

    @Override
    public final String getName2() {
        return "Klevin SDK(1.5.0.28)";
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.KLEVIN;
    }

    @Override
    public final void reset() {
        UniAdsProto.AdsProviderParams providerParams = getProviderParams();
        // Without parameters there is no app id to pass, so the SDK is left uninitialized and only
        // an error is logged.
        if (providerParams == null) {
            Log.e("UniAds", UniAds.AdsProvider.KLEVIN + " AdsProviderParams not provided, abort");
            return;
        }
        initKlevin(providerParams);
    }

    public final void initKlevin(UniAdsProto.AdsProviderParams adsProviderParams) {
        UniAdsProto.KlevinProviderParams klevinProviderParams;
        // providerParams is read as Klevin parameters only when providerCase_ is 11; any other
        // case leaves the local null.
        if (adsProviderParams.providerCase_ == 11) {
            klevinProviderParams = (UniAdsProto.KlevinProviderParams) adsProviderParams.providerParams;
        } else {
            klevinProviderParams = null;
        }
        UniAdsProto.KlevinProviderParams klevinProviderParams2 = klevinProviderParams;
        // A default-constructed KlevinProviderParams supplies the network type when none were
        // given, so init still goes ahead.
        if (klevinProviderParams2 == null) {
            Log.e("UniAds", "KlevinProviderParams is null, using default instead");
            klevinProviderParams2 = new UniAdsProto.KlevinProviderParams();
        }
        // The app id comes from the general provider params name, not from the Klevin-specific
        // params; the init result is delivered to KlevinInitListener.
        KlevinManager.init(this.application, new KlevinConfig.Builder().appId(adsProviderParams.name).networkType(klevinProviderParams2.networkType).setFileProvider("com.zenralix.external.klevin.KlevinFileProvider").build(), new KlevinInitListener());
    }

    @Override
    public final boolean checkAvailable(UniAds.AdsType adsType, AdsRequestParams<?> request, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        Log.e("UniAds", "KlevinADManager initialization failed");
        return false;
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        // Matches on the runtime class name, so any activity in com.tencent.klevin.ads.view or one
        // of its subpackages counts as handled.
        return activity.getClass().getName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        ComponentName component = intent.getComponent();
        // False when the intent has no explicit component or no class name; otherwise true only
        // for a class under the Klevin ad view prefix, e.g. com.tencent.klevin.ads.view.X gives
        // true.
        return (component == null || component.getClassName() == null || !component.getClassName().startsWith("com.tencent.klevin.ads.view.")) ? false : true;
    }
}
