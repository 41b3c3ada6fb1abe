/*
 * Client facade that binds to an external health service over Android binder. It offers
 * asynchronous calls for saving, deleting and querying samples, reading profile values and
 * authorization status, exchanging data with wearables and streaming live readings. Each public
 * call queues a task on one single-thread executor; that task first runs bindService, which blocks
 * for up to five seconds until onServiceConnected publishes the remote IHiHealthKitEx, and reports
 * a failure code if no interface arrived. Otherwise caller samples are converted into
 * HiHealthKitData and the remote method is invoked with the context's out-of-band data, while a
 * callback stub converts the reply and hands it to the caller's callback or listener. The remote
 * interface, the per-sample latch of one-by-one saving and the static context are shared between
 * executor tasks and the connection callbacks, and onServiceDisconnected clears the interface so
 * that the next task binds again.
 */
package com.huawei.hihealth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hihealth.device.HiHealthDeviceInfo;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealthkit.auth.IAuthorizationListener;
import com.huawei.hihealthkit.auth.IDataAuthStatusListener;
import com.huawei.hihealthkit.context.OutOfBandContext;
import com.huawei.hihealthkit.context.OutOfBandData;
import com.huawei.hihealthkit.data.HiHealthData;
import com.huawei.hihealthkit.data.HiHealthPointData;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;
import com.huawei.hihealthkit.data.type.HiHealthDataType;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.text.TextHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hihealth Kit interface
 *
 */
public class HiHealthKitExtendApi implements ServiceConnection {
    /**
     * Set to true only while saveSamplesOneByOne is blocked on mLatch for a single sample. It is
     * volatile because onServiceDisconnected reads it on another thread to decide whether it
     * should release that wait.
     */
    private volatile boolean mIsWorking = false;

    /**
     * Map key under which each sequence item carries a chunk of compressed detail text.
     * SequenceDataProxy joins these chunks across all batches and strips the key from the metadata
     * set it finally returns.
     */
    private static final String KEY_SEQUENCE_DETAIL = "detail_data";

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. querySleepWakeTime allows a
     * window of at most four of these, which is 345,600,000 ms.
     */
    private static final long DAYS_IN_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Upper bound on the list size for saveSamples and deleteSamples. A list of 21 items is
     * rejected with code 2 before any conversion or remote call, while a list of exactly 20 is
     * accepted.
     */
    private static final int MAX_SAMPLES_SIZE = 20;

    /**
     * Seconds that saveSamplesOnce waits for the batch reply before it reports whatever code and
     * message it has at that point.
     */
    private static final int SAVE_WAIT_TIME = 3;

    /**
     * handle ecg class
     */
    public class SequenceDataProxy extends IDataReadResultListener.Stub {
        /**
         * Accumulates every batch the service delivers for one sequence query, in arrival order.
         * It is read only after the final batch: the item at index 0 supplies both the expected
         * detail length and the metadata, and every item may contribute a detail chunk.
         */
        public final List<HiHealthKitData> allData = new ArrayList<>(DEFAULT_LIST_SIZE);

        private ResultCallback callback;

        /**
         * Destination of the decompressed details. It is closed by handleSequenceDetails once
         * decompression is attempted, or by the stream-taking execQuery when the remote call
         * itself throws and no batch will ever arrive.
         */
        private OutputStream outputStream;

        /**
         * One proxy serves as the remote listener for exactly one sequence query. It takes over
         * the caller's output stream and reports to the callback once the last batch arrives or as
         * soon as an error code is received.
         */
        public SequenceDataProxy(OutputStream os, ResultCallback cb) {
            this.outputStream = os;
            this.callback = cb;
        }

        /**
         * Closes quietly: a null stream is skipped and an IOException is only logged, so a cleanup
         * failure cannot turn into an exception on the binder thread that delivers results.
         */
        private void closeStream(Closeable stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e("HiHealthKitExtend", e.getMessage());
                }
            }
        }

        /**
         * Builds the single-element result from the first batch item only. Its map, minus the
         * detail text that has already gone to the stream, becomes a HiHealthSetData with the same
         * type and time range, and any device fields are reattached through setDeviceInfo. Items
         * after index 0 contribute only their detail chunks and leave no trace in this result.
         */
        private List handleMetaData() {
            List resultData = new ArrayList(1);
            HiHealthKitData kitData = allData.get(0);
            // recreate a set from map
            Map map = kitData.getMap();
            // Removing the key keeps the possibly large compressed text out of the returned set,
            // which then holds only the remaining metadata fields.
            map.remove(KEY_SEQUENCE_DETAIL);
            HiHealthSetData healthData =
                    new HiHealthSetData(kitData.getType(), map, kitData.getStartTime(), kitData.getEndTime());
            // set device info
            setDeviceInfo(kitData, healthData);
            resultData.add(healthData);
            return resultData;
        }

        /**
         * Joins the detail chunks of all items in order and checks the total character count
         * against the long stored under "size" in the first item. For example, chunks of 3 and 2
         * characters with a size of 5 pass, while a size of 6 returns false and onResult then
         * reports code 4. On a match the joined text is passed to HiZipUtil.uncompress together
         * with the output stream.
         */
        private boolean handleSequenceDetails() {
            StringBuilder sb = new StringBuilder();
            for (HiHealthKitData kitData : allData) {
                Map map = kitData.getMap();
                // Items without the key are skipped, so a batch may carry metadata only and still
                // be counted in allData.
                if (map.containsKey(KEY_SEQUENCE_DETAIL)) {
                    String details = (String) map.get(KEY_SEQUENCE_DETAIL);
                    sb.append(details);
                }
            }
            // Index 0 exists here because onResult calls this method only after checking that
            // allData is not empty.
            if (sb.length() != allData.get(0).getLong(DATA_INFO_SIZE)) {
                return false;
            }

            // The finally block closes the stream whether decompression completes or throws; an
            // IOException becomes a false return, which onResult reports as code 4.
            try {
                HiZipUtil.uncompress(sb.toString(), outputStream);
            } catch (IOException e) {
                Log.i("HiHealthKitExtend", "enter query ecgData IOException");
                return false;
            } finally {
                // clear
                closeStream(outputStream);
            }
            return true;
        }

        /**
         * Appends a batch, ignoring null or empty lists, and reports whether the service marked it
         * as the last one. Only isFinished == 1 counts as finished, so any other value keeps the
         * proxy waiting; an empty final batch still returns true and leaves onResult to decide
         * from what was gathered earlier.
         */
        private boolean packageDivideData(List<HiHealthKitData> datas, int isFinished) {
            if (datas != null && !datas.isEmpty()) {
                allData.addAll(datas);
            }
            // 0:not finished, 1:finished
            if (isFinished != 1) {
                return false;
            }
            return true;
        }

        /**
         * On success
         *
         * @param datas datas get from query
         */
        @Override
        public void onResult(List datas, int errCode, int isFinished) {
            Log.i("HiHealthKitExtend", "enter KitAPI execQuery ecgData onSuccess");
            // A nonzero code ends the query at once and discards any batches gathered so far.
            // filterResultCode with sample type 0 keeps 1, 1001 and 1002 and turns every other
            // nonzero code into 4.
            if (errCode != 0) {
                Log.i("HiHealthKitExtend", "allData is Empty");
                notifyCallback(callback, filterResultCode(errCode, 0), null);
                return;
            }
            // Intermediate batches return here without any callback; the caller hears nothing
            // until the batch with isFinished == 1.
            if (!packageDivideData(datas, isFinished)) {
                return;
            }
            // Reached only after the final batch. A complete sequence writes its details to the
            // stream first and then returns one metadata set with code 0.
            if (!allData.isEmpty()) {
                Log.i("HiHealthKitExtend", TextHelper.stringBuilder("data size =").append(allData.size())
                        .append(", error code = ").append(errCode).toString());
                if (!handleSequenceDetails()) {
                    Log.e("HiHealthKitExtend", "sequenceDetail unmatched size");
                    // A length mismatch or a decompression failure reports code 4 without any
                    // result.
                    callback.onResult(4, null);
                    return;
                }
                List result = handleMetaData();
                callback.onResult(0, result);
            } else {
                // Finished but nothing was ever received. errCode is 0 on this path, so
                // filterResultCode(0, 0) yields 0 and the callback receives code 0 with a null
                // result.
                Log.i("HiHealthKitExtend", "allData is Empty");
                notifyCallback(callback, filterResultCode(errCode, 0), null);
            }
        }
    }

    private static final String TAG = "HiHealthKitExtend";

    /**
     * Maximum time in milliseconds that bindService blocks waiting for onServiceConnected. After
     * 5000 ms the task goes on and finds mApiAidl still null.
     */
    private static final int TIME_BIND_SERVICE = 5000;

    /**
     * Initial capacity for result and conversion lists only; the lists still grow past it.
     */
    private static final int DEFAULT_LIST_SIZE = 10;

    private static final int SECOND_INDEX = 1;

    /**
     * Code the service sends for a successful heart-rate change and for the final result of
     * heart-rate and RRI requests. It is translated to 0 for the caller, and any other code to 4.
     */
    private static final int READ_HEART_RATE_SUCCESS = 100000;

    /**
     * This key and KEY_WRITE_TYPES name the int arrays in the map that getDataAuthStatusEx
     * receives from the service.
     */
    private static final String KEY_READ_TYPES = "readTypes";

    private static final String KEY_WRITE_TYPES = "writeTypes";

    private static final int GET_ABILITY_WAIT_TIME = 200;

    /**
     * Guards the hand-off of mApiAidl between the binding task and the connection callback:
     * onServiceConnected notifies on it, while the executor thread waits on it.
     */
    private static final Object BIND_LOCK = new Object();

    /**
     * Serializes whole bind attempts, so only one thread at a time checks mApiAidl and calls
     * bindService.
     */
    private static final Object LOCK = new Object();

    private static final String DATA_INFO_IS_FINISHED = "is_finished";

    /**
     * Key, in the first sequence item, of the expected total length of the joined detail text.
     */
    private static final String DATA_INFO_SIZE = "size";

    /**
     * Chunk size for large writes to a wearable: 50 × 1024 = 51,200 bytes per remote call.
     */
    private static final int DEFAULT_TRANSMISSION_SIZE = 50 * 1024;

    /**
     * Every public call and the initial bind run here one at a time, in submission order. A task
     * that blocks, such as one-by-one saving waiting on each reply or a bind waiting five seconds,
     * delays every task queued after it.
     */
    private ExecutorService mSingleThreadPool = Executors.newSingleThreadExecutor();

    /**
     * Remote interface set by onServiceConnected and cleared by onServiceDisconnected. Every task
     * checks it after bindService and reports code 1, or onResult(1), when it is still null.
     */
    private IHiHealthKitEx mApiAidl;

    /**
     * Latch of the sample currently being saved one by one, or null between samples. It is shared
     * with onServiceDisconnected so that a lost connection can release the waiting executor
     * thread.
     */
    private CountDownLatch mLatch = null;

    /**
     * Returned by getAbilityVersion when the version query fails, which sends saveSamples down the
     * one-by-one path.
     */
    private static final int DEFAULT_ABILITY_VERSION = 0;

    /**
     * Count reported by getCount when the service returns no list or a null first element.
     */
    private static final int DEFAULT_VALUE = 0;

    /**
     * Blocks the calling executor thread until the service is bound or the timeout passes. Nothing
     * happens when mApiAidl is already set or when getInstance has supplied no context. Otherwise
     * an explicit intent names the service's package and class, the bind is requested with
     * BIND_AUTO_CREATE, and the thread waits on BIND_LOCK for up to 5000 ms. Callers must check
     * mApiAidl afterwards, since a failed or slow bind simply returns.
     */
    private void bindService() {
        synchronized (LOCK) {
            if (mApiAidl == null) {
                // Both the class name and the package are set, so the intent resolves only to that
                // one service component.
                Intent intent = new Intent("com.huawei.health.action.KIT_SERVICE");
                // according to the information of the action and data access service
                intent.setClassName("com.huawei.health", "com.huawei.hihealthservice.HiHealthService");
                intent.setPackage("com.huawei.health");

                try {
                    if (sContext == null) {
                        return;
                    }
                    // A SecurityException is only logged; the thread then still waits out the
                    // timeout below unless a connection arrives anyway.
                    sContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
                } catch (SecurityException se) {
                    Log.e("HiHealthKitExtend", "bindService exception" + se.getMessage());
                }

                synchronized (BIND_LOCK) {
                    // service Binding, transfer of resources
                    try {
                        // Checking under BIND_LOCK before waiting catches a connection that was
                        // published between bindService and this point. Without the check the
                        // notifyAll would already have happened, and the thread would sleep the
                        // full five seconds for nothing.
                        if (mApiAidl != null) {
                            Log.i("HiHealthKitExtend", "bindService bind mApiAidl is not null");
                            return;
                        }

                        // wait releases BIND_LOCK so that onServiceConnected can enter its
                        // synchronized block and call notifyAll. An interrupt or a timeout ends
                        // the wait with mApiAidl possibly still null. The wait runs on the
                        // executor thread, so the main thread stays free to deliver the connection
                        // callback.
                        BIND_LOCK.wait(TIME_BIND_SERVICE);
                    } catch (InterruptedException e) {
                        Log.e("HiHealthKitExtend", "bindService() InterruptedException = " + e.getMessage());
                    }
                }
                Log.i("HiHealthKitExtend", "bindService bind over mApiAidl is " + mApiAidl);
            }
        }
    }

    /**
     * Converts caller samples to the transport type the service accepts, keeping their order. Only
     * HiHealthSetData and HiHealthPointData are converted, and any other subclass is dropped; 3
     * inputs with one such item give 2 outputs, and the log line shows both lengths.
     */
    private List<HiHealthKitData> changeIntoKitData(List<HiHealthData> datas) {
        List<HiHealthKitData> kitDatas = new ArrayList<>(DEFAULT_LIST_SIZE);
        for (HiHealthData data : datas) {
            HiHealthKitData kitData = new HiHealthKitData();
            // Sets carry a map of fields and points a single value. Each branch also copies the
            // time range, type and source device.
            if (data instanceof HiHealthSetData) {
                HiHealthSetData healthData = (HiHealthSetData) data;
                // convert to set
                convertToSet(healthData, kitData);
                kitDatas.add(kitData);
            }
            if (data instanceof HiHealthPointData) {
                HiHealthPointData healthData = (HiHealthPointData) data;
                // convert to point
                convertToPoint(healthData, kitData);
                kitDatas.add(kitData);
            }
        }
        Log.i("HiHealthKitExtend", TextHelper.stringBuilder("origin data length = ")
                .append(datas.size()).append(" after convert length = ").append(kitDatas.size()).toString());
        return kitDatas;
    }

    /**
     * Overwrites the type of every sample in place; processExecQueryResult uses it to stamp the
     * requested sample type onto query results.
     */
    private void alterDataType(List<HiHealthData> datas, int dataType) {
        for (HiHealthData data : datas) {
            data.setType(dataType);
        }
    }

    /**
     * Compares every sample's type with the first one and stops at the first difference. It reads
     * index 0, so callers must rule out an empty list first, which saveSamples does by testing
     * isEmpty before this call in its short-circuit condition.
     */
    private boolean isSameDataType(List<HiHealthData> datas) {
        int type = datas.get(0).getType();
        for (HiHealthData data : datas) {
            if (data.getType() != type) {
                Log.w("HiHealthKitExtend", "datatypes are not the same");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the time range, type and single value into the transport object, then the source
     * device. A null argument returns early and leaves kitData unfilled.
     */
    private void convertToPoint(HiHealthPointData healthData, HiHealthKitData kitData) {
        if (healthData == null || kitData == null) {
            Log.e("HiHealthKitExtend", "convertToPoint fail input null");
            return;
        }
        kitData.setStartTime(healthData.getStartTime());
        kitData.setEndTime(healthData.getEndTime());
        kitData.setType(healthData.getType());
        kitData.setValue(healthData.getValue());
        convertDeviceInfo(healthData, kitData);
    }

    /**
     * Like convertToPoint, but it transfers the set's field map in place of a single value; a null
     * argument likewise leaves kitData unfilled.
     */
    private void convertToSet(HiHealthSetData healthData, HiHealthKitData kitData) {
        if (healthData == null || kitData == null) {
            Log.e("HiHealthKitExtend", "convertToSet input null");
            return;
        }
        kitData.setStartTime(healthData.getStartTime());
        kitData.setEndTime(healthData.getEndTime());
        kitData.setType(healthData.getType());
        kitData.setMap(healthData.getMap());
        convertDeviceInfo(healthData, kitData);
    }

    /**
     * Flattens the source device into three string entries of the transport object; samples
     * without a source device get no entries. The key names must match the ones setDeviceInfo
     * reads back, or query results lose their device.
     */
    private void convertDeviceInfo(HiHealthData healthData, HiHealthKitData kitData) {
        if (healthData == null || kitData == null) {
            return;
        }
        HiHealthDeviceInfo deviceInfo = healthData.getSourceDevice();
        if (deviceInfo == null) {
            return;
        }
        String uniqueCode = deviceInfo.getDeviceUniqueCode();
        String deviceName = deviceInfo.getDeviceName();
        String deviceModel = deviceInfo.getDeviceModel();
        kitData.putString("device_uniquecode", uniqueCode);
        kitData.putString("device_name", deviceName);
        kitData.putString("device_model", deviceModel);
    }

    /**
     * Counts the latch down until it reaches zero, so a waiter is released at once however many
     * counts remained. A latch of 5 takes five countDown calls here.
     */
    private void countLatchToZero(CountDownLatch cd) {
        while (cd.getCount() > 0) {
            cd.countDown();
        }
    }

    // delete repeating elements
    private int[] removeDuplicateElements(int[] arrayNeedOptimize) {
        // Keeps the first occurrence of each value in its original order, so {3, 1, 3, 2, 1}
        // becomes {3, 1, 2}. Null or empty input yields an empty array, never null. Each element
        // is checked with List.contains, so the cost grows with the square of the length.
        if (arrayNeedOptimize == null || arrayNeedOptimize.length == 0) {
            return new int[0];
        }
        List<Integer> list = new ArrayList<>(DEFAULT_LIST_SIZE);
        for (int element : arrayNeedOptimize) {
            if (!list.contains(element)) {
                list.add(element);
            }
        }
        int[] result = new int[list.size()];
        for (int index = 0; index < result.length; index++) {
            result[index] = list.get(index);
        }
        return result;
    }

    /**
     * Holder of the singleton instance
     */
    public static class Instance {
        /**
         * The JVM initializes this holder on the first access to INSTANCE, which creates the
         * singleton exactly once and thread-safely; creating it also queues the initial bind on
         * the executor.
         */
        public static final HiHealthKitExtendApi INSTANCE = new HiHealthKitExtendApi();

        private Instance() {
        }
    }

    /**
     * Context supplied by the first getInstance call with a non-null argument. It is needed both
     * to bind and to obtain the out-of-band data passed to every remote call; while it is null,
     * bindService returns without binding.
     */
    private static volatile OutOfBandContext sContext = null;

    /**
     * Get the instance of HiHealthKitExtendApi
     *
     * @param ctx context
     * @return HiHealthKitExtendApi instance
     */
    public static synchronized HiHealthKitExtendApi getInstance(OutOfBandContext ctx) {
        // Only the first non-null context is kept, and later ones are ignored. The context is
        // stored before Instance.INSTANCE is touched, so on the very first call the bind queued by
        // the constructor can already see it.
        if (sContext == null && ctx != null) {
            sContext = ctx;
        }
        return Instance.INSTANCE;
    }

    /**
     * Write data through block mode
     *
     * @param datas list of data to be saved
     */
    public void saveSamples(final List<HiHealthData> datas, final ResultCallback callback) {
        // All work runs on the executor. Depending on the path, the result comes from this task
        // itself or from saveSamplesOneByOne or saveSamplesOnce.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("HiHealthKitExtend", "enter saveSamples");
                bindService();
                // A failed bind reports code 1 and skips validation of the list.
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "saveSamples mApiAidl is null");
                    Log.w("HiHealthKitExtend", "saveSamples mApiAidl is null");
                    return;
                }

                // A null list is rejected with the same code 2 as a list over 20 items; both
                // checks run only after binding has succeeded.
                if (datas == null || datas.size() > MAX_SAMPLES_SIZE) {
                    callback.onResult(2, "too much datas!");
                    return;
                }
                // code starts at 4, so if no reply ever sets it the final report is a failure; an
                // empty list on the one-by-one path therefore reports code 4 with a null message.
                // One-element arrays let the anonymous remote listeners write results back into
                // this frame.
                final int[] code = new int[] {4};
                final Object[] message = new Object[1];

                // change HiHealthData to HiHealthKitData
                final List<HiHealthKitData> kitDatas = changeIntoKitData(datas);
                // The ability version is queried anew on every save, and any remote failure yields
                // 0.
                int sampleVersion = getAbilityVersion(sContext.getOutOfBandData());
                // Falls back to one-by-one saving when the service reports an ability version of 0
                // or less. That includes the DEFAULT_ABILITY_VERSION returned when the version
                // query itself fails. It also falls back when the list is empty or the samples do
                // not all share one type. Only a positive version with a single type uses the batch
                // call.
                if (sampleVersion <= 0 || datas.isEmpty() || !isSameDataType(datas)) {
                    saveSamplesOneByOne(kitDatas, callback, code, message);
                } else {
                    saveSamplesOnce(kitDatas, callback, code, message);
                }
            }
        });
    }

    /**
     * Save a single sample.
     *
     * @param data     data to save
     * @param callback callback
     */
    public void saveSample(final HiHealthData data, final ResultCallback callback) {
        // Converts one sample and forwards the service's code and list unchanged to the callback.
        // Unlike saveSamples there is no size limit and no waiting, so the callback fires from the
        // remote listener after this task has already finished.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w("HiHealthKitExtend", "saveSample mApiAidl is null");
                    notifyCallback(callback, 1, "saveSample mApiAidl is null");
                    return;
                }
                try {
                    HiHealthKitData kitData = new HiHealthKitData();
                    // Only set and point samples can be sent. Any other subclass, and also null
                    // since instanceof is false for it, gets code 4 with "unknown data type" and
                    // no remote call.
                    if (data instanceof HiHealthSetData) {
                        convertToSet((HiHealthSetData) data, kitData);
                    } else if (data instanceof HiHealthPointData) {
                        convertToPoint((HiHealthPointData) data, kitData);
                    } else {
                        Log.e("HiHealthKitExtend", "saveSample, unknown data type");
                        callback.onResult(4, "unknown data type");
                        return;
                    }
                    Log.i("HiHealthKitExtend", String.valueOf(kitData.getStartTime()));
                    mApiAidl.saveSample(sContext.getOutOfBandData(), kitData, new IDataOperateListener.Stub() {
                        @Override
                        public void onResult(int errCode, List datas) {
                            Log.i("HiHealthKitExtend", "enter saveSample result");
                            callback.onResult(errCode, datas);
                        }
                    });
                } catch (RemoteException e) {
                    // Remote failures and any other exception both map to code 4 with a null
                    // message.
                    Log.e("HiHealthKitExtend", "save sample RemoteException");
                    callback.onResult(4, null);
                } catch (Exception e) {
                    Log.e("HiHealthKitExtend", "save sample Exception");
                    callback.onResult(4, null);
                }
            }
        });
    }

    /**
     * adapt the old version to save data
     *
     * @param datas    datas to save
     * @param callback callback
     * @param code     error code
     * @param message  error message
     */
    private void saveSamplesOneByOne(List<HiHealthKitData> datas, ResultCallback callback, final int[] code,
                                     final Object[] message) {
        // Sends samples strictly in order, one remote call per sample, blocking until each reply
        // arrives before sending the next. The first nonzero code stops the loop: with three
        // samples where the second fails with 5, the third is never sent and the callback gets 5
        // with the second reply's list. The finally block reports the last code and message once,
        // after exceptions as well.
        try {
            for (HiHealthKitData data : datas) {
                // need to wait for the end
                mLatch = new CountDownLatch(1);
                mIsWorking = true;
                Log.i("HiHealthKitExtend", String.valueOf(data.getStartTime()));
                mApiAidl.saveSample(sContext.getOutOfBandData(), data, new IDataOperateListener.Stub() {
                    @Override
                    public void onResult(int errCode, List datas) {
                        TextHelper.log("enter saveSample errorCode = ", errCode, "HiHealthKitExtend");
                        // Each reply overwrites the shared code and message, so the final report
                        // reflects the last sample that answered.
                        code[0] = errCode;
                        message[0] = datas;
                        // mLatch is read when the reply arrives and may already be null if the
                        // wait ended without this reply.
                        if (mLatch != null) {
                            mLatch.countDown();
                        }
                    }
                });
                try {
                    // Waits without a timeout; only the reply or onServiceDisconnected ends it.
                    // Because the reply writes code and message before countDown, those values are
                    // visible here once await returns.
                    mLatch.await();
                } catch (InterruptedException cb) {
                    // An interrupt is only logged; the loop goes on with whatever code the last
                    // reply left, which is still 4 if this was the first sample.
                    Log.e("HiHealthKitExtend", "saveSample InterruptedException");
                }
                mIsWorking = false;
                mLatch = null;
                // Stop at the first failing sample; earlier samples have already been sent.
                if (code[0] != 0) {
                    break;
                }
            }
        } catch (RemoteException cb) {
            // A RemoteException while sending any sample replaces the code with 4 and the message
            // with "RemoteException"; samples before it were already sent.
            Log.e("HiHealthKitExtend", "save sample RemoteException");
            code[0] = 4;
            message[0] = "RemoteException";
        } catch (Exception cb) {
            Log.e("HiHealthKitExtend", "save sample Exception");
            code[0] = 4;
            message[0] = "Exception";
        } finally {
            // This is the only place the callback is invoked on the one-by-one path, and it runs
            // after the loop has ended for any reason.
            if (callback != null) {
                callback.onResult(code[0], message[0]);
            }
            Log.i("HiHealthKitExtend", "saveSamples end");
        }
    }

    /**
     * deal with the new version to save data
     *
     * @param datas    datas to save
     * @param callback callback
     * @param code     error code
     * @param message  error message
     */
    private void saveSamplesOnce(List<HiHealthKitData> datas, ResultCallback callback, final int[] code,
                                 final Object[] message) {
        // need to wait for the end
        final CountDownLatch latch = new CountDownLatch(datas.size());
        // The latch starts at the number of samples; each reply counts it down by one, while an
        // error reply drops it to zero at once. With 5 samples, one success reply leaves 4 counts,
        // so the wait below lasts the full three seconds unless more replies arrive; a single
        // reply with code 2 releases it immediately. Either way the callback then gets the last
        // reply's code and message, or 4 if none came.
        try {
            mApiAidl.saveSamples(sContext.getOutOfBandData(), datas, new IDataOperateListener.Stub() {
                @Override
                public void onResult(int errCode, List datas) {
                    TextHelper.log("saveSamples result errorCode ", errCode, "HiHealthKitExtend");
                    code[0] = errCode;
                    message[0] = datas;
                    if (errCode != 0) {
                        // if error occurres, then count down the latch
                        countLatchToZero(latch);
                    }
                    // After countLatchToZero the count is already zero, and this branch is
                    // skipped.
                    if (latch != null && latch.getCount() > 0) {
                        latch.countDown();
                    }
                }
            });
        } catch (RemoteException cb) {
            Log.e("HiHealthKitExtend", "save samples RemoteException");
            code[0] = 4;
            message[0] = "RemoteException";
        } catch (Exception cb) {
            Log.e("HiHealthKitExtend", "save samples Exception");
            code[0] = 4;
            message[0] = "Exception";
        } finally {
            // The wait sits in finally, so it also runs after a remote exception; no reply comes
            // then, and the thread waits the full three seconds before reporting 4.
            try {
                latch.await(SAVE_WAIT_TIME, TimeUnit.SECONDS);
            } catch (InterruptedException cb) {
                Log.e("HiHealthKitExtend", "save samples interrupted exception");
                code[0] = 4;
                message[0] = "InterruptedException";
            }
            // One report per batch save, made after the wait whether it ended by count or by
            // timeout.
            callback.onResult(code[0], message[0]);
            Log.i("HiHealthKitExtend", "saveSamples end");
        }
    }

    /**
     * Delete data through batch mode.
     *
     * @param datas list of data to be deleted
     */
    public void deleteSamples(final List<HiHealthData> datas, final ResultCallback callback) {
        // Same binding check and 20-item limit as saveSamples, but all samples go in one remote
        // call with no waiting. The callback is invoked from the remote listener with the
        // service's result, or with code 4 on exceptions.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "deleteSamples mApiAidl is null");
                    Log.w("HiHealthKitExtend", "deleteSamples mApiAidl is null");
                    return;
                }

                if (datas == null || datas.size() > MAX_SAMPLES_SIZE) {
                    callback.onResult(2, "too much datas!");
                    return;
                }
                final int[] code = new int[] {4};
                final Object[] message = new Object[1];

                try {
                    // change HiHealthData to HiHealthKitData
                    List<HiHealthKitData> kitDatas = changeIntoKitData(datas);
                    mApiAidl.deleteSamples(sContext.getOutOfBandData(), kitDatas, new IDataOperateListener.Stub() {
                        @Override
                        public void onResult(int errCode, List datas) {
                            Log.i("HiHealthKitExtend", "enter deleteSamples result");
                            // Success and failure are reported the same way, with the service's
                            // own code and list.
                            if (errCode == 0) {
                                code[0] = 0;
                                message[0] = datas;
                            } else {
                                code[0] = errCode;
                                message[0] = datas;
                            }
                            notifyCallback(callback, code[0], message[0]);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.i("HiHealthKitExtend", "deleteSamples RemoteException");
                    notifyCallback(callback, 4, "RemoteException");
                } catch (Exception cb) {
                    Log.i("HiHealthKitExtend", "deleteSamples Exception");
                    notifyCallback(callback, 4, "Exception");
                }
            }
        });
    }

    /**
     * Streams a file to a wearable when inputStream is given; otherwise it sends a single message
     * with type and description only. The branch runs on the executor after binding, so large
     * files are read off the caller's thread.
     */
    public void writeToWearable(final String inputType, final String inputDescription, final InputStream inputStream,
                                final ResultCallback callback) {
        Log.i("HiHealthKitExtend", "writeToWearable");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // service is not connected
                if (mApiAidl == null) {
                    Log.i("HiHealthKitExtend", "writeToWearable:mApiAidl is null");
                    notifyCallback(callback, 1, "failed");
                    return;
                }
                // A non-null stream goes to chunked transfer; otherwise the private overload is
                // called with null bytes and a null size note.
                if (inputStream != null) {
                    Log.i("HiHealthKitExtend", "writeToWearable is a big file.");
                    writeFileToWearable(inputStream, inputType, inputDescription, callback);
                } else {
                    Log.i("HiHealthKitExtend", "writeToWearable is not a big file.");
                    writeToWearable(inputType, inputDescription, null, null, callback);
                }
            }
        });
    }

    /**
     * Null-safe delivery used by most paths; with a null callback the result is silently dropped.
     */
    private void notifyCallback(ResultCallback callback, int code, Object message) {
        if (callback != null) {
            callback.onResult(code, message);
        }
    }

    /**
     * Splits the stream into chunks of at most 51,200 bytes and sends each one with a JSON note
     * holding the total size and whether it is the last chunk. For 122,880 available bytes, chunk
     * one reads 51,200 (71,680 remain, is_finished false), chunk two reads 51,200 (20,480 remain),
     * and chunk three allocates an exact 20,480-byte buffer, sets is_finished true and ends the
     * loop. The stream is closed in finally in every case.
     */
    private void writeFileToWearable(final InputStream inputStream, final String inputType, final String description,
                                     final ResultCallback callback) {
        boolean isFinished = false;
        try {
            // The total comes from available() once at the start; if it reports 0, the loop sends
            // nothing and this method produces no callback.
            int available = inputStream.available();
            byte[] bytes = new byte[DEFAULT_TRANSMISSION_SIZE];
            int remaining = available;
            while (remaining > 0) {
                // The final chunk gets a buffer sized to the remaining bytes, and only then does
                // is_finished become true; every earlier chunk carries false.
                if (remaining <= DEFAULT_TRANSMISSION_SIZE) {
                    bytes = new byte[remaining];
                    isFinished = true;
                }
                int actualSize = inputStream.read(bytes);
                remaining -= actualSize;
                // A short read is trimmed with copyOf, so the remote side never receives bytes
                // left over from an earlier chunk; a full read sends the buffer itself.
                byte[] piece = actualSize < bytes.length ? Arrays.copyOf(bytes, actualSize) : bytes;

                // "size" carries the total length of the file
                JSONObject sizeAndFinish = new JSONObject();
                // The same total goes with every chunk, so the receiver can compare its running
                // count against it.
                sizeAndFinish.put("size", available);
                sizeAndFinish.put("is_finished", isFinished);
                // Each chunk is a separate remote call, so the callback receives one result per
                // chunk. A failing chunk does not stop later ones, because the private overload
                // catches its own errors.
                writeToWearable(inputType, description, piece, sizeAndFinish.toString(), callback);
            }
        } catch (IOException e) {
            Log.i("HiHealthKitExtend", "writeToWearable IOException");
            notifyCallback(callback, 1, "failed");
        } catch (JSONException e) {
            Log.i("HiHealthKitExtend", "writeToWearable JSONException");
            notifyCallback(callback, 1, "failed");
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.i("HiHealthKitExtend", "writeToWearable:close inputStream IOException");
            }
        }
    }

    /**
     * Wraps type, description and the size note into one JSON string and passes it with the raw
     * bytes to the service; the service's code and message go to the callback unchanged. The note
     * is itself JSON stored as a string value, for example
     * {"inputType":"t","inputDescription":"d","sizeAndFinish":"{\"size\":122880,\"is_finished\":true}"}.
     * Any failure reports code 1 with "failed".
     */
    private void writeToWearable(final String inputType, final String description, final byte[] inputBytes,
                                 final String sizeAndFinish, final ResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("inputType", inputType);
            jsonObject.put("inputDescription", description);
            // With a null note, org.json's put removes the key, so single-message writes carry
            // only type and description.
            jsonObject.put("sizeAndFinish", sizeAndFinish);
            mApiAidl.writeToWearable(sContext.getOutOfBandData(), jsonObject.toString(), inputBytes,
                    new IWriteCallback.Stub() {
                        @Override
                        public void onResult(int errCode, String message) throws RemoteException {
                            callback.onResult(errCode, message);
                        }
                    });
        } catch (JSONException e) {
            Log.i("HiHealthKitExtend", "writeToWearable JSONException");
            notifyCallback(callback, 1, "failed");
        } catch (RemoteException e) {
            Log.i("HiHealthKitExtend", "writeToWearable RemoteException");
            notifyCallback(callback, 1, "failed");
        } catch (Exception e) {
            Log.i("HiHealthKitExtend", "writeToWearable Exception");
            notifyCallback(callback, 1, "failed");
        }
    }

    /**
     * Asks the service for data of the given type and writes the returned bytes to the caller's
     * stream on the callback thread. The stream is written but never closed here, so the caller
     * keeps ownership. Success reports code 0 with the service's message, a service error passes
     * its own code through, and a write failure reports 1.
     */
    public void readFromWearable(final String inputType, final String description, final OutputStream outputStream,
                                 final ResultCallback callback) {
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // service is not connected
                if (mApiAidl == null) {
                    Log.i("HiHealthKitExtend", "readFromWearable:mApiAidl is null");
                    notifyCallback(callback, 1, "failed");
                    return;
                }
                try {
                    mApiAidl.readFromWearable(sContext.getOutOfBandData(), inputType, description,
                            new IReadCallback.Stub() {
                                @Override
                                public void onResult(int errCode, String message, byte[] outputBytes)
                                        throws RemoteException {
                                    // A service error passes its code and message through, and no
                                    // bytes are written.
                                    if (errCode != 0) {
                                        callback.onResult(errCode, message);
                                        return;
                                    }
                                    try {
                                        // A null stream or a null payload is skipped, and the call
                                        // is still reported as success.
                                        if (outputStream != null && outputBytes != null) {
                                            outputStream.write(outputBytes);
                                        }
                                    } catch (IOException e) {
                                        Log.i("HiHealthKitExtend", "readFromWearable IOException");
                                        notifyCallback(callback, 1, "failed");
                                        return;
                                    }
                                    callback.onResult(0, message);
                                }
                            });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "readFromWearable RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "readFromWearable Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Forwards type and description in one remote call and passes the service's code and message
     * straight to the callback; failures before the reply report 1.
     */
    public void pushMsgToWearable(final String inputType, final String inputDescription, final ResultCallback callback){
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // service is not connected
                if (mApiAidl == null) {
                    Log.e("HiHealthKitExtend", "pushMsgToWearable:mApiAidl is null");
                    notifyCallback(callback, 1, "failed");
                    return;
                }
                try {
                    mApiAidl.pushMsgToWearable(sContext.getOutOfBandData(), inputType, inputDescription,
                            new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int errCode, String message) throws RemoteException {
                            callback.onResult(errCode, message);
                        }
                    });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "pushMsgToWearable RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "pushMsgToWearable Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * query data
     *
     * @param query    query constraint
     * @param timeout  max wait time when query
     * @param callback the result callback
     */
    public void execQuery(final HiHealthDataQuery query, final int timeout, final ResultCallback callback) {
        // Runs a detail query and converts every non-null batch the service sends into caller
        // samples, reporting each with code 0. A null batch becomes a filtered error code, but
        // only while no batch has been delivered yet, so a trailing null after data stays silent.
        Log.i("HiHealthKitExtend", "enter execQuery");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "execQuery mApiAidl is null");
                    Log.w("HiHealthKitExtend", "execQuery mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.execQuery(sContext.getOutOfBandData(), query, timeout, new IDataReadResultListener.Stub() {
                        // Lives in the listener, so it tracks only this query; it becomes true
                        // after the first delivered batch.
                        public boolean isResultSent;

                        @Override
                        public void onResult(List datas, int errCode, int isFinished) {
                            Log.i("HiHealthKitExtend", "enter KitAPI execQuery onSuccess");
                            if (datas != null) {
                                Log.i("HiHealthKitExtend", TextHelper.stringBuilder("datas size =")
                                        .append(datas.size()).append(", error code = ").append(errCode).toString());
                                List<HiHealthData> result = new ArrayList<>(DEFAULT_LIST_SIZE);
                                int sampleType = query.getSampleType();
                                // Any errCode is absorbed here: the caller always sees 0 with the
                                // converted list, and a code equal to the sample type only
                                // restamps the item types.
                                processExecQueryResult(errCode, sampleType, datas, result);
                                isResultSent = true;
                                callback.onResult(0, result);
                            } else if (!isResultSent) {
                                Log.i("HiHealthKitExtend", "datas == null");
                                // Before any data has been delivered, a null batch is reported
                                // through filterResultCode with the requested sample type.
                                notifyCallback(callback, filterResultCode(errCode, query.getSampleType()), null);
                            }
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "exec query RemoteException");
                    notifyCallback(callback, 4, "RemoteException");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "exec query Exception");
                    notifyCallback(callback, 4, "Exception");
                }
            }
        });
    }

    /**
     * Maps a service code to what the caller sees. A code equal to the sample type counts as
     * success, so with sample type 7 an errCode of 7 gives 0; 0, 1, 1001 and 1002 are returned
     * unchanged; anything else, say 3, collapses to 4. The equality test comes first, so for a
     * sample type of 1001 the code 1001 becomes 0.
     */
    private int filterResultCode(int errCode, int sampleType) {
        if (errCode == sampleType) {
            return 0;
        }
        if (errCode == 0 || errCode == 1 || errCode == 1001 || errCode == 1002) {
            return errCode;
        }
        return 4;
    }

    /**
     * Asks the service which save ability it supports. Any failure, including a
     * NullPointerException from a null interface, leaves the default 0, so saveSamples falls back
     * to saving one by one.
     */
    private int getAbilityVersion(OutOfBandData data) {
        int apiVersion = DEFAULT_ABILITY_VERSION;
        try {
            apiVersion = mApiAidl.getAbilityVersion(data);
            Log.i("HiHealthKitExtend", "getAbilityVersion  version = " + apiVersion);
        } catch (RemoteException cb) {
            Log.e("HiHealthKitExtend", "getAbilityVersion RemoteException");
        } catch (Exception cb) {
            Log.e("HiHealthKitExtend", "getAbilityVersion Exception");
        }
        return apiVersion;
    }

    /**
     * query data
     *
     * @param query    query constraint
     * @param timeout  max wait time when query
     * @param callback the result callback
     */
    public void execQuery(final HiHealthAggregateQuery query, final int timeout, final ResultCallback callback) {
        // Same flow as the detail execQuery above, but through execAggregateQuery. Batches are
        // converted by the aggregate query's sample type and reported with code 0, and a null
        // batch before any data reports the filtered code.
        Log.i("HiHealthKitExtend", "enter execQuery");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "execQuery mApiAidl is null");
                    Log.w("HiHealthKitExtend", "execQuery mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.execAggregateQuery(sContext.getOutOfBandData(), query, timeout,
                            new IDataReadResultListener.Stub() {
                        public boolean isResultSent;

                        @Override
                        public void onResult(List datas, int errCode, int isFinished) {
                            Log.i("HiHealthKitExtend", "execQuery execAggregateQuery onSuccess");
                            if (datas != null) {
                                Log.i("HiHealthKitExtend", TextHelper.stringBuilder("execQuery, datas size =")
                                        .append(datas.size()).append(", error code = ").append(errCode).toString());
                                List<HiHealthData> result = new ArrayList<>(DEFAULT_LIST_SIZE);
                                int sampleType = query.getSampleType();
                                processExecQueryResult(errCode, sampleType, datas, result);
                                isResultSent = true;
                                callback.onResult(0, result);
                            } else if (!isResultSent) {
                                Log.i("HiHealthKitExtend", "execQuery, datas == null");
                                notifyCallback(callback, filterResultCode(errCode, query.getSampleType()), null);
                            }
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "execQuery, RemoteException");
                    notifyCallback(callback, 4, "RemoteException");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "execQuery, Exception");
                    notifyCallback(callback, 4, "Exception");
                }
            }
        });
    }

    /**
     * Chooses the conversion by the category of the requested sample type rather than by each
     * item's type: point types become HiHealthPointData, while set, session and sequence types
     * become HiHealthSetData. Other categories leave the result empty, which callers still report
     * as code 0 with an empty list.
     */
    private void processExecQueryResult(int errCode, int sampleType, List datas, List<HiHealthData> result) {
        switch (HiHealthDataType.getCategory(sampleType)) {
            case POINT:
                handlePointData(datas, result, sampleType);
                break;
            case SET:
            case SESSION:
            case SEQUENCE:
                handleSetData(datas, result);
                break;
            default:
                break;
        }
        // restore the requested type when the result code equals it
        if (errCode == sampleType) {
            alterDataType(result, errCode);
        }
    }

    /**
     * Rebuilds each transport item as a set with its type, map and time range, then reattaches
     * device info. A null list leaves result unchanged.
     */
    private void handleSetData(List datas, List<HiHealthData> result) {
        if (datas != null) {
            Log.i("HiHealthKitExtend", TextHelper.stringBuilder("handleSetData size = ")
                    .append(datas.size()).toString());
            for (HiHealthKitData kitData : (List<HiHealthKitData>) datas) {
                HiHealthSetData healthData = new HiHealthSetData(kitData.getType(), kitData.getMap(),
                        kitData.getStartTime(), kitData.getEndTime());
                // set device info
                setDeviceInfo(kitData, healthData);
                result.add(healthData);
            }
        }
    }

    /**
     * Rebuilds each transport item as a point sample; the value getter is chosen by the requested
     * sample type, so every item in one batch is read the same way. A null list only logs and
     * leaves result empty.
     */
    private void handlePointData(List datas, List<HiHealthData> result, int sampleType) {
        if (datas != null) {
            Log.i("HiHealthKitExtend", TextHelper.stringBuilder("handlePointData size = ")
                    .append(datas.size()).toString());
            for (HiHealthKitData kitData : (List<HiHealthKitData>) datas) {
                // type 2104 carries a double value, all other point types an int value
                HiHealthPointData healthData = new HiHealthPointData(kitData.getType(), kitData.getStartTime(),
                        kitData.getEndTime(), sampleType == 2104
                        ? kitData.getDoubleValue() : kitData.getIntValue(), 0);
                // set device info
                setDeviceInfo(kitData, healthData);
                result.add(healthData);
            }
        } else {
            Log.i("HiHealthKitExtend", "point data null");
        }
    }

    /**
     * Reverses convertDeviceInfo. A device is attached only when the unique code is non-empty;
     * name and model are taken as found and may be null.
     */
    private void setDeviceInfo(HiHealthKitData kitData, HiHealthData healthData) {
        String uniqueCode = kitData.getString("device_uniquecode");
        if (TextUtils.isEmpty(uniqueCode)) {
            return;
        }
        String deviceName = kitData.getString("device_name");
        String deviceModel = kitData.getString("device_model");
        HiHealthDeviceInfo deviceInfo = new HiHealthDeviceInfo(uniqueCode, deviceName, deviceModel);
        healthData.setSourceDevice(deviceInfo);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Called once the bind succeeds. The kit interface is obtained from the bound binder
        // through getServiceBinder under the name "KIT_EXTEND" and wrapped as IHiHealthKitEx. Any
        // failure leaves apiAidl null, no notification is sent, and the waiting task in
        // bindService runs out its five seconds.
        Log.i("HiHealthKitExtend", "onServiceConnected");
        IHiHealthKitEx apiAidl = null;
        try {
            // The calling uid is read only for the debug log together with its package name.
            int uid = Binder.getCallingUid();
            // Without a context the interface is not published, and the waiting task times out.
            if (sContext == null) {
                return;
            }
            // get packageName
            PackageManager packageManager = sContext.getPackageManager();
            if (packageManager != null) {
                Log.d(TAG, "getCallingUid uid:" + uid + " packageName:" + packageManager.getNameForUid(uid));
            }

            IBinder binder = IBinderInterceptor.Stub.asInterface(service).getServiceBinder("KIT_EXTEND");
            Log.i("HiHealthKitExtend", "binder: " + binder);
            apiAidl = IHiHealthKitEx.Stub.asInterface(binder);
        } catch (Exception ex) {
            Log.w("HiHealthKitExtend", "onServiceConnected Exception");
        }
        // Publishing and notifying under BIND_LOCK pairs with the check-then-wait in bindService,
        // so the waiting task either sees mApiAidl already set or is woken by notifyAll.
        synchronized (BIND_LOCK) {
            // the service failed to connect
            if (apiAidl == null) {
                Log.w("HiHealthKitExtend", "onServiceConnected error !");
                return;
            }

            mApiAidl = apiAidl;
            BIND_LOCK.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the connection to the service is lost. If a one-by-one save is waiting on
        // its latch, that latch is counted down so the executor thread does not wait forever;
        // mApiAidl is then cleared so the next task's bindService binds again.
        Log.i("HiHealthKitExtend", "onServiceDisconnected");
        // Reading the field once into a local keeps the null check and the countDown on the same
        // latch, even if the saving thread clears mLatch in between.
        CountDownLatch latch = mLatch;
        if (latch != null && mIsWorking) {
            Log.i("HiHealthKitExtend", "onServiceDisconnected() latch countDown");
            latch.countDown();
        }
        mApiAidl = null;
    }

    /**
     * Queues a bind as the first executor task, so the connection may already be up when the first
     * public call runs; if no context is set yet, that bind does nothing and later tasks try
     * again.
     */
    private HiHealthKitExtendApi() {
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
            }
        });
    }

    /**
     * Detail query whose results arrive in several batches carrying compressed detail text.
     * SequenceDataProxy gathers the batches, writes the decompressed details to stream and reports
     * one metadata set. Responsibility for closing the stream passes to the proxy.
     */
    public void execQuery(final HiHealthDataQuery query, final int timeout, final OutputStream stream,
                          final ResultCallback callback) {
        Log.i("HiHealthKitExtend", "enter execQuery sequence details");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "execQuery mApiAidl is null");
                    Log.w("HiHealthKitExtend", "execQuery mApiAidl is null");
                    return;
                }
                // A new proxy per call keeps batches of concurrent queries from mixing in one
                // allData list.
                SequenceDataProxy proxy = new SequenceDataProxy(stream, callback);
                try {
                    mApiAidl.execQuery(sContext.getOutOfBandData(), query, timeout,
                            proxy);
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "exec query ecgData RemoteException");
                    // If the remote call throws, no batch will ever arrive, so the stream is
                    // closed here instead of by the proxy.
                    proxy.closeStream(stream);
                    notifyCallback(callback, 4, "RemoteException");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "exec query ecgData Exception");
                    proxy.closeStream(stream);
                    notifyCallback(callback, 4, "Exception");
                }
            }
        });
    }

    /**
     * Start to read real-time heart rate.
     *
     * @param listener listen to the heart rate return data
     */
    public void startReadingHeartRate(final HiRealTimeListener listener) {
        // Registers a listener for live heart-rate values. The service's code 100000 becomes 0 for
        // both live changes and the final result, and any other code becomes 4. A failed bind
        // reports onResult(1), and exceptions onResult(4).
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    listener.onResult(1);
                    Log.w("HiHealthKitExtend", "startReadingHeartRate mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.startReadingHeartRate(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String heartRate) throws RemoteException {
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                // The heart-rate string is passed on as received, also when the
                                // code is mapped to 4.
                                listener.onChange(0, heartRate);
                            } else {
                                listener.onChange(4, heartRate);
                            }
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("startReadingHeartRate onResult:", errCode, "HiHealthKitExtend");
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                listener.onResult(0);
                            } else {
                                listener.onResult(4);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "startReadingHeartRate end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "startReadingHeartRate RemoteException");
                    listener.onResult(4);
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "startReadingHeartRate Exception");
                    listener.onResult(4);
                }
            }
        });
    }

    /**
     * Cancel real-time read heart ratio.
     *
     * @param listener to the heart rate return data
     */
    public void stopReadingHeartRate(final HiRealTimeListener listener) {
        // Mirrors startReadingHeartRate with the same code mapping; the stop request gets its own
        // callback stub, whose results reach the given listener.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    listener.onResult(1);
                    Log.w("HiHealthKitExtend", "stopReadingHeartRate mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.stopReadingHeartRate(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String heartRate) throws RemoteException {
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                listener.onChange(0, heartRate);
                            } else {
                                listener.onChange(4, heartRate);
                            }
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("stopReadingHeartRate onResult:", errCode, "HiHealthKitExtend");
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                listener.onResult(0);
                            } else {
                                listener.onResult(4);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "stopReadingHeartRate end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "stopReadingHeartRate RemoteException");
                    listener.onResult(4);
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "stopReadingHeartRate Exception");
                    listener.onResult(4);
                }
            }
        });
    }

    /**
     * Obtain user's gender information
     */
    public void getGender(final ResultCallback listener) {
        // Fetches one profile value. The first list element is reported with code 0 as an int; an
        // empty or null list, a failure reply or any exception reports 1 with "failed".
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(listener, 1, "getGender mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getGender mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getGender(sContext.getOutOfBandData(), new ICommonListener.Stub() {
                        @Override
                        public void onSuccess(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "enter KitExAPI getGender onSuccess");
                            if (datas != null && datas.size() > 0) {
                                int gender = (int) datas.get(0);
                                notifyCallback(listener, 0, gender);
                            } else {
                                notifyCallback(listener, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int type, List datas) throws RemoteException {
                            notifyCallback(listener, 1, "failed");
                            Log.i("HiHealthKitExtend", "get gender onfailure");
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "get gender RemoteException");
                    notifyCallback(listener, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getGender Exception");
                    notifyCallback(listener, 1, "failed");
                }
            }
        });
    }

    /**
     * Obtain user's weight information.
     */
    public void getWeight(final ResultCallback listener) {
        // Same pattern as getGender, with the first element read as a float.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(listener, 1, "getWeight mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getWeight mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getWeight(sContext.getOutOfBandData(), new ICommonListener.Stub() {
                        @Override
                        public void onSuccess(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "enter KitAPI getWeight onSuccess");
                            if (datas != null && datas.size() > 0) {
                                float weight = (float) datas.get(0);
                                Log.i("HiHealthKitExtend", "getWeight onSuccess weight: " + weight);
                                notifyCallback(listener, 0, weight);
                            } else {
                                notifyCallback(listener, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "get weight onfailure");
                            notifyCallback(listener, 1, "failed");
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "get weight RemoteException");
                    notifyCallback(listener, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "get weight Exception");
                    notifyCallback(listener, 1, "failed");
                }
            }
        });
    }

    /**
     * Obtain user's Height information.
     */
    public void getHeight(final ResultCallback listener) {
        // Same pattern as getGender, with the first element read as an int.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(listener, 1, "getHeight mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getHeight mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getHeight(sContext.getOutOfBandData(), new ICommonListener.Stub() {
                        @Override
                        public void onSuccess(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "getHeight:onSuccess");
                            if (datas != null && datas.size() > 0) {
                                int height = (int) datas.get(0);
                                Log.d("HiHealthKitExtend", "getHeight height: " + height);
                                notifyCallback(listener, 0, height);
                            } else {
                                notifyCallback(listener, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "getHeight onfailure");
                            notifyCallback(listener, 1, "failed");
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "getHeight RemoteException");
                    notifyCallback(listener, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getHeight Exception");
                    notifyCallback(listener, 1, "failed");
                }
            }
        });
    }

    /**
     * Obtain user's Birthday information.
     */
    public void getBirthday(final ResultCallback listener) {
        // Same pattern as getGender; the value arrives as a single int and is passed on without
        // interpretation.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(listener, 1, "getBirthday mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getBirthday mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getBirthday(sContext.getOutOfBandData(), new ICommonListener.Stub() {
                        @Override
                        public void onSuccess(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "enter KitAPI getBirthday onSuccess");
                            if (datas != null && datas.size() > 0) {
                                int dateInt = (int) datas.get(0);
                                notifyCallback(listener, 0, dateInt);
                            } else {
                                notifyCallback(listener, 1, "failed");
                            }
                        }

                        @Override
                        public void onFailure(int type, List datas) throws RemoteException {
                            Log.i("HiHealthKitExtend", "get birthday onfailure");
                            notifyCallback(listener, 1, "failed");
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "get birthday RemoteException");
                    notifyCallback(listener, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "get birthday Exception");
                    notifyCallback(listener, 1, "failed");
                }
            }
        });
    }

    /**
     * Gets the total data count based on the specified HiHealthDataQuery.
     *
     * @param query query constraint
     */
    public void getCount(final HiHealthDataQuery query, final ResultCallback callback) {
        // Counts the samples matching the query. The service's errCode is passed through
        // unfiltered, and the count defaults to 0 when the list or its first element is null.
        Log.i("HiHealthKitExtend", "enter getCount");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "getCount mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getCount mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getCount(sContext.getOutOfBandData(), query, new IDataReadResultListener.Stub() {
                        @Override
                        public void onResult(List datas, int errCode, int isFinished) {
                            Log.i("HiHealthKitExtend", "enter KitAPI getCount onSuccess");
                            if (datas != null) {
                                Integer result = (Integer) datas.get(0);
                                callback.onResult(errCode, result == null ? DEFAULT_VALUE : result);
                            } else {
                                callback.onResult(errCode, DEFAULT_VALUE);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "getCount RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception e) {
                    Log.e("HiHealthKitExtend", "getCount Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Queries sleep and wake times for a window of at most four days. The window is checked
     * locally before any remote call; results are rebuilt as sets and reported with the service's
     * own errCode, not with the filtered code used by execQuery.
     */
    public void querySleepWakeTime(final HiHealthDataQuery query, final int timeout, final ResultCallback cb) {
        Log.i("HiHealthKitExtend", "enter querySleepWakeTime");
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(cb, 1, "querySleepWakeTime mApiAidl is null");
                    Log.w("HiHealthKitExtend", "querySleepWakeTime mApiAidl is null");
                    return;
                }
                // Length of the query window in milliseconds; only this length is checked locally.
                long duration = (query.getEndTime() - query.getStartTime());

                // Rejects spans longer than 4 × 86,400,000 = 345,600,000 ms with code 1. Exactly
                // 96 hours passes because the test is strictly greater than; 97 hours (349,200,000
                // ms) fails.
                if (duration > DAYS_IN_MILLIS * 4) {
                    notifyCallback(cb, 1,
                            "querySleepWakeTime, the period of time should be less than 96 hours.");
                    Log.w("HiHealthKitExtend", "The period of time should be less than 96 hours.");
                    return;
                }
                try {
                    mApiAidl.querySleepWakeTime(sContext.getOutOfBandData(), query, timeout,
                            new IDataReadResultListener.Stub() {
                        @Override
                        public void onResult(List datas, int errCode, int isFinished) {
                            Log.i("HiHealthKitExtend", "enter KitAPI querySleepWakeTime onSuccess");
                            if (datas != null) {
                                Log.i("HiHealthKitExtend", TextHelper.stringBuilder("datas size =")
                                        .append(datas.size()).append(", error code = ").append(errCode).toString());
                                List<HiHealthData> result = new ArrayList<>(DEFAULT_LIST_SIZE);
                                // Every item is rebuilt as a set regardless of the query's sample
                                // type.
                                handleSetData(datas, result);
                                cb.onResult(errCode, result);
                            } else {
                                Log.i("HiHealthKitExtend", "datas == null");
                                notifyCallback(cb, errCode, null);
                            }
                        }
                    });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "querySleepWakeTime RemoteException");
                    notifyCallback(cb, 1, "failed");
                } catch (Exception e) {
                    Log.e("HiHealthKitExtend", "getSwitch Exception");
                    notifyCallback(cb, 1, "failed");
                }
            }
        });
    }

    /**
     * Send device command
     */
    public void sendDeviceCommand(final String options, final ResultCallback callback) {
        // Passes the options to the service and relays every reply: each onChange reaches the
        // callback with its code and info, and the closing onResult with its code and a null
        // message, so one call may produce several callback results.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "sendDeviceCommand mApiAidl is null");
                    Log.w("HiHealthKitExtend", "sendDeviceCommand mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.sendDeviceCommand(sContext.getOutOfBandData(), options, new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String info) throws RemoteException {
                            notifyCallback(callback, errCode, info);
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("sendDeviceCommand onResult errCode = ", errCode, "HiHealthKitExtend");
                            notifyCallback(callback, errCode, null);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "sendDeviceCommand RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "sendDeviceCommand Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Request read and write permissions
     *
     * @param writePermissionTypes int[] 权限开关数组
     * @param readPermissionTypes  int[]
     * @param listener             Authorization Status Listener
     */
    public void requestAuthorization(int[] writePermissionTypes, int[] readPermissionTypes,
                                     final IAuthorizationListener listener) {
        // Duplicates are removed on the caller's thread before the task is queued, so the service
        // sees each permission type once, in first-seen order.
        final int[] writePermissionArray = removeDuplicateElements(writePermissionTypes);
        final int[] readPermissionArray = removeDuplicateElements(readPermissionTypes);
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // failed to bind service
                if (mApiAidl == null) {
                    listener.onResult(1, "requestAuthorization mApiAidl is null");
                    Log.w("HiHealthKitExtend", "requestAuthorization mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.requestAuthorization(sContext.getOutOfBandData(), writePermissionArray,
                            readPermissionArray, new IBaseCallback.Stub() {
                        @Override
                        public void onResult(int errorCode, Map authRet) throws RemoteException {
                            // The returned map's content is not forwarded; the listener only
                            // learns success (0, "success") or failure (4, "remote fail").
                            if (errorCode != 0 || authRet == null) {
                                listener.onResult(4, "remote fail");
                            } else {
                                listener.onResult(0, "success");
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "requestAuthorization end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "requestAuthorization RemoteException");
                    listener.onResult(4, "requestAuthorization fail");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "requestAuthorization Exception");
                    listener.onResult(4, "requestAuthorization fail");
                }
            }
        });
    }

    /**
     * get permission status
     *
     * @param permissionType int  permission switch
     * @param listener       Authorization Status Listener
     */
    public void getDataAuthStatus(int permissionType, final IAuthorizationListener listener) {
        // Checks one permission type. A 0 reply with a list passes that list on with code 0, while
        // any other reply reports 4 with null.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // failed to bind service
                if (mApiAidl == null) {
                    listener.onResult(1, "getDataAuthStatus mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getDataAuthStatus mApiAidl is null");
                    return;
                }

                try {
                    mApiAidl.getDataAuthStatus(sContext.getOutOfBandData(), permissionType,
                            new IDataOperateListener.Stub() {
                        @Override
                        public void onResult(int errorCode, List datas) throws RemoteException {
                            if (errorCode == 0 && datas != null) {
                                listener.onResult(0, datas);
                            } else {
                                listener.onResult(4, null);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "getDataAuthStatus end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "getDataAuthStatus RemoteException");
                    listener.onResult(4, "fail");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getDataAuthStatus Exception");
                    listener.onResult(4, "fail");
                }
            }
        });
    }

    public void getSwitch(final String key, final ResultCallback callback) {
        // With a null key or callback the call returns at once, without queuing a task and without
        // any result.
        if (key == null || callback == null) {
            return;
        }
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "getSwitch mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getSwitch mApiAidl is null");
                    return;
                }
                try {
                    // The service's code and info string go to the callback unchanged.
                    mApiAidl.getSwitch(sContext.getOutOfBandData(), key, new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int errCode, String info) {
                            TextHelper.log("getSwitch onResult errCode = ", errCode, "HiHealthKitExtend");
                            notifyCallback(callback, errCode, info);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "getSwitch RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getSwitch Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Relays every onChange message and the closing onResult the same way as sendDeviceCommand, so
     * the callback may be called several times for one request.
     */
    public void getDeviceList(final ResultCallback callback) {
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "getDeviceList mApiAidl is null");
                    Log.w("HiHealthKitExtend", "getDeviceList mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getDeviceList(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String message) throws RemoteException {
                            notifyCallback(callback, errCode, message);
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            Log.i("HiHealthKitExtend", "getDeviceList onResult");
                            notifyCallback(callback, errCode, null);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "getDeviceList RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getDeviceList Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Get the authorization status of read and write types
     *
     * @param writePermissionTypes int[]
     * @param readPermissionTypes  int[]
     * @param listener             Authorization Status Listener
     */
    public void getDataAuthStatusEx(int[] writePermissionTypes, int[] readPermissionTypes,
                                    final IDataAuthStatusListener listener) {
        // Unlike requestAuthorization, the arrays are sent as given, without removing duplicates.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                // failed to bind service
                if (mApiAidl == null) {
                    listener.onResult(
                            1, "getDataAuthStatusEx mApiAidl is null", null, null);
                    Log.w("HiHealthKitExtend", "getDataAuthStatusEx mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.getDataAuthStatusEx(sContext.getOutOfBandData(), writePermissionTypes, readPermissionTypes,
                            new IBaseCallback.Stub() {
                        @Override
                        public void onResult(int errorCode, Map datas) throws RemoteException {
                            if (errorCode != 0 || datas == null) {
                                listener.onResult(4, "fail", null, null);
                            } else {
                                int[] writeTypes = null;
                                // Each array is taken only when the map holds an int[] under its
                                // key; a missing or differently typed value becomes null in the
                                // listener's result.
                                if (datas.get(KEY_WRITE_TYPES) instanceof int[]) {
                                    writeTypes = (int[]) datas.get(KEY_WRITE_TYPES);
                                }
                                int[] readTypes = null;
                                if (datas.get(KEY_READ_TYPES) instanceof int[]) {
                                    readTypes = (int[]) datas.get(KEY_READ_TYPES);
                                }
                                listener.onResult(0, "success", writeTypes, readTypes);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "getDataAuthStatusEx end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "getDataAuthStatusEx RemoteException");
                    listener.onResult(4, "fail", null, null);
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "getDataAuthStatusEx Exception");
                    listener.onResult(4, "fail", null, null);
                }
            }
        });
    }

    /**
     * Start reading ATRIAL data.
     */
    public void startReadingAtrial(final ResultCallback callback) {
        // Relays the code and info of every live update, and the code of the final result, without
        // any mapping; bind and exception failures report 1.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "startReadingAtrial mApiAidl is null");
                    Log.w("HiHealthKitExtend", "startReadingAtrial mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.startReadingAtrial(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String info) throws RemoteException {
                            notifyCallback(callback, errCode, info);
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("startReadingAtrial onResult errCode = ", errCode, "HiHealthKitExtend");
                            notifyCallback(callback, errCode, null);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "startReadingAtrial RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "startReadingAtrial Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Stop reading ATRIAL data.
     */
    public void stopReadingAtrial(final ResultCallback callback) {
        // Same relay as startReadingAtrial, for the stop request.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    notifyCallback(callback, 1, "stopReadingAtrial mApiAidl is null");
                    Log.w("HiHealthKitExtend", "stopReadingAtrial mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.stopReadingAtrial(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String info) throws RemoteException {
                            notifyCallback(callback, errCode, info);
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("stopReadingAtrial onResult errCode = ", errCode, "HiHealthKitExtend");
                            notifyCallback(callback, errCode, null);
                        }
                    });
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "stopReadingAtrial RemoteException");
                    notifyCallback(callback, 1, "failed");
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "stopReadingAtrial Exception");
                    notifyCallback(callback, 1, "failed");
                }
            }
        });
    }

    /**
     * Start reading RRI data.
     */
    public void startReadingRri(final HiRealTimeListener listener) {
        // Unlike heart rate, live RRI changes count as successful when the code is 0, while the
        // final onResult still expects 100000; any other code becomes 4 in both cases.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    listener.onResult(1);
                    Log.w("HiHealthKitExtend", "startReadingRri mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.startReadingRRI(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String rriInfo) throws RemoteException {
                            if (errCode == 0) {
                                listener.onChange(0, rriInfo);
                            } else {
                                listener.onChange(4, rriInfo);
                            }
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("startReadingRRI onResult:", errCode, "HiHealthKitExtend");
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                listener.onResult(0);
                            } else {
                                listener.onResult(4);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "startReadingRRI end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "startReadingRRI RemoteException");
                    listener.onResult(4);
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "startReadingRRI Exception");
                    listener.onResult(4);
                }
            }
        });
    }

    /**
     * Stop reading RRI data.
     */
    public void stopReadingRri(final HiRealTimeListener listener) {
        // Uses the same two success codes as startReadingRri: 0 for changes and 100000 for the
        // final result.
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    listener.onResult(1);
                    Log.w("HiHealthKitExtend", "stopReadingRri mApiAidl is null");
                    return;
                }
                try {
                    mApiAidl.stopReadingRRI(sContext.getOutOfBandData(), new IRealTimeDataCallback.Stub() {
                        @Override
                        public void onChange(int errCode, String rriInfo) throws RemoteException {
                            if (errCode == 0) {
                                listener.onChange(0, rriInfo);
                            } else {
                                listener.onChange(4, rriInfo);
                            }
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("stopReadingRRI onResult:", errCode, "HiHealthKitExtend");
                            if (errCode == READ_HEART_RATE_SUCCESS) {
                                listener.onResult(0);
                            } else {
                                listener.onResult(4);
                            }
                        }
                    });
                    Log.i("HiHealthKitExtend", "stopReadingRRI end");
                } catch (RemoteException cb) {
                    Log.e("HiHealthKitExtend", "stopReadingRRI RemoteException");
                    listener.onResult(4);
                } catch (Exception cb) {
                    Log.e("HiHealthKitExtend", "stopReadingRRI Exception");
                    listener.onResult(4);
                }
            }
        });
    }

    /**
     * Start fetch real-time sport data
     *
     * @param callback HiSportDataCallback
     */
    public void startRealTimeSportData(final HiSportDataCallback callback) {
        // Registers for live sport updates; with a null callback nothing is queued. Each update's
        // sport state and Bundle are forwarded as received, the registration result code is passed
        // through, and bind or exception failures report 1.
        Log.i("HiHealthKitExtend", "startRealTimeSportData");
        if (callback == null) {
            Log.w("HiHealthKitExtend", "startRealTimeSportData callback is null");
            return;
        }
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w("HiHealthKitExtend", "fetchRealTimeSportData mApiAidl is null");
                    callback.onResult(1);
                    return;
                }
                try {
                    mApiAidl.registerRealTimeSportCallback(sContext.getOutOfBandData(), new ISportDataCallback.Stub() {
                        @Override
                        public void onDataChanged(int sportState, Bundle realTimeData) {
                            Log.i("HiHealthKitExtend",
                                    "startRealTimeSportData onDataChanged sportState = " + sportState);
                            Log.i("HiHealthKitExtend",
                                    "startRealTimeSportData onDataChanged bundle = " + realTimeData);
                            callback.onDataChanged(sportState, realTimeData);
                        }

                        @Override
                        public void onResult(int errCode) throws RemoteException {
                            TextHelper.log("startRealTimeSportData onResult errCode = ", errCode, "HiHealthKitExtend");
                            callback.onResult(errCode);
                        }
                    });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "startRealTimeSportData RemoteException");
                    callback.onResult(1);
                } catch (Exception e) {
                    Log.e("HiHealthKitExtend", "startRealTimeSportData Exception");
                    callback.onResult(1);
                }
            }
        });
    }

    /**
     * Stop fetch real-time sport data
     *
     * @param callback HiSportDataCallback
     */
    public void stopRealTimeSportData(final HiSportDataCallback callback) {
        // Unregisters live sport updates and forwards the service's result code; a null callback
        // returns without queuing anything, and bind or exception failures report 1.
        Log.i("HiHealthKitExtend", "stopRealTimeSportData");
        if (callback == null) {
            Log.w("HiHealthKitExtend", "stopRealTimeSportData callback is null");
            return;
        }
        mSingleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                bindService();
                if (mApiAidl == null) {
                    Log.w("HiHealthKitExtend", "stopRealTimeSportData mApiAidl is null");
                    callback.onResult(1);
                    return;
                }
                try {
                    mApiAidl.unregisterRealTimeSportCallback(sContext.getOutOfBandData(), new ICommonCallback.Stub() {
                        @Override
                        public void onResult(int resultCode, String info) throws RemoteException {
                            TextHelper.log("stopRealTimeSportData resultCode = ", resultCode, "HiHealthKitExtend");
                            callback.onResult(resultCode);
                        }
                    });
                } catch (RemoteException e) {
                    Log.e("HiHealthKitExtend", "stopRealTimeSportData RemoteException");
                    callback.onResult(1);
                } catch (Exception e) {
                    Log.e("HiHealthKitExtend", "stopRealTimeSportData Exception");
                    callback.onResult(1);
                }
            }
        });
    }

}
