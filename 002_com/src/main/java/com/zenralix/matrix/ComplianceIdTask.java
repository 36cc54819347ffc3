/*
 * Obtains a compliance ID and stores it through ComplianceManager.storageManager, trying three
 * sources in order. First it sends a ComplianceIdRequest to url up to three times, sleeping after
 * each IOException. Next it falls back to a 16-hex-digit MD5 prefix of the device identifier. Last
 * it uses a random 64-bit hex value. Whichever source succeeds, the disable_android_id flag is
 * then reset to false. ComplianceManager.init must have run first, since storageManager is null
 * until then.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.matrix.nano.MatrixProto;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

public final class ComplianceIdTask implements Runnable {
    public final Context context;
    public final String url;

    public ComplianceIdTask(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void run() {
        // A null url skips the network step and goes straight to the local fallbacks.
        if (url != null) {
            for (int i = 0; i < 3; i++) {
                MatrixProto.ComplianceIdRequest body = new MatrixProto.ComplianceIdRequest();
                try {
                    MatrixProto.ComplianceIdResponse response = (MatrixProto.ComplianceIdResponse) HttpClient.sendProto(
                            context, url, body, MatrixProto.ComplianceIdResponse.class).body;
                    String uuid = response.complianceId;
                    ComplianceManager.storageManager.saveComplianceValue(uuid);
                    MatrixPrefs.resetAndroidIdFlag(context);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    //noinspection BusyWait
                    SystemClock.sleep((long) (1000 * Math.pow(2.0, i)));
                }
            }
        }
        try {
            String md5;
            String identifier = SystemInfo.getIdentifier(context);
            // An empty identifier, including the empty string getIdentifier returns on failure,
            // skips hashing and leads to the random value.
            if (!TextUtils.isEmpty(identifier)) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(identifier.getBytes(StandardCharsets.UTF_8));
                byte[] digest = messageDigest.digest();
                // %032x pads the unsigned digest to 32 hex digits, so leading zero bytes are kept.
                // substring(0, 16) keeps the digits of the first 8 digest bytes.
                md5 = String.format(Locale.ROOT, "%032x", new BigInteger(1, digest)).substring(0, 16);
                ComplianceManager.storageManager.saveComplianceValue(md5);
                MatrixPrefs.resetAndroidIdFlag(context);
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The value is printed in base 16 with no zero padding, so it can be shorter than 16
        // digits. For example, a value below 2^60 gives at most 15 digits.
        String randomHex = new BigInteger(64, new Random()).toString(16);
        ComplianceManager.storageManager.saveComplianceValue(randomHex);
        MatrixPrefs.resetAndroidIdFlag(context);
    }
}
