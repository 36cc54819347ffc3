package rtbcore;

import android.util.Log;

import com.zenralix.matrix.HttpClient;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.RtbProvider;

/**
 * Sends one auction result to the RTB server of the provider's current params.
 */
public final class TTAdPlugin implements Runnable {
    public final RtbProvider provider;
    public final RTBProto.RTBAuctionResultRequest result;

    public TTAdPlugin(RtbProvider provider, RTBProto.RTBAuctionResultRequest result) {
        this.provider = provider;
        this.result = result;
    }

    @Override
    public void run() {
        final UniAdsProto.RTBProviderParams params = provider.rtbParams;
        if (params == null) return;
        try {
            HttpClient.Result response = HttpClient.sendProto(provider.application, params.rtbUrl, result, RTBProto.RTBAuctionResultResponse.class);
            if (!response.hasResult())
                Log.e("UniAds", "RTB auction result not accepted: " + response.message);
        } catch (Throwable t) {
            Log.e("UniAds", "RTB auction result not sent", t);
        }
    }
}
