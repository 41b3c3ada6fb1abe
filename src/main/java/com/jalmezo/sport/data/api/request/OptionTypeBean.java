/*
 * Carries one workout option as a mutable bean: a map of named numeric options, a type string and
 * fourteen nullable fields, passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one fixed layout: the map size, each key with its serialized
 * value, the type, then the remaining fields in declaration order. Strings are written directly,
 * and each boxed number is preceded by a 1/0 presence flag. The reader must read values in exactly
 * the order the writer wrote them, so adding, removing or reordering a field means changing both
 * methods together. The no-argument and two-argument constructors go through the mask constructor,
 * which puts defaults in place of the fields whose bits are set.
 */
package com.jalmezo.sport.data.api.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionTypeBean implements Parcelable {
    /**
     * Factory that Android uses to rebuild instances from a Parcel; the framework finds it only as
     * a public static field named CREATOR.
     */
    public static final Parcelable.Creator<OptionTypeBean> CREATOR = new OptionTypeBean.Creator();
    /**
     * Must be non-null whenever writeToParcel runs, because its size is read first; the defaulting
     * constructors supply an empty map when their mask bit 1 is set.
     */
    private HashMap<String, Number> options;
    private String type;
    private Integer currentValue;
    private String valueDesc;
    private String title;
    private String subtitle;
    private Integer distance;
    private Integer resistance_percentage;
    private Integer imageId;
    private Integer rpm;
    private Integer spm;
    private Integer time;
    private Integer easy;
    private Integer stroke;
    /**
     * The only floating-point field; it is parceled with writeDouble and readDouble rather than as
     * an int.
     */
    private Double speed;
    private Integer incline;


    public final HashMap<String, Number> getOptions() {
        return this.options;
    }

    /**
     * Stores the map reference itself, so later edits by the caller show up here and in the next
     * writeToParcel.
     */
    public final void setOptions(HashMap<String, Number> options) {
        this.options = options;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }


    public final Integer getCurrentValue() {
        return this.currentValue;
    }

    public final void setCurrentValue(Integer currentValue) {
        this.currentValue = currentValue;
    }

    public final String getValueDesc() {
        return this.valueDesc;
    }

    public final void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }


    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final Integer getDistance() {
        return this.distance;
    }

    public final void setDistance(Integer distance) {
        this.distance = distance;
    }

    public final Integer getResistance_percentage() {
        return this.resistance_percentage;
    }

    public final void setResistance_percentage(Integer resistance_percentage) {
        this.resistance_percentage = resistance_percentage;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    public final void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public final Integer getRpm() {
        return this.rpm;
    }

    public final void setRpm(Integer rpm) {
        this.rpm = rpm;
    }

    public final Integer getSpm() {
        return this.spm;
    }

    public final void setSpm(Integer spm) {
        this.spm = spm;
    }

    public final Integer getTime() {
        return this.time;
    }

    public final void setTime(Integer time) {
        this.time = time;
    }

    public final Integer getEasy() {
        return this.easy;
    }

    public final void setEasy(Integer easy) {
        this.easy = easy;
    }

    public final Integer getStroke() {
        return this.stroke;
    }

    public final void setStroke(Integer stroke) {
        this.stroke = stroke;
    }

    public final Double getSpeed() {
        return this.speed;
    }

    public final void setSpeed(Double speed) {
        this.speed = speed;
    }

    public final Integer getIncline() {
        return this.incline;
    }

    public final void setIncline(Integer incline) {
        this.incline = incline;
    }


    /**
     * Stores every argument as given, nulls included, without copying the map; the Creator uses
     * this constructor, so no defaults apply on unparceling.
     */
    public OptionTypeBean(HashMap<String, Number> options, String type, Integer currentValue, String valueDesc,
            String title, String subtitle, Integer distance, Integer resistance_percentage, Integer imageId,
            Integer rpm, Integer spm, Integer time, Integer easy, Integer stroke, Double speed, Integer incline) {
        this.options = options;
        this.type = type;
        this.currentValue = currentValue;
        this.valueDesc = valueDesc;
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        this.resistance_percentage = resistance_percentage;
        this.imageId = imageId;
        this.rpm = rpm;
        this.spm = spm;
        this.time = time;
        this.easy = easy;
        this.stroke = stroke;
        this.speed = speed;
        this.incline = incline;
    }

    /**
     * Mask 65535 has all sixteen bits set, so options becomes a new empty map, type becomes an
     * empty string and every other field is null.
     */
    public OptionTypeBean() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535,
                null);
    }

    /**
     * Only options and type, as a created workout sends each entry; mask 65532 leaves the other
     * fourteen fields null.
     */
    public OptionTypeBean(HashMap<String, Number> options, String type) {
        this(options, type, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65532,
                null);
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, null values print as the text null, and the map
        // prints through HashMap's own toString in its iteration order.
        StringBuilder builder = new StringBuilder("options=").append(this.options).append(" type=").append(this.type)
                .append(" currentValue=").append(this.currentValue).append("  valueDesc=").append(this.valueDesc)
                .append("  title=").append(this.title).append(" subtitle=").append(this.subtitle)
                .append(" distance=").append(this.distance).append("  resistance=").append(this.resistance_percentage)
                .append("  iamgeId=").append(this.imageId).append(' ').append("rpm=").append(this.rpm)
                .append("  spm=").append(this.spm).append(" time=").append(this.time).append("  easy=").append(this.easy)
                .append(" stroke=").append(this.stroke).append("  speed=").append(this.speed).append("  incline=")
                .append(this.incline);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The entry count comes first because the reader uses it to know where the key strings
        // stop and the type string begins.
        HashMap<String, Number> options = this.options;
        parcel.writeInt(options.size());
        for (Map.Entry<String, Number> entry : options.entrySet()) {
            parcel.writeString(entry.getKey());
            // writeSerializable keeps each value's concrete Number class, such as Integer or
            // Double, so the value comes back with that same class.
            parcel.writeSerializable(entry.getValue());
        }
        // writeString accepts null, so String fields need no presence flag, unlike the boxed
        // numbers below.
        parcel.writeString(this.type);
        Integer currentValue = this.currentValue;
        // Presence-flag pattern used for every boxed field: currentValue 5 writes the ints 1 and
        // 5, while null writes only 0.
        if (currentValue != null) {
            parcel.writeInt(1);
            parcel.writeInt(currentValue.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.valueDesc);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        Integer distance = this.distance;
        if (distance != null) {
            parcel.writeInt(1);
            parcel.writeInt(distance.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer resistance_percentage = this.resistance_percentage;
        if (resistance_percentage != null) {
            parcel.writeInt(1);
            parcel.writeInt(resistance_percentage.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer imageId = this.imageId;
        if (imageId != null) {
            parcel.writeInt(1);
            parcel.writeInt(imageId.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer rpm = this.rpm;
        if (rpm != null) {
            parcel.writeInt(1);
            parcel.writeInt(rpm.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer spm = this.spm;
        if (spm != null) {
            parcel.writeInt(1);
            parcel.writeInt(spm.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer time = this.time;
        if (time != null) {
            parcel.writeInt(1);
            parcel.writeInt(time.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer easy = this.easy;
        if (easy != null) {
            parcel.writeInt(1);
            parcel.writeInt(easy.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer stroke = this.stroke;
        if (stroke != null) {
            parcel.writeInt(1);
            parcel.writeInt(stroke.intValue());
        } else {
            parcel.writeInt(0);
        }
        Double speed = this.speed;
        if (speed != null) {
            parcel.writeInt(1);
            // Speed is the only field written as a double, so the reader must call readDouble at
            // this same position.
            parcel.writeDouble(speed.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Integer incline = this.incline;
        if (incline != null) {
            parcel.writeInt(1);
            parcel.writeInt(incline.intValue());
            // Returning here only skips the trailing writeInt(0) that is meant for a null incline.
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Reads the layout that writeToParcel produces, field by field in the same order.
     */
    public static final class Creator implements Parcelable.Creator<OptionTypeBean> {
        @Override
        public final OptionTypeBean createFromParcel(Parcel in) {
            int size = in.readInt();
            // Pre-sizing with the entry count is only a capacity hint; entries are still added one
            // at a time.
            HashMap<String, Number> options = new HashMap<>(size);
            String type;
            // The string read after the last map entry is the type.
            while (true) {
                String key = in.readString();
                // Trace for size 2: read key1 and its value (size becomes 1), then key2 and its
                // value (size becomes 0), then the next string is taken as type. For size 0, the
                // first string read is already the type.
                if (size == 0) {
                    type = key;
                    break;
                }
                // The cast throws ClassCastException if the deserialized object is not a Number; a
                // repeated key would overwrite the earlier entry.
                options.put(key, (Number) in.readSerializable());
                size--;
            }
            // The ternary reads the flag first and reads a value only when the flag is nonzero,
            // matching the writer's one-int or two-int encoding.
            Integer currentValue = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            String valueDesc = in.readString();
            String title = in.readString();
            String subtitle = in.readString();
            Integer distance = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer resistancePercentage = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer imageId = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer rpm = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer spm = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer time = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer easy = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer stroke = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            // The value here is read with readDouble, matching the writeDouble call in the writer.
            Double speed = in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null;
            Integer incline = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            // The full constructor is used, so values come back as read: an empty type stays empty
            // and a null string stays null.
            return new OptionTypeBean(options, type, currentValue, valueDesc, title, subtitle, distance,
                    resistancePercentage, imageId, rpm, spm, time, easy, stroke, speed, incline);
        }

        @Override
        public final OptionTypeBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel needs for reading
            // typed arrays.
            return new OptionTypeBean[size];
        }
    }

    /**
     * Each set bit in mask replaces one argument with its default, in parameter order: bit 1 gives
     * a new empty map, bit 2 an empty type string, and bits 4 through 32768 give null for the
     * other fourteen fields. For example, 65532 clears bits 1 and 2, keeping options and type and
     * nulling the rest. marker is not read.
     */
    public OptionTypeBean(HashMap options, String type, Integer currentValue, String valueDesc, String title, String subtitle, Integer distance, Integer resistance_percentage, Integer imageId, Integer rpm, Integer spm, Integer time, Integer easy, Integer stroke, Double speed, Integer incline, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new HashMap() : options, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? null : currentValue, (mask & 8) != 0 ? null : valueDesc, (mask & 16) != 0 ? null : title, (mask & 32) != 0 ? null : subtitle, (mask & 64) != 0 ? null : distance, (mask & 128) != 0 ? null : resistance_percentage, (mask & 256) != 0 ? null : imageId, (mask & 512) != 0 ? null : rpm, (mask & 1024) != 0 ? null : spm, (mask & 2048) != 0 ? null : time, (mask & 4096) != 0 ? null : easy, (mask & 8192) != 0 ? null : stroke, (mask & 16384) != 0 ? null : speed, (mask & 32768) != 0 ? null : incline);
    }
}
