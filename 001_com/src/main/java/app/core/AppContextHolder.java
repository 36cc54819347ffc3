package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import prefs.PreferenceStore;

/**
 * The application context and what the app's libraries share with it; filled by App.initApp.
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public static Context context;

    /** The "library_app" page of the preference store. */
    public static PreferenceStore preferenceStore;

    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public Context getContext() {
        return context;
    }
}
