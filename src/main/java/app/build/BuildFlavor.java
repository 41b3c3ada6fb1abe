package app.build;

/**
 * The product flavour that this build runs as (App sets it at start) and what follows from it:
 * "envFTMS" talks to the machine over Bluetooth FTMS; the "envIvvI" flavours run on a machine with
 * a built-in console (vendor SDK), which is always connected, and "envIvvI_M_Bike" also downloads
 * real-scene videos.
 */
public final class BuildFlavor {
    public static String flavor;

    public static boolean isFtmsEnv() {
        return "envFTMS".equals(flavor);
    }

    public static boolean isBuiltInEnv() {
        return flavor != null && flavor.startsWith("envIvvI");
    }

    public static boolean isAlwaysConnectedEnv() {
        return isBuiltInEnv();
    }

    public static boolean isBleToolbarDisabled() {
        return isBuiltInEnv();
    }

    public static boolean isDisconnectDisabled() {
        return isBuiltInEnv();
    }

    public static boolean supportsDownload() {
        return "envIvvI_M_Bike".equals(flavor);
    }
}
