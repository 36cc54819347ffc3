/*
 * Holds one hook per kind of device data in static fields, builds the hooks once per process, and
 * pushes a ComplianceConfiguration into each, grouped by policy: Android ID, Wi-Fi, MAC, location,
 * phone, serial and package. The configuration is kept as bytes under the key configuration in the
 * compliance store. A listener on that store keeps memory in step: a changed configuration is
 * reapplied, and keys compliance_X and is_real_X update the value and flag of the hook whose item
 * is X. init must run before applyConfiguration, saveConfiguration or any reader of
 * complianceConfig, since those fields are null until then.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import device.probe.AllCellInfoHook;
import device.probe.AndroidIdHook;
import device.probe.BssidHook;
import device.probe.CellLocationHook;
import device.probe.DeviceProbe;
import device.probe.ImeiHook;
import device.probe.ImsiHook;
import device.probe.IntentFilterHook;
import device.probe.LastKnownLocationHook;
import device.probe.LocationUpdateHook;
import device.probe.MacHook;
import device.probe.PackageSessionHook;
import device.probe.RssiHook;
import device.probe.ScanResultsHook;
import device.probe.SerialHook;
import device.probe.SingleUpdateHook;
import device.probe.SsidHook;
import prefs.PreferenceStore;
import prefs.PrefsManager;
import app.selmerel.ProtoPreferences;

/**
 * 隐私合规管理类
 */
public final class ComplianceManager {

    /**
     * Also serves as the once-only marker: init builds the hooks only while this is null.
     */
    public static AndroidIdHook storageManager;
    public static BssidHook crashReporter;
    public static RssiHook networkCollector;
    public static CellLocationHook deviceCollector;
    public static SerialHook sensorCollector;
    public static ImeiHook appCollector;
    public static ImsiHook permissionCollector;
    public static PackageSessionHook settings;
    public static LastKnownLocationHook identifierCollector;
    public static AllCellInfoHook logger;
    public static ScanResultsHook adCollector;
    public static MacHook eventSender;
    public static SsidHook policyManager;
    public static SingleUpdateHook reporter;
    public static IntentFilterHook sessionTracker;
    public static LocationUpdateHook locationCollector1;
    /**
     * The last configuration applied; saveConfiguration compares against it to skip writes that
     * would change nothing.
     */
    public static ComplianceConfiguration complianceConfig;
    /**
     * Maps each probe's item name to the probe, so the listener can route a key suffix to it.
     */
    public static HashMap complianceTasks;
    public static SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    static {
        // Loads the native library matrix when the class is first initialized; if the library
        // cannot be loaded, class initialization fails.
        System.loadLibrary("matrix");
        complianceTasks = new HashMap();
        preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String string) {
                if (TextUtils.equals(string, "configuration")) {
                    // The cast relies on the listener being registered only on a PreferenceStore,
                    // which is what init does.
                    byte[] data = ((PreferenceStore) sharedPreferences).getBytes(string, null);
                    if (data != null) {
                        // Rebuilding from the stored bytes lets a configuration written elsewhere
                        // take effect here as well.
                        ComplianceManager.applyConfiguration(new ComplianceConfiguration(data));
                    }
                    return;
                }
                if (string.startsWith("compliance_")) {
                    // For a key compliance_X the item is X. Items with no registered probe are
                    // ignored.
                    String item = string.substring("compliance_".length());
                    DeviceProbe probe =
                            (DeviceProbe) ComplianceManager.complianceTasks.get(item);
                    if (probe != null) {
                        probe.complianceValue =
                                probe.readComplianceValue((PreferenceStore) sharedPreferences, string);
                    }
                    return;
                }
                if (string.startsWith("is_real_")) {
                    String item = string.substring("is_real_".length());
                    DeviceProbe d =
                            (DeviceProbe) ComplianceManager.complianceTasks.get(item);
                    if (d != null) {
                        // A missing key reads as false.
                        d.isReal = sharedPreferences.getBoolean(string, false);
                    }
                }
            }
        };
    }

    /**
     * Routes each policy to the hooks that read that kind of data. The Wi-Fi policy goes to four
     * hooks, location to five, phone to two and package to two. Every hook field must already be
     * set, so a call before init throws NullPointerException.
     */
    public static void applyConfiguration(ComplianceConfiguration conf) {
        storageManager.applyConfig(conf.androidIdPolicy);
        policyManager.applyConfig(conf.wifiPolicy);
        crashReporter.applyConfig(conf.wifiPolicy);
        networkCollector.applyConfig(conf.wifiPolicy);
        adCollector.applyConfig(conf.wifiPolicy);
        eventSender.applyConfig(conf.macPolicy);
        logger.applyConfig(conf.locationPolicy);
        deviceCollector.applyConfig(conf.locationPolicy);
        identifierCollector.applyConfig(conf.locationPolicy);
        locationCollector1.applyConfig(conf.locationPolicy);
        reporter.applyConfig(conf.locationPolicy);
        appCollector.applyConfig(conf.phonePolicy);
        permissionCollector.applyConfig(conf.phonePolicy);
        sensorCollector.applyConfig(conf.serialPolicy);
        settings.applyConfig(conf.packagePolicy);
        sessionTracker.applyConfig(conf.packagePolicy);
        // Recorded only after every hook has accepted its policy.
        complianceConfig = new ComplianceConfiguration(conf);
    }

    /**
     * Installs the hooks once per process, then applies the saved configuration, if any, else the
     * given one; the Android ID policy is always the given one's.
     */
    public static synchronized void init(Context context, ComplianceConfiguration conf) {
        PreferenceStore prefs = PrefsManager.get(context).getEditor("compliance");
        if (storageManager == null) {
            // The assignments inside the array initializer set the static fields and also collect
            // the probes for the loop below.
            DeviceProbe[] probes = {storageManager = new AndroidIdHook(), crashReporter = new BssidHook(),
                    networkCollector = new RssiHook(), deviceCollector = new CellLocationHook(),
                    sensorCollector = new SerialHook(), appCollector = new ImeiHook(), permissionCollector = new ImsiHook(),
                    settings = new PackageSessionHook(), identifierCollector = new LastKnownLocationHook(),
                    logger = new AllCellInfoHook(), adCollector = new ScanResultsHook(), eventSender = new MacHook(),
                    policyManager = new SsidHook(), reporter = new SingleUpdateHook(),
                    sessionTracker = new IntentFilterHook(), locationCollector1 = new LocationUpdateHook()};
            for (DeviceProbe probe : probes) {
                // Each probe loads its saved state from the compliance store before it is indexed
                // by its item name.
                probe.load(prefs);
                complianceTasks.put(probe.item, probe);
            }
            // Registered in the same once-only block as hook creation, so repeated init calls add
            // no duplicate listener.
            prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
        }
        byte[] saved = prefs.getBytes("configuration", null);
        // Saved bytes take priority over the argument, for example a configuration that
        // saveConfiguration stored in an earlier launch.
        ComplianceConfiguration applied = new ComplianceConfiguration(saved != null ? new ComplianceConfiguration(saved) : conf);
        // The Android ID policy is never taken from storage; it always comes from the caller.
        applied.androidIdPolicy = conf.androidIdPolicy;
        applyConfiguration(applied);
    }

    public static void saveConfiguration(Context context, ComplianceConfiguration conf) {
        // Copying in the current Android ID policy keeps that policy out of the comparison, so
        // this method can never change it; only init sets it.
        conf.androidIdPolicy = complianceConfig.androidIdPolicy;
        // An equal configuration is neither reapplied nor written.
        if (!conf.equals(complianceConfig)) {
            applyConfiguration(conf);
            PreferenceStore prefs = PrefsManager.get(context).getEditor("compliance");
            PreferenceStore.PreferenceEditor editor = prefs.edit();
            byte[] value = conf.toByteArray();
            ((ProtoPreferences.Editor) editor).putBytesItem("configuration", value);
            ((ProtoPreferences.Editor) editor).commitChanges();
        }
    }
}
