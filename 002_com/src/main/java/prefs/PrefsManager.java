package prefs;

import android.content.Context;

import app.selmerel.PreferenceStorage;

import com.zenralix.mpsp.nano.PreferenceProto;

/**
 * The multi-process preference store: pages of preferences kept in files that all processes of
 * the app share. One store per process, made on first use.
 */
public abstract class PrefsManager {
    private static PrefsManager instance;

    public static synchronized PrefsManager get(Context context) {
        if (instance == null) {
            // While the Application is still attaching its base context it has no application
            // context yet; the context passed in serves then.
            Context appContext = context.getApplicationContext();
            instance = new PreferenceStorage(appContext != null ? appContext : context);
        }
        return instance;
    }

    /**
     * The page that items without a page of their own belong to ("page_default").
     */
    public final PreferenceStore getPreferences() {
        return getEditor("page_default");
    }

    /**
     * The preferences of one page.
     */
    public abstract PreferenceStore getEditor(String page);

    /**
     * Replaces the stored items with the given ones; false when the file could not be written.
     */
    public abstract boolean save(PreferenceProto.PreferenceStorage storage);

    /**
     * Revision of the stored items.
     */
    public abstract long getVersion();

    /**
     * Told on the main thread after the stored items changed in any process.
     */
    public interface Listener {
        void onChanged();
    }
}
