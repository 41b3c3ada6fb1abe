// Stand-in for FastBle (com.clj.fastble): hex dump of byte arrays for logs.
package com.clj.fastble.utils;

public class HexUtil {
    /** Two lower-case hex digits per byte, separated by a space when addSpace is set. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
            if (addSpace) sb.append(' ');
        }
        return sb.toString().trim();
    }
}
