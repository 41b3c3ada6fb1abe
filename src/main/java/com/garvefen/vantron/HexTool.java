/*
 * Converts between bytes, integers and hex text through a singleton. It can parse one hex string
 * into a byte, turn a non-negative int into uppercase hex padded to at least two digits, and
 * render a byte array as lowercase two-digit hex pairs.
 */
package com.garvefen.vantron;

import kotlin.text.CharsKt;

public final class HexTool {

    public static final HexTool INSTANCE = new HexTool();

    private HexTool() {
    }

    public final byte hexToByte(String inHex) {
        CharsKt.checkRadix(16);
        // The cast keeps only the low 8 bits, so "FF" gives 255, stored as -1. Non-hex input
        // throws NumberFormatException.
        return (byte) Integer.parseInt(inHex, 16);
    }

    public final String dexToHex(int i) {
        StringBuilder sb = new StringBuilder();
        // Zero is handled separately because the loop below would produce no digits for it.
        if (i == 0) {
            sb.append("00");
        } else {
            // Builds digits least significant first by prepending each one. For example, 255 gives
            // F and then F, producing "FF", and 256 gives "100". A negative input skips the loop
            // and returns an empty string.
            while (i > 0) {
                int digit = i % 16;
                switch (digit) {
                    case 10:
                        sb.insert(0, 'A');
                        break;
                    case 11:
                        sb.insert(0, 'B');
                        break;
                    case 12:
                        sb.insert(0, 'C');
                        break;
                    case 13:
                        sb.insert(0, 'D');
                        break;
                    case 14:
                        sb.insert(0, 'E');
                        break;
                    case 15:
                        sb.insert(0, 'F');
                        break;
                    default:
                        sb.insert(0, digit);
                        break;
                }
                i /= 16;
            }
        }
        // Pads a single digit, so 5 becomes "05".
        if (sb.length() == 1) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    public final String formatHexString(byte[] bytes, boolean withSpace) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 reads the byte as unsigned, so -1 becomes "ff" instead of a
            // negative value.
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            sb.append(hexString);
            if (withSpace) {
                sb.append(" ");
            }
        }
        String text = sb.toString();
        // Trim leading and trailing whitespace.
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // First advances start past characters at or below a space, then moves end back the same
        // way. This drops the trailing space left when withSpace is true, so "0a ff " becomes "0a
        // ff".
        while (start <= end) {
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }
}
