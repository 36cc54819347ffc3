/*
 * Encodes bytes to standard Base64 characters with '=' padding, using an alphabet built once at
 * class load; a 128-entry reverse table, -1 for characters outside the alphabet, is built
 * alongside.
 */
package com.zenralix.tdsdk.impl;

public final class Base642 {
    public static final char[] alphabet = new char[64];
    public static final byte[] decodeTable;

    static {
        int i3;
        char c;
        char c2;
        // Indices 0-25 get A-Z, 26-51 a-z and 52-61 the digits, leaving i4 at 62 for '+' and 63
        // for '/'.
        int i4 = 0;
        for (c = 'A'; c <= 'Z'; c++) {
            int i5 = i4 + 1;
            alphabet[i4] = c;
            i4 = i5;
        }
        for (c2 = 'a'; c2 <= 'z'; c2++) {
            i3 = i4 + 1;
            alphabet[i4] = c2;
            i4 = i3;
        }
        c2 = '0';
        while (c2 <= '9') {
            i3 = i4 + 1;
            alphabet[i4] = c2;
            i4 = i3;
            c2 = (char) (c2 + 1);
        }
        int i6 = i4 + 1;
        char[] cArr = alphabet;
        cArr[i4] = '+';
        cArr[i6] = '/';
        decodeTable = new byte[128];
        for (i3 = 0; i3 < decodeTable.length; i3++) {
            decodeTable[i3] = (byte) -1;
        }
        for (i3 = 0; i3 < 64; i3++) {
            decodeTable[alphabet[i3]] = (byte) i3;
        }
    }

    public static char[] encode(byte[] content) {
        int contentLen = content.length;
        // number of significant output chars; the rest is '=' padding
        int outputLen = ((contentLen * 4) + 2) / 3;
        // The array length is a multiple of four: 1 input byte gives outputLen 2 in a 4-char
        // array, so two '=' follow; 2 bytes give outputLen 3 and one '='. Empty input returns an
        // empty array.
        char[] output = new char[((contentLen + 2) / 3) * 4];
        int outputIndex = 0;
        int contentIndex = 0;
        while (contentIndex < contentLen) {
            int b0 = content[contentIndex++] & 0xff;
            int b1;
            if (contentIndex < contentLen) {
                b1 = content[contentIndex++] & 0xff;
            } else {
                b1 = 0;
            }
            int b2;
            if (contentIndex < contentLen) {
                b2 = content[contentIndex++] & 0xff;
            } else {
                b2 = 0;
            }
            // Each three-byte group splits into four 6-bit indices; missing bytes count as zero,
            // and positions past outputLen become '=' below.
            int o0 = b0 >>> 2;
            int o1 = (b0 & 3) << 4 | b1 >>> 4;
            int o2 = (b1 & 0xf) << 2 | b2 >>> 6;
            int o3 = b2 & 0x3f;
            output[outputIndex++] = alphabet[o0];
            output[outputIndex++] = alphabet[o1];
            output[outputIndex] = outputIndex < outputLen ? alphabet[o2] : '=';
            outputIndex++;
            output[outputIndex] = outputIndex < outputLen ? alphabet[o3] : '=';
            outputIndex++;
        }
        return output;
    }
}
