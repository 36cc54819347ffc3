// Stand-in for a Pangle plugin entry (none is ever registered).
package com.bytedance.pangle.plugin;

public final class Plugin {
    private final String name;
    private final int version;
    private final boolean loaded;

    Plugin(String name, int version, boolean loaded) {
        this.name = name;
        this.version = version;
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "Plugin{" + name + ", version=" + version + ", loaded=" + loaded + "}";
    }
}
