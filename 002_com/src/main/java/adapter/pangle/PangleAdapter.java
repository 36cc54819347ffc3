package adapter.pangle;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.AdsRequestParams;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdSession;
import ads.core.UniAdsManager;

/**
 * Session for the MOBRAIN provider (the Pangle mediation SDK), made by the manager when that SDK
 * is in the app. The app has no ad kinds for it, so each request is refused and its placement
 * fails at once in the waterfall.
 */
public final class PangleAdapter extends AdSession {
    public PangleAdapter(UniAdsManager manager) {
        super(manager);
        if (getProviderParams() == null)
            Log.e("UniAds", UniAds.AdsProvider.MOBRAIN + " AdsProviderParams not provided");
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.MOBRAIN;
    }

    @Override
    public boolean checkAvailable(UniAds.AdsType type, AdsRequestParams<?> requestParams, UniAdsProto.AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        Log.e("UniAds", UniAds.AdsProvider.MOBRAIN + " serves no " + type);
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleActivity(Activity activity) {
        return false;
    }
}
