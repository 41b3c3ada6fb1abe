// Stand-in for Huawei HiHealth Kit (not served): the listener of a real-time reading.
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {
    void onResult(int state);

    void onChange(int errCode, String value);
}
