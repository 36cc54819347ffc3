package deviceid;

import android.content.Context;

import com.jalritec.module_base.BuildChannelUtils;

import app.device.info.DeviceInfoBuilder;

/**
 * Puts the ids the device headers carry into DeviceInfoBuilder.distinctIds: the device id
 * ("key_distinct_id") and the build channel ("key_channel").
 */
public final class DeviceIdLoader {
    public static void load(Context context) {
        DeviceIdClient.Result result = new DeviceIdClient(context).fetch();
        synchronized (DeviceInfoBuilder.distinctIds) {
            if (result != null) {
                DeviceInfoBuilder.distinctIds.put("key_distinct_id", result.id);
            }
            if (!BuildChannelUtils.channel.isEmpty()) {
                DeviceInfoBuilder.distinctIds.put("key_channel", BuildChannelUtils.channel);
            }
        }
    }
}
