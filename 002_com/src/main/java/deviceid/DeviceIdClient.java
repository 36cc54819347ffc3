package deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device's advertising id (OAID) as the phone maker's system hands it out; read once per
 * process. fetch gives null where the system has none.
 */
public final class DeviceIdClient {
    private static volatile Result cached;
    public final Context context;

    public DeviceIdClient(Context context) {
        this.context = context;
    }

    public static final class Result {
        public final String id;

        public Result(String id) {
            this.id = id;
        }
    }

    public Result fetch() {
        if (cached == null) {
            String id = read(context.getContentResolver());
            if (!TextUtils.isEmpty(id)) {
                cached = new Result(id);
            }
        }
        return cached;
    }

    private String read(ContentResolver resolver) {
        // Systems with Huawei's services keep it in the global settings.
        try {
            String id = Settings.Global.getString(resolver, "pps_oaid");
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (Throwable ignored) {
        }
        // Xiaomi's system id provider.
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            return (String) provider.getMethod("getOAID", Context.class)
                    .invoke(provider.getDeclaredConstructor().newInstance(), context);
        } catch (Throwable ignored) {
        }
        // vivo's id content provider.
        try (Cursor cursor = resolver.query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
