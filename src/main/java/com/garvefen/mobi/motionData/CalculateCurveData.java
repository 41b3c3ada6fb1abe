/*
 * Turns the raw per-sample lists kept by MotionData into settlement entries and fixed-length
 * curves for a finished workout. generateSettlementStatistics reads the device type from
 * MotionStateMachine and picks which lists apply. For each non-empty list it computes a two-digit
 * average, a maximum and a 50-point curve via abbreviatedData, then adds a SettleAccountsData to
 * the shared statisticsList. Some curves are also kept in the static csv fields, which the
 * getters, setters and clearCsvData expose and reset. All state is static, so INSTANCE and any
 * direct field access see the same lists.
 */
package com.garvefen.mobi.motionData;

import com.garvefen.mobi.sportstatemachine.SportStateMachineToolKt;
import com.garvefen.mobi.sportstatemachine.data.SettleAccountsData;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 *@Description 将运动数据点处理成结算统计数据和曲线数据
 */
public final class CalculateCurveData {

    /**
     * Length of every curve abbreviatedData returns, whether the source is padded up or averaged
     * down.
     */
    private static final int maxCount = 50;

    /**
     * Single shared instance; the constructor is private, and every member it exposes reads or
     * writes the static fields below.
     */
    public static final CalculateCurveData INSTANCE = new CalculateCurveData();

    /**
     * 设置统计数据
     */
    public static List<SettleAccountsData> statisticsList = new ArrayList<>();
    /**
     * Speed curve from the last settlement run; like the three lists after it, it is reassigned
     * with a new list only when its source list is non-empty.
     */
    public static List<Double> speedCsv = new ArrayList<>();
    /**
     * Holds whichever frequency the device reports: step cadence for type 3, strokes per minute
     * for type 0 and rpm for types 1 and 2.
     */
    public static List<Double> frequencyCsv = new ArrayList<>();
    /**
     * Filled only for device types 0, 1 and 2, from the integer resistance list.
     */
    public static List<Double> resistanceCsv = new ArrayList<>();
    /**
     * Filled for any device type that recorded heart-rate samples.
     */
    public static List<Double> heartrateCsv = new ArrayList<>();

    private CalculateCurveData() {
    }

    /**
     * Returns the live list; clearStatistics and generateSettlementStatistics empty it in place,
     * so a caller holding this reference sees those changes.
     */
    public final List<SettleAccountsData> getStatisticsList() {
        return statisticsList;
    }

    /**
     * Returns the field itself, so a later clearCsvData or settlement run swaps in a new list
     * without altering the one returned here.
     */
    public final List<Double> getSpeedCsv() {
        return speedCsv;
    }



    public final List<Double> getFrequencyCsv() {
        return frequencyCsv;
    }

    public final void setFrequencyCsv(List<Double> value) {
        frequencyCsv = value;
    }



    public final List<Double> getResistanceCsv() {
        return resistanceCsv;
    }

    public final void setResistanceCsv(List<Double> value) {
        resistanceCsv = value;
    }

    public final List<Double> getHeartrateCsv() {
        return heartrateCsv;
    }

    public final void setSpeedCsv(List<Double> value) {
        speedCsv = value;
    }

    public final void setHeartrateCsv(List<Double> value) {
        heartrateCsv = value;
    }

    /**
     * Shorter lists are copied and padded with trailing zeros, unrounded. Longer lists are split
     * into 50 consecutive buckets whose boundaries are size*k/50 with integer division, and each
     * bucket becomes its mean rounded by get2Digits. Example with 75 samples: boundaries fall at
     * 1, 3, 4, 6 and so on, so buckets alternately hold one and two samples. An empty list yields
     * 50 zeros.
     */
    private final List<Double> abbreviatedData(List<Double> originalData) {
        // Pre-filled with zeros because the bucketing branch calls set() on each index and
        // accumulates sums onto these starting values.
        List<Double> listData = new ArrayList<>(maxCount);
        int index;
        for (index = 0; index < maxCount; ++index) {
            listData.add(0.0D);
        }

        // Example: 20 samples give those 20 values followed by 30 zeros.
        if (originalData.size() < maxCount) {
            listData.clear();
            listData.addAll(originalData);
            index = maxCount - originalData.size();
            List<Double> filterList = new ArrayList<>(index);

            for (int i = 0; i < index; ++i) {
                filterList.add(0.0D);
            }

            listData.addAll(filterList);
            return listData;
        } else {
            index = originalData.size();
            int listIndex = 0;
            double size = 0.0D;

            // 将数据按 50 段分组，每段取平均值
            for (int i = 0; i < index; ++i) {
                // When i reaches the next bucket's start boundary size*(listIndex+1)/50, the
                // current bucket's running sum becomes its mean before moving on. With exactly 50
                // samples each boundary equals the next index, so every bucket holds one sample.
                int listIndex2 = listIndex + 1;
                if (i >= originalData.size() * listIndex2 / maxCount) {
                    listData.set(listIndex, listData.get(listIndex) / size);
                    listIndex = listIndex2;
                    size = 0.0D;
                }

                // The bucket slot serves as a running sum while size counts its samples; the last
                // boundary, size*50/50, equals the list size, so listIndex never passes 49.
                listData.set(listIndex, listData.get(listIndex) + originalData.get(i));
                ++size;
                // The final bucket has no later boundary to close it, so its mean is taken at the
                // last sample.
                if (i == originalData.size() - 1) {
                    listData.set(listIndex, listData.get(listIndex) / size);
                }
            }

            // Rounding happens only on this branch; padded short lists keep their raw values.
            int listSize = listData.size();
            for (listIndex = 0; listIndex < listSize; ++listIndex) {
                listData.set(listIndex, SportStateMachineToolKt.get2Digits(listData.get(listIndex)));
            }

            return listData;
        }
    }

    /**
     * Widens integer samples to doubles so incline, resistance and heart-rate lists share the same
     * 50-point reduction.
     */
    private final List<Double> abbreviatedDataInt(List<Integer> originalCopyList) {
        List<Double> original = new ArrayList<>();
        for (Integer value : originalCopyList) {
            original.add((double) value.intValue());
        }
        return abbreviatedData(original);
    }

    /**
     * Averages only strictly positive entries, rounded to two digits, and returns 0.0 when none
     * are positive. Example: 0, 1.2, 0, 0.8 gives 1.0. A CopyOnWriteArrayList iterator walks a
     * snapshot, so samples appended meanwhile are not counted.
     */
    private final double filterZeroAverage(CopyOnWriteArrayList<Double> stepDistanceList) {
        List<Double> listFilter = new ArrayList<>();
        Iterator<Double> iterator = stepDistanceList.iterator();

        while (iterator.hasNext()) {
            Double it = iterator.next();
            if (it > 0) {
                listFilter.add(it);
            }
        }

        double average;
        if (!listFilter.isEmpty()) {
            average = SportStateMachineToolKt.get2Digits(CollectionsKt.averageOfDouble(listFilter));
        } else {
            average = 0.0D;
        }
        return average;
    }

    /**
     * Assigns fresh lists instead of clearing, so lists obtained earlier through the getters keep
     * their contents.
     */
    public final void clearCsvData() {
        speedCsv = (new ArrayList<>());
        frequencyCsv = (new ArrayList<>());
        resistanceCsv = (new ArrayList<>());
        heartrateCsv = (new ArrayList<>());
    }

    /**
     * Unlike clearCsvData this empties the existing list, which any holder of getStatisticsList's
     * result will see.
     */
    public final void clearStatistics() {
        statisticsList.clear();
    }

    /**
     * Rebuilds statisticsList from the current MotionData lists and returns true when at least one
     * entry was produced. Each entry carries a label, the average, the maximum (0 when maxOrNull
     * yields null) and a 50-point curve. An empty source list adds no entry and leaves its csv
     * field unchanged, so stale curves remain unless clearCsvData ran first.
     */
    public final boolean generateSettlementStatistics() {
        // Clearing first keeps repeated calls from piling up duplicate entries.
        statisticsList.clear();
        int deviceType = MotionStateMachine.INSTANCE.getDeviceType();
        double averge;
        SettleAccountsData settleStatistics;
        Double sec;
        Integer maxInt;
        int count;
        double latend;
        // 3: 跑步机
        if (deviceType == 3) {
            if (!MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty()) {
                speedCsv = abbreviatedData(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                averge = MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                settleStatistics = new SettleAccountsData("速度", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getSpeedList$sportstatemachine_release())) != null ? sec : 0.0D, speedCsv);
                statisticsList.add(settleStatistics);
            }

            if (!MotionData.INSTANCE.getFrequencyList$sportstatemachine_release().isEmpty()) {
                frequencyCsv = abbreviatedData(MotionData.INSTANCE.getFrequencyList$sportstatemachine_release());
                averge = MotionData.INSTANCE.getFrequencyList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getFrequencyList$sportstatemachine_release());
                settleStatistics = new SettleAccountsData("步频", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getFrequencyList$sportstatemachine_release())) != null ? sec : 0.0D, frequencyCsv);
                statisticsList.add(settleStatistics);
            }

            // Incline and stride curves go only into their entries, not into any csv field.
            if (!MotionData.INSTANCE.getInclineList$sportstatemachine_release().isEmpty()) {
                averge = SportStateMachineToolKt.get2Digits(CollectionsKt.averageOfInt(MotionData.INSTANCE.getInclineList$sportstatemachine_release()));
                count = (maxInt = CollectionsKt.maxOrNull(MotionData.INSTANCE.getInclineList$sportstatemachine_release())) != null ? maxInt : 0;
                settleStatistics = new SettleAccountsData("坡度", averge, count, abbreviatedDataInt(MotionData.INSTANCE.getInclineList$sportstatemachine_release()));
                statisticsList.add(settleStatistics);
            }

            if (!MotionData.INSTANCE.getStepDistanceList$sportstatemachine_release().isEmpty()) {
                // The stride average skips zero samples through filterZeroAverage, while the
                // maximum is taken over all samples.
                averge = filterZeroAverage(MotionData.INSTANCE.getStepDistanceList$sportstatemachine_release());
                latend = (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getStepDistanceList$sportstatemachine_release())) != null ? sec : 0.0D;
                settleStatistics = new SettleAccountsData("步幅", averge, latend, abbreviatedData(MotionData.INSTANCE.getStepDistanceList$sportstatemachine_release()));
                statisticsList.add(settleStatistics);
            }
        } else if (deviceType != 1 && deviceType != 2) {
            // 0: 划船机
            if (deviceType == 0) {
                if (!MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty()) {
                    speedCsv = abbreviatedData(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                    averge = MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                    settleStatistics = new SettleAccountsData("速度", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getSpeedList$sportstatemachine_release())) != null ? sec : 0.0D, speedCsv);
                    statisticsList.add(settleStatistics);
                }

                // Stroke rate is stored in frequencyCsv, the same field that holds cadence or rpm
                // for other devices.
                if (!MotionData.INSTANCE.getSpmList$sportstatemachine_release().isEmpty()) {
                    frequencyCsv = abbreviatedData(MotionData.INSTANCE.getSpmList$sportstatemachine_release());
                    averge = MotionData.INSTANCE.getSpmList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getSpmList$sportstatemachine_release());
                    settleStatistics = new SettleAccountsData("桨频", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getSpmList$sportstatemachine_release())) != null ? sec : 0.0D, frequencyCsv);
                    statisticsList.add(settleStatistics);
                }

                if (!MotionData.INSTANCE.getResistanceList$sportstatemachine_release().isEmpty()) {
                    resistanceCsv = abbreviatedDataInt(MotionData.INSTANCE.getResistanceList$sportstatemachine_release());
                    averge = MotionData.INSTANCE.getResistanceList$sportstatemachine_release().isEmpty() ? 0.0D : SportStateMachineToolKt.get2Digits(CollectionsKt.averageOfInt(MotionData.INSTANCE.getResistanceList$sportstatemachine_release()));
                    count = (maxInt = CollectionsKt.maxOrNull(MotionData.INSTANCE.getResistanceList$sportstatemachine_release())) != null ? maxInt : 0;
                    settleStatistics = new SettleAccountsData("阻力", averge, count, resistanceCsv);
                    statisticsList.add(settleStatistics);
                }
            }
        } else {
            // 1: 单车, 2: 椭圆机
            if (!MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty()) {
                speedCsv = abbreviatedData(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                averge = MotionData.INSTANCE.getSpeedList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getSpeedList$sportstatemachine_release());
                settleStatistics = new SettleAccountsData("速度", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getSpeedList$sportstatemachine_release())) != null ? sec : 0.0D, speedCsv);
                statisticsList.add(settleStatistics);
            }

            if (!MotionData.INSTANCE.getRpmList$sportstatemachine_release().isEmpty()) {
                frequencyCsv = abbreviatedData(MotionData.INSTANCE.getRpmList$sportstatemachine_release());
                averge = MotionData.INSTANCE.getRpmList$sportstatemachine_release().isEmpty() ? 0.0D : CollectionsKt.averageOfDouble(MotionData.INSTANCE.getRpmList$sportstatemachine_release());
                settleStatistics = new SettleAccountsData("踏频", SportStateMachineToolKt.get2Digits(averge), (sec = CollectionsKt.maxOrNull(MotionData.INSTANCE.getRpmList$sportstatemachine_release())) != null ? sec : 0.0D, frequencyCsv);
                statisticsList.add(settleStatistics);
            }

            if (!MotionData.INSTANCE.getResistanceList$sportstatemachine_release().isEmpty()) {
                resistanceCsv = abbreviatedDataInt(MotionData.INSTANCE.getResistanceList$sportstatemachine_release());
                averge = MotionData.INSTANCE.getResistanceList$sportstatemachine_release().isEmpty() ? 0.0D : SportStateMachineToolKt.get2Digits(CollectionsKt.averageOfInt(MotionData.INSTANCE.getResistanceList$sportstatemachine_release()));
                count = (maxInt = CollectionsKt.maxOrNull(MotionData.INSTANCE.getResistanceList$sportstatemachine_release())) != null ? maxInt : 0;
                settleStatistics = new SettleAccountsData("阻力", averge, count, resistanceCsv);
                statisticsList.add(settleStatistics);
            }
        }

        // Checked for every device type and added last, so when present it is always the final
        // entry.
        if (!MotionData.INSTANCE.getHeartRateList$sportstatemachine_release().isEmpty()) {
            averge = MotionData.INSTANCE.getHeartRateList$sportstatemachine_release().isEmpty() ? 0.0D : SportStateMachineToolKt.get2Digits(CollectionsKt.averageOfInt(MotionData.INSTANCE.getHeartRateList$sportstatemachine_release()));
            count = (maxInt = CollectionsKt.maxOrNull(MotionData.INSTANCE.getHeartRateList$sportstatemachine_release())) != null ? maxInt : 0;
            heartrateCsv = abbreviatedDataInt(MotionData.INSTANCE.getHeartRateList$sportstatemachine_release());
            settleStatistics = new SettleAccountsData("心率", averge, count, heartrateCsv);
            statisticsList.add(settleStatistics);
        }

        // Logs each produced entry at error level through Timber.
        Iterator<SettleAccountsData> iterator = statisticsList.iterator();

        while (iterator.hasNext()) {
            SettleAccountsData statistic = iterator.next();
            Timber.e("统计下来的数据" + statistic + " ", new Object[0]);
        }
        // False means no source list had any samples for this device type.
        return !statisticsList.isEmpty();
    }
}
