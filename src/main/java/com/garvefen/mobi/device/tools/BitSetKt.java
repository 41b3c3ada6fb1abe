package com.garvefen.mobi.device.tools;

import java.util.BitSet;

public final class BitSetKt {
    // The bit at position (bit - 1) is read as a sign flag, the other bits as the magnitude
    public static final int toInt(BitSet $this$toInt, int bit) {
        int result = 0;
        boolean symbol = false;
        int bitLength = $this$toInt.length();
        // length() is one past the highest set bit. Example: bits 0, 2 and 3 with bit = 4 give -(1
        // + 4) = -5.
        for (int i = 0; i < bitLength; i++) {
            // bit is 1-based; if bit is 0 no sign is read and every bit counts toward the
            // magnitude.
            if (i == bit - 1) {
                symbol = $this$toInt.get(bit - 1);
            } else {
                result += $this$toInt.get(i) ? 1 << i : 0;
            }
        }
        if (symbol) {
            return -1 * result;
        }
        return result;
    }
}
