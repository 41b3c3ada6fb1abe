/*
 * Does double addition and subtraction in BigDecimal, built from each value's shortest decimal
 * string, and rounds the exact result back to double.
 */
package com.garvefen.base.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles (0.1 + 0.2 is 0.3).
 */
public final class ArithUtil {
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 0.3 - 0.1 gives 0.2 here, not 0.19999999999999998.
     */
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
