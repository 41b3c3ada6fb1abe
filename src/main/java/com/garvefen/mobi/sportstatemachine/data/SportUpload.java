/*
 * Serializable upload record for one workout session: times, device identity, mode and totals at
 * the top level, plus one DeviceSportData per machine kind. Each DeviceSportData holds
 * DataDoubleHash series (a value list with a max and mean) and integer counts. Gson
 * @SerializedName keys give the JSON names of the annotated fields. Constructors and setters
 * reject null for every object-typed field, and the mask constructors supply an empty string or a
 * fresh empty record for each defaulted slot. The no-argument constructors cascade through those
 * mask constructors, so a bare SportUpload is fully populated, with empty nested records holding
 * empty lists.
 */
package com.garvefen.mobi.sportstatemachine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * No member links deviceType or mode to the four machine records; all four are always present, and
 * any of them may hold data.
 */
public class SportUpload implements Serializable {
    /**
     * Times are plain strings with no format check; the mask constructor defaults them to the
     * empty string.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * Device identity is stored as raw ints, defaulting to 0, with no range check.
     */
    @SerializedName("device_type")
    private int deviceType;
    @SerializedName("device_sub_type")
    private int deviceSubType;
    @SerializedName("fitness_device_name")
    private String fitnessDeviceName;
    @SerializedName("device_token")
    private String deviceToken;
    private int mode;
    /**
     * Session totals: distance and calorie are doubles, duration is an int, and all default to
     * zero.
     */
    private double distance;
    private int duration;
    private double calorie;
    /**
     * One record per machine kind; defaulted records are separate instances, so changing one
     * record's lists never changes another's.
     */
    @SerializedName("rowing_machine")
    private DeviceSportData rowingData;
    @SerializedName("bike_machine")
    private DeviceSportData bikeData;
    @SerializedName("elliptical_machine")
    private DeviceSportData ellipticalData;
    @SerializedName("treadmill_machine")
    private DeviceSportData treadmillData;

    /**
     * Mask 16383 is 2^14 - 1, with bits 1 through 8192 all set, so each of the 14 parameters takes
     * its default and the nulls passed here are never used. The result has empty strings, zero
     * numbers and four distinct empty DeviceSportData records. Gson uses this no-argument
     * constructor, so JSON keys missing from the input keep these defaults.
     */
    public SportUpload() {
        this(null, null, 0, 0, null, null, 0, 0D, 0, 0D, null, null, null, null, 16383, null);
    }

    /**
     * The eight object parameters are null-checked before any field is assigned, so a null fails
     * early. Records are stored by reference, not copied.
     */
    public SportUpload(String startTime, String endTime, int deviceType, int deviceSubType, String fitnessDeviceName,
                       String deviceToken, int mode, double distance, int duration, double calorie,
                       DeviceSportData rowingData, DeviceSportData bikeData, DeviceSportData ellipticalData,
                       DeviceSportData treadmillData) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(fitnessDeviceName, "fitnessDeviceName");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(rowingData, "rowingData");
        Intrinsics.checkNotNullParameter(bikeData, "bikeData");
        Intrinsics.checkNotNullParameter(ellipticalData, "ellipticalData");
        Intrinsics.checkNotNullParameter(treadmillData, "treadmillData");
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceType = deviceType;
        this.deviceSubType = deviceSubType;
        this.fitnessDeviceName = fitnessDeviceName;
        this.deviceToken = deviceToken;
        this.mode = mode;
        this.distance = distance;
        this.duration = duration;
        this.calorie = calorie;
        this.rowingData = rowingData;
        this.bikeData = bikeData;
        this.ellipticalData = ellipticalData;
        this.treadmillData = treadmillData;
    }

    // The four machine records take their defaults (bits 1024..8192 of the mask constructor).
    public SportUpload(String startTime, String endTime, int deviceType, int deviceSubType, String fitnessDeviceName,
                       String deviceToken, int mode, double distance, int duration, double calorie) {
        // The ten given values pass through with their bits clear, so the four strings must still
        // be non-null or the full constructor rejects them.
        this(startTime, endTime, deviceType, deviceSubType, fitnessDeviceName, deviceToken, mode, distance, duration,
                calorie, null, null, null, null, 1024 | 2048 | 4096 | 8192, null);
    }

    // Each set bit in mask replaces the matching parameter with its default value
    public SportUpload(String startTime, String endTime, int deviceType, int deviceSubType, String fitnessDeviceName,
                       String deviceToken, int mode, double distance, int duration, double calorie,
                       DeviceSportData rowingData, DeviceSportData bikeData, DeviceSportData ellipticalData,
                       DeviceSportData treadmillData, int mask, DefaultConstructorMarker marker) {
        // Bit values follow parameter order, from 1 for startTime up to 8192 for treadmillData;
        // for example, mask 3 sets startTime and endTime to "" and keeps the rest. The marker is
        // never read and only separates this signature from the others. Each defaulted machine
        // record is built with its own mask 1023, giving it seven fresh empty hashes and zero
        // counts.
        this((mask & 1) != 0 ? "" : startTime, (mask & 2) != 0 ? "" : endTime, // String String
                (mask & 4) != 0 ? 0 : deviceType,
                (mask & 8) != 0 ? 0 : deviceSubType,// int, int
                (mask & 16) != 0 ? "" : fitnessDeviceName,
                (mask & 32) != 0 ? "" : deviceToken, // String String
                (mask & 64) != 0 ? 0 : mode, // int
                (mask & 128) != 0 ? 0.0d : distance, // double
                (mask & 256) != 0 ? 0 : duration,  //int
                (mask & 512) != 0 ? 0.0d : calorie, // double
                (mask & 1024) != 0 ? new DeviceSportData(null, null, null, null, null, null, null,
                        0, 0, 0, 1023, null) : rowingData,
                (mask & 2048) != 0 ? new DeviceSportData(null, null, null, null, null, null, null,
                        0, 0, 0, 1023, null) : bikeData,
                (mask & 4096) != 0 ? new DeviceSportData(null, null, null, null, null, null, null,
                        0, 0, 0, 1023, null) : ellipticalData,
                (mask & 8192) != 0 ? new DeviceSportData(null, null, null, null, null, null, null,
                        0, 0, 0, 1023, null) : treadmillData
        );
    }

    /**
     * Getters return the stored references, so changes made through a returned DeviceSportData or
     * its lists show up in this upload.
     */
    public final DeviceSportData getBikeData() {
        return bikeData;
    }

    public final double getCalorie() {
        return calorie;
    }

    public final int getDeviceSubType() {
        return deviceSubType;
    }

    public final String getDeviceToken() {
        return deviceToken;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    public final double getDistance() {
        return distance;
    }

    public final int getDuration() {
        return duration;
    }

    public final DeviceSportData getEllipticalData() {
        return ellipticalData;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getFitnessDeviceName() {
        return fitnessDeviceName;
    }

    public final int getMode() {
        return mode;
    }

    public final DeviceSportData getRowingData() {
        return rowingData;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final DeviceSportData getTreadmillData() {
        return treadmillData;
    }

    /**
     * Like every object setter here, this refuses null so the field keeps the constructors'
     * non-null rule; the record is stored by reference.
     */
    public final void setBikeData(DeviceSportData bikeData) {
        Intrinsics.checkNotNullParameter(bikeData, "<set-?>");
        this.bikeData = bikeData;
    }

    public final void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public final void setDeviceSubType(int deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    public final void setDeviceToken(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "<set-?>");
        this.deviceToken = deviceToken;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setEllipticalData(DeviceSportData ellipticalData) {
        Intrinsics.checkNotNullParameter(ellipticalData, "<set-?>");
        this.ellipticalData = ellipticalData;
    }

    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setFitnessDeviceName(String fitnessDeviceName) {
        Intrinsics.checkNotNullParameter(fitnessDeviceName, "<set-?>");
        this.fitnessDeviceName = fitnessDeviceName;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setRowingData(DeviceSportData rowingData) {
        Intrinsics.checkNotNullParameter(rowingData, "<set-?>");
        this.rowingData = rowingData;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setTreadmillData(DeviceSportData treadmillData) {
        Intrinsics.checkNotNullParameter(treadmillData, "<set-?>");
        this.treadmillData = treadmillData;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are printed bare; a default object
        // starts "SportUpload(startTime='', endTime='', deviceType=0, deviceSubType=0,
        // fitnessDeviceName='', deviceToken='', mode=0, distance=0.0, duration=0, calorie=0.0,
        // rowingData=". Each nested record is appended through its own toString.
        return new StringBuilder("SportUpload(startTime='").append(
                startTime).append("', endTime='").append(
                endTime).append("', deviceType=").append(
                deviceType).append(", deviceSubType=").append(
                deviceSubType).append(", fitnessDeviceName='").append(
                fitnessDeviceName).append("', deviceToken='").append(
                deviceToken).append("', mode=").append(
                mode).append(", distance=").append(
                distance).append(", duration=").append(
                duration).append(", calorie=").append(
                calorie).append(", rowingData=").append(
                rowingData).append(", bikeData=").append(
                bikeData).append(", ellipticalData=").append(
                ellipticalData).append(", treadmillData=").append(
                treadmillData).append(')').toString();
    }

    /**
     * Per-machine detail: seven DataDoubleHash series, each keyed in JSON by a *_hash name, plus
     * three unannotated integer counts. Which series and counts a given machine fills is not
     * decided in this class.
     */
    public static final class DeviceSportData implements Serializable {
        @SerializedName("spm_hash")
        private DataDoubleHash spmHash;
        @SerializedName("resistance_hash")
        private DataDoubleHash resistanceHash;
        @SerializedName("normalized_resistance_hash")
        private DataDoubleHash normalizedResistanceHash;
        @SerializedName("speed_hash")
        private DataDoubleHash speedHash;
        @SerializedName("heartrate_hash")
        private DataDoubleHash heartrateHash;
        @SerializedName("incline_hash")
        private DataDoubleHash inclineHash;
        @SerializedName("rpm_hash")
        private DataDoubleHash rpmHash;
        /**
         * Counts default to 0 and have no range checks.
         */
        private int strokes;
        private int steps;
        private int rounds;

        /**
         * Mask 1023 is 2^10 - 1 and covers all ten parameters, so each hash becomes its own empty
         * DataDoubleHash and every count is 0.
         */
        public DeviceSportData() {
            this(null, null, null, null, null, null, null, 0, 0, 0, 1023, null);
        }

        /**
         * All seven hashes are null-checked before assignment and then stored by reference.
         */
        public DeviceSportData(DataDoubleHash spmHash, DataDoubleHash resistanceHash, DataDoubleHash normalizedResistanceHash,
                               DataDoubleHash speedHash, DataDoubleHash heartrateHash,
                               DataDoubleHash inclineHash,
                               DataDoubleHash rpmHash, int strokes,
                               int steps, int rounds) {
            Intrinsics.checkNotNullParameter(spmHash, "spmHash");
            Intrinsics.checkNotNullParameter(resistanceHash, "resistanceHash");
            Intrinsics.checkNotNullParameter(normalizedResistanceHash, "normalizedResistanceHash");
            Intrinsics.checkNotNullParameter(speedHash, "speedHash");
            Intrinsics.checkNotNullParameter(heartrateHash, "heartrateHash");
            Intrinsics.checkNotNullParameter(inclineHash, "inclineHash");
            Intrinsics.checkNotNullParameter(rpmHash, "rpmHash");
            this.spmHash = spmHash;
            this.resistanceHash = resistanceHash;
            this.normalizedResistanceHash = normalizedResistanceHash;
            this.speedHash = speedHash;
            this.heartrateHash = heartrateHash;
            this.inclineHash = inclineHash;
            this.rpmHash = rpmHash;
            this.strokes = strokes;
            this.steps = steps;
            this.rounds = rounds;
        }

        // Each set bit in mask replaces the matching parameter with its default value
        public DeviceSportData(DataDoubleHash spmHash, DataDoubleHash resistanceHash,
                               DataDoubleHash normalizedResistanceHash, DataDoubleHash speedHash,
                               DataDoubleHash heartrateHash, DataDoubleHash inclineHash,
                               DataDoubleHash rpmHash, int strokes, int steps, int rounds, int mask,
                               DefaultConstructorMarker marker) {
            // Bits 1 through 64 select the seven hashes in parameter order, and 128, 256 and 512
            // select the three counts. A defaulted hash is a new DataDoubleHash with mask 7, which
            // means an empty ArrayList and zero max and mean, so no two defaulted hashes share a
            // list. Example: mask 128 | 256 | 512 = 896 keeps all the given hashes and zeroes the
            // counts.
            this((mask & 1) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : spmHash,
                    (mask & 2) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : resistanceHash,
                    (mask & 4) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : normalizedResistanceHash,
                    (mask & 8) != 0 ? new DataDoubleHash(null, 0.0, 0.0,
                            7, null) : speedHash,
                    (mask & 16) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : heartrateHash,
                    (mask & 32) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : inclineHash,
                    (mask & 64) != 0 ? new DataDoubleHash(null, 0.0, 0.0, 7, null) : rpmHash,
                    (mask & 128) != 0 ? 0 : strokes,
                    (mask & 256) != 0 ? 0 : steps,
                    (mask & 512) != 0 ? 0 : rounds
            );
        }

        public final DataDoubleHash getHeartrateHash() {
            return heartrateHash;
        }

        public final DataDoubleHash getInclineHash() {
            return inclineHash;
        }

        public final DataDoubleHash getNormalizedResistanceHash() {
            return normalizedResistanceHash;
        }

        public final DataDoubleHash getResistanceHash() {
            return resistanceHash;
        }

        public final int getRounds() {
            return rounds;
        }

        public final DataDoubleHash getRpmHash() {
            return rpmHash;
        }

        public final DataDoubleHash getSpeedHash() {
            return speedHash;
        }

        public final DataDoubleHash getSpmHash() {
            return spmHash;
        }

        public final int getSteps() {
            return steps;
        }

        public final int getStrokes() {
            return strokes;
        }

        /**
         * Each hash setter refuses null, matching the constructor's checks.
         */
        public final void setHeartrateHash(DataDoubleHash heartrateHash) {
            Intrinsics.checkNotNullParameter(heartrateHash, "<set-?>");
            this.heartrateHash = heartrateHash;
        }

        public final void setInclineHash(DataDoubleHash inclineHash) {
            Intrinsics.checkNotNullParameter(inclineHash, "<set-?>");
            this.inclineHash = inclineHash;
        }

        public final void setNormalizedResistanceHash(DataDoubleHash normalizedResistanceHash) {
            Intrinsics.checkNotNullParameter(normalizedResistanceHash, "<set-?>");
            this.normalizedResistanceHash = normalizedResistanceHash;
        }

        public final void setResistanceHash(DataDoubleHash resistanceHash) {
            Intrinsics.checkNotNullParameter(resistanceHash, "<set-?>");
            this.resistanceHash = resistanceHash;
        }

        public final void setRounds(int rounds) {
            this.rounds = rounds;
        }

        public final void setRpmHash(DataDoubleHash rpmHash) {
            Intrinsics.checkNotNullParameter(rpmHash, "<set-?>");
            this.rpmHash = rpmHash;
        }

        public final void setSpeedHash(DataDoubleHash speedHash) {
            Intrinsics.checkNotNullParameter(speedHash, "<set-?>");
            this.speedHash = speedHash;
        }

        public final void setSpmHash(DataDoubleHash spmHash) {
            Intrinsics.checkNotNullParameter(spmHash, "<set-?>");
            this.spmHash = spmHash;
        }

        public final void setSteps(int steps) {
            this.steps = steps;
        }

        public final void setStrokes(int strokes) {
            this.strokes = strokes;
        }
    }

    /**
     * Holds one string, data, kept non-null by the same constructor and setter checks. The
     * no-argument form passes mask 1, so data starts as the empty string.
     */
    public final static class Extras implements Serializable {
        private String data;

        public Extras() {
            this(null, 1, null);
        }

        public Extras(String data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        // Bit 1 of mask selects the empty default for data
        public Extras(String data, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : data);
        }

        public final String getData() {
            return data;
        }

        public final void setData(String data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            this.data = data;
        }
    }

    /**
     * Series of double samples with a max and mean stored beside it. The class only stores these
     * three values and never derives max or mean from the list, so replacing the list leaves max
     * and mean unchanged.
     */
    public static class DataDoubleHash implements Serializable {
        private List<Double> list;
        private double max;
        private double mean;

        /**
         * Mask 7 sets all three bits, giving a new empty ArrayList and 0.0 for max and mean.
         */
        public DataDoubleHash() {
            this(null, 0.0, 0.0, 7, null);
        }

        /**
         * Keeps the given list by reference; later changes to that list show through getList.
         */
        public DataDoubleHash(List<Double> list, double max, double mean) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
            this.max = max;
            this.mean = mean;
        }

        // Each set bit in mask replaces the matching parameter with its default value
        public DataDoubleHash(List list, double max, double mean, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 | 4 = 6 keeps the caller's list and zeroes max and mean. Mask 1
            // alone yields a fresh ArrayList with the given max and mean.
            this((mask & 1) != 0 ? new ArrayList<>() : list,
                    (mask & 2) != 0 ? 0.0 : max,
                    (mask & 4) != 0 ? 0.0 : mean
            );
        }

        public final List<Double> getList() {
            return list;
        }

        public final double getMax() {
            return max;
        }

        public final double getMean() {
            return mean;
        }

        public final void setList(List<Double> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.list = list;
        }

        public final void setMax(double max) {
            this.max = max;
        }

        public final void setMean(double mean) {
            this.mean = mean;
        }

        @Override
        public String toString() {
            // With max 3.0, mean 2.0 and list [1.0, 3.0], this gives "max=3.0  mean=2.0
            // list=[1.0, 3.0]", with two spaces between parts; the list part comes from the list's
            // own toString.
            return new StringBuilder("max=").append(max).append(
                    "  mean=").append(mean).append("  list=").append(list).toString();
        }
    }
}
