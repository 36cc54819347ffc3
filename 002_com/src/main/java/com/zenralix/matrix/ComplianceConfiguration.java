package com.zenralix.matrix;

import java.util.Arrays;

/**
 * What the app may do with each kind of device data (Android ID, phone ids, MAC, serial, Wi-Fi,
 * location, package installs) and with network requests before the user agrees. Stored as one
 * byte per policy, in the order of the fields.
 */
public final class ComplianceConfiguration {

    public enum ACTION {
        /** The real data or request. */
        PASS,
        /** The real data or request, and the violation is logged. */
        LOG,
        /** The compliance value, or the restricted request. */
        BLOCK,
        /** An exception. */
        THROW;

        public boolean isPass() {
            return this == PASS || this == LOG;
        }

        public boolean shouldLog() {
            return this == LOG;
        }

        public boolean shouldThrow() {
            return this == THROW;
        }
    }

    /** Thrown where a policy says THROW. */
    public static final class ComplianceException extends RuntimeException {
    }

    /** Every policy blocks. */
    public static final ComplianceConfiguration STRICT = new ComplianceConfiguration(new byte[]{2, 2, 2, 2, 2, 2, 2, 2});
    /** Every policy passes. */
    public static final ComplianceConfiguration RELAXED = new ComplianceConfiguration();

    public ACTION androidIdPolicy = ACTION.PASS;
    public ACTION phonePolicy = ACTION.PASS;
    public ACTION macPolicy = ACTION.PASS;
    public ACTION serialPolicy = ACTION.PASS;
    public ACTION wifiPolicy = ACTION.PASS;
    public ACTION locationPolicy = ACTION.PASS;
    public ACTION packagePolicy = ACTION.PASS;
    public ACTION networkAction = ACTION.PASS;

    public ComplianceConfiguration() {
    }

    public ComplianceConfiguration(ComplianceConfiguration other) {
        this(other.toByteArray());
    }

    /**
     * Bytes that name no action leave the policy at PASS.
     */
    public ComplianceConfiguration(byte[] data) {
        ACTION[] actions = new ACTION[8];
        for (int i = 0; i < actions.length; i++) {
            int value = i < data.length ? data[i] : 0;
            actions[i] = value >= 0 && value < ACTION.values().length ? ACTION.values()[value] : ACTION.PASS;
        }
        androidIdPolicy = actions[0];
        phonePolicy = actions[1];
        macPolicy = actions[2];
        serialPolicy = actions[3];
        wifiPolicy = actions[4];
        locationPolicy = actions[5];
        packagePolicy = actions[6];
        networkAction = actions[7];
    }

    public byte[] toByteArray() {
        ACTION[] actions = {androidIdPolicy, phonePolicy, macPolicy, serialPolicy, wifiPolicy, locationPolicy,
                packagePolicy, networkAction};
        byte[] data = new byte[actions.length];
        for (int i = 0; i < actions.length; i++) {
            data[i] = (byte) actions[i].ordinal();
        }
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComplianceConfiguration
                && Arrays.equals(toByteArray(), ((ComplianceConfiguration) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}
