/*
 * Mutable holder for app name, version, channel and package, reachable statically.
 */
package app.clean.fragment;

public final class AppInfoHolder {
    public static AppInfoHolder instance;
    public String name;
    public String version;
    public String channel;
    public String packageName;
}
