package rtbcore;

import android.content.Context;

import com.zenralix.uniads.proto.nano.RTBProto;

import java.util.HashMap;

/**
 * The catch-all prices fetched from catchAllUrl, kept in memory by key.
 */
public final class ResultAdapter {
    public final Context context;
    public volatile String catchAllUrl;
    private final HashMap<String, RTBProto.RTBCatchAllPriceResponse> responses = new HashMap<>();

    public ResultAdapter(Context context, String catchAllUrl) {
        this.context = context;
        this.catchAllUrl = catchAllUrl;
    }

    public synchronized RTBProto.RTBCatchAllPriceResponse get(String key) {
        return responses.get(key);
    }

    public synchronized void put(String key, RTBProto.RTBCatchAllPriceResponse response) {
        responses.put(key, response);
    }
}
