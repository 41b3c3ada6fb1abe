/*
 * Holds string constants: a key named after CheckoutInfo and four category labels.
 */
package com.jalmezo.base.data.response;

public final class CheckoutInfoKt {

    public static final String CHECKOUT_INFO = "CheckoutInfo";

    public static final String WORKOUT = "WORKOUT";

    public static final String COURSE = "COURSE";

    public static final String GAME = "GAME";

    public static final String COMPETITION = "COMPETITION";
}
