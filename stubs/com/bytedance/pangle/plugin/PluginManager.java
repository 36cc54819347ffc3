// Stand-in for the Pangle plugin registry: no plugin is installed, so the registry stays empty.
package com.bytedance.pangle.plugin;

import java.util.HashMap;
import java.util.Map;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> mPlugins = new HashMap<>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String name) {
        synchronized (mPlugins) {
            return mPlugins.get(name);
        }
    }
}
