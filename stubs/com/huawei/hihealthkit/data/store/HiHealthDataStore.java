// Stand-in for Huawei HiHealth Kit (not served): there is no Huawei Health app or watch here, so
// reading the heart rate answers at once that the service is unavailable and sends no readings.
package com.huawei.hihealthkit.data.store;

import android.content.Context;

public class HiHealthDataStore {
    /** State code of "Huawei Health not installed". */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static void startReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(SERVICE_UNAVAILABLE);
    }

    public static void stopReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(SERVICE_UNAVAILABLE);
    }
}
