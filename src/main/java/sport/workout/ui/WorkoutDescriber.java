/*
 * Turns a list of workout segments into display text and a summary for a workout-creation request.
 * fillWorkoutRequest walks each OptionTypeBean, reads its target (distance, time, strokes or easy)
 * and its intensity settings from the option's map, and picks wording by the device type held in
 * preferences. Each option gets typed fields, title, current value, value text, icon and subtitle
 * written back in place, while one introduction string and one seconds total are built up across
 * all options. getOptionLabel renders one intensity setting as localized text, and getTypeFactor
 * gives the seconds-per-unit factor for the time estimate. When a request is passed, the totals, a
 * level from 1 to 5 and the segment count are stored on it.
 */
package sport.workout.ui;

import com.garvefen.base.ext.UIKt;
import com.garvefen.database.db.DeviceType;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest;
import com.jalmezo.sport.data.api.request.OptionTypeBean;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;

import app.settings.UnitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import static com.garvefen.base.ext.ExtKt.getString;
import static com.garvefen.base.ext.ExtKt.hourMinuteSecond;
import com.blankj.utilcode.util.Utils;

/**
 * @ClassName WorkoutDescriber
 * @Description 描述用户的运动
 */
public final class WorkoutDescriber {

    /**
     * Shared singleton; the class has no other fields, so each call depends only on its arguments
     * and on preferences read during the call.
     */
    public static final WorkoutDescriber instance = new WorkoutDescriber();

    /**
     * Picks a format string by intensity key (spm, resistance percentage, rpm, incline or speed)
     * and fills it with that key's value from the map, or 0 when the key has no entry. Any other
     * key falls through to resource id 0, so callers pass only these five keys. fillWorkoutRequest
     * always checks that the value is present and in range before calling. The value goes in as a
     * format argument, so how it prints depends on the chosen string.
     */
    public final String getOptionLabel(HashMap<String, Number> map, final String type) {
        return Utils.getApp().getString(
                Objects.equals(type, WorkoutTypeEnum.SPM.getType()) ?
                        R.string.workout_desc_spm :
                        Objects.equals(type, WorkoutTypeEnum.RESISTANCE_PERCENTAGE.getType()) ?
                                R.string.workout_desc_resistance :
                                Objects.equals(type, WorkoutTypeEnum.RPM.getType()) ?
                                        R.string.workout_desc_rpm :
                                        Objects.equals(type, WorkoutTypeEnum.INCLINE.getType()) ?
                                                R.string.workout_desc_incline :
                                                Objects.equals(type, WorkoutTypeEnum.SPEED.getType()) ? R.string.workout_desc_speed : 0,
                map.get(type) == null ? 0 : map.get(type));
    }

    /**
     * Fills display fields on each option in data and, when request is non-null, stores the
     * summary on it. Options are changed in place even when request is null. Each handled option
     * appends one sentence ending in ".\n" to the introduction, in list order, and adds its
     * estimated seconds to the total. Inside each target type, device type 0, 1, 2 and 3 map to
     * rowing machine, bike, elliptical and treadmill. Any other device value skips the device
     * branches but still runs the shared title code after them.
     */
    public final void fillWorkoutRequest(List<OptionTypeBean> data, CreateWorkoutRequest request) {

        // Enum constants cached as locals. Their getType() strings are both the keys of each
        // option's getOptions() map and the values compared against the option's own type.
        WorkoutTypeEnum spmType = WorkoutTypeEnum.SPM;
        WorkoutTypeEnum resistance_percentage = WorkoutTypeEnum.RESISTANCE_PERCENTAGE;
        WorkoutTypeEnum rpm = WorkoutTypeEnum.RPM;
        WorkoutTypeEnum stroke = WorkoutTypeEnum.STROKE;
        WorkoutTypeEnum distance = WorkoutTypeEnum.DISTANCE;
        // Running estimate of total workout seconds across all options. Each branch adds its
        // option's target value times a factor, cast to int before it is added.
        int second = 0;
        // Carried across the whole loop and never reset, so each option's sentence lands after the
        // sentences of earlier options.
        String introduction = "";
        ArrayList<String> desc;

        for (OptionTypeBean option : data) {
            // Created fresh for each option. It holds the intensity phrases that are joined into
            // this option's sentence after the "at" word.
            desc = new ArrayList<>();
            // Per-option subtitle. It stays empty unless a branch below sets it, and it is written
            // to the option at the end of every loop pass.
            String subtitle = "";
            String type = option.getType();
            // Distance target: the option's distance entry drives the title, the value text, the
            // sentence and the time estimate.
            if (Objects.equals(type, distance.getType())) {
                DeviceType deviceType;
                // Read anew for each option, so the wording and factors follow whatever device
                // type the preferences hold during this call.
                int d_type = ExtKt.getPreference().getDeviceType();
                if (d_type == 0) {
                    // Rowing: strokes per minute is the only intensity. Missing map entries become
                    // 0 on the option, and intValue truncates, so a distance of 1500.7 is stored
                    // as 1500.
                    deviceType = DeviceType.ROWING_MACHINE;
                    //赛艇
                    option.setDistance(option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue());
                    // 设置默认值
                    option.setSpm(option.getOptions().get(spmType.getType()) == null ?
                            0 :
                            option.getOptions().get(spmType.getType()).intValue());

                    // Built below from the option field, which was just filled from the map, so it
                    // reflects the same value the sentence uses.
                    String spm = "";

                    // An spm of zero or below counts as unset. For example, spm 24 shows the spm
                    // label, a colon and 24, while spm 0 shows the no_limit text.
                    if (option.getSpm() != null && option.getSpm() > 0) {
                        spm = getString(R.string.unit_spm) + ":" + option.getSpm();
                    } else {
                        spm = getString(R.string.unit_spm) + ":" + getString(R.string.no_limit);
                    }

                    // The rowing subtitle is just the spm part, with no trailing space, unlike the
                    // bike and treadmill subtitles.
                    subtitle = spm + "";

                    // Tests the raw map entry rather than the option field, with the same
                    // above-zero rule, so the sentence names spm only when it was really set.
                    if (option.getOptions().get(spmType.getType()) != null && option.getOptions().get(spmType.getType()).intValue() > 0) {
                        desc.add(getOptionLabel(option.getOptions(), spmType.getType()));
                    }

                    // Seconds per distance unit for the time estimate; the value set below
                    // replaces this 0.
                    double unitFactor = 0;

                    String distance_type = distance.getType();

                    // distance_type holds the distance key, so this test holds and the device-type
                    // table decides the factor.
                    if (Objects.equals(
                            distance_type,
                            distance.getType())) {
                        // Same preference read as d_type above, so within one pass it gives the
                        // same device type.
                        int d_type1 = ExtKt.getPreference().getDeviceType();
                        // Device table: 0 gives 0.36, 1 gives 0.2, 2 gives 0.8, 3 gives 0.6, and
                        // any other value 1.0. It is the same table getTypeFactor uses for
                        // distance. In this rowing branch the device type is 0, so the factor is
                        // 0.36.
                        unitFactor =
                                d_type1 == 0 ?
                                        0.36 :
                                        d_type1 == 1 ?
                                                0.2 :
                                                d_type1 == 2 ? 0.8 : d_type1 == 3 ? 0.6 : 1.0;
                    } else if (Objects.equals(
                            distance_type,
                            stroke.getType())) {
                        unitFactor = 3.0;
                    } else {
                        unitFactor = 1.0;
                    }
                    // Reads the raw distance again, with 0 for a missing entry, truncated to int
                    // like the stored distance.
                    int second2 = option.getOptions().get(distance.getType()) == null ? 0 : option.getOptions().get(distance.getType()).intValue();
                    // Worked example: a rowing distance of 1000 gives 1000 * 0.36 = 360.0, so 360
                    // seconds are added. The cast truncates each option's share before it joins
                    // the total.
                    second += (int) (second2 * unitFactor);

                    // 说明
                    StringBuilder sb = new StringBuilder().append(introduction)
                            .append(getString(R.string.workout_desc_row))
                            .append(' ');

                    // Keeps the raw Number from the map, so a fractional distance reaches the
                    // sentence untruncated. The title below uses the truncated int instead.
                    Number num = option.getOptions().get(distance.getType()) == null ? 0 : option.getOptions().get(distance.getType());
                    // The distance goes through convertDistance and is formatted to two decimals,
                    // then followed by the unit label from UnitHelper and a space.
                    introduction = sb.append(UIKt.format(ExtKt.convertDistance(num), 2))
                            .append(UnitHelper.getUnitLabelDefault(UnitHelper.instance, null, 1))
                            .append(' ')
                            .toString();

                    // When intensities are set, the sentence adds the "at" word and the phrases
                    // joined by the localized "and". Two phrases A and B give "at A and B". With
                    // none, the sentence ends after the distance.
                    if (!desc.isEmpty()) {
                        introduction = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_at))
                                .append(' ')
                                .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                .toString();
                    }
                    // The period and newline close this option's sentence, so the final
                    // introduction has one line per handled option.
                    introduction = introduction + ".\n";
                } else if (d_type == 1) {
                    // Bike: reads rpm and resistance percentage as intensities, each stored as 0
                    // on the option when absent from the map.
                    deviceType = DeviceType.BIKE;
                    //单车
                    option.setDistance(option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue());
                    // 设置默认值
                    option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                            0 :
                            option.getOptions().get(rpm.getType()).intValue());
                    // 增加Resistance
                    option.setResistance_percentage(option.getOptions().get(resistance_percentage.getType()) == null ?
                            0 :
                            option.getOptions().get(resistance_percentage.getType()).intValue());

                    // The two subtitle parts for the bike, filled below and joined resistance
                    // first.
                    String resistance_percentages = "";
                    String rpms = "";

                    // Resistance above 0 shows as a percentage followed by two spaces; for
                    // example, 30 shows the resistance label, a colon and "30%". A value of 0
                    // shows no_limit with a single space.
                    if (option.getResistance_percentage() != null && option.getResistance_percentage() > 0) {
                        resistance_percentages = getString(R.string.resistance) + ":" + option.getResistance_percentage() + "%" + "  ";
                    } else {
                        resistance_percentages = getString(R.string.resistance) + ":" + getString(R.string.no_limit) + " ";
                    }
                    // Resistance text starts the subtitle, and the rpm text is appended to it
                    // next.
                    subtitle = resistance_percentages;

                    // rpm above zero shows as a number, and zero shows no_limit; both end with a
                    // space.
                    if (option.getRpm() != null && option.getRpm() > 0) {
                        rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                    } else {
                        rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                    }
                    subtitle += rpms;

                    // Resistance is added to the phrases before rpm, matching the subtitle order.
                    // Each is included only when its raw map value is above zero.
                    if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                        desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                    }
                    if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                        desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                    }
                    // Here the factor comes from the device table because distance_type again
                    // holds the distance key.
                    double unitFactor = 0;
                    String distance_type =
                            distance.getType();

                    if (Objects.equals(
                            distance_type,
                            distance.getType())) {
                        int d_type2 = ExtKt.getPreference().getDeviceType();
                        // Device type 1 gives 0.2, so a bike distance of 5000 adds 1000 seconds to
                        // the estimate.
                        unitFactor =
                                d_type2 == 0 ?
                                        0.36 :
                                        d_type2 == 1 ?
                                                0.2 :
                                                d_type2 == 2 ? 0.8 : d_type2 == 3 ? 0.6 : 1.0;
                    } else if (Objects.equals(
                            distance_type,
                            stroke.getType())) {
                        unitFactor = 3.0;
                    } else {
                        unitFactor = 1.0;
                    }
                    int second2 = option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue();
                    // Truncation happens per option: a distance of 7 at 0.2 gives 1.4, which adds
                    // 1 second.
                    second += (int) (second2 * unitFactor);

                    // 说明
                    StringBuilder sb = new StringBuilder().append(introduction)
                            .append(getString(R.string.workout_desc_ride))
                            .append(' ');

                    // As on rowing, the sentence uses the raw map value while the stored distance
                    // is the truncated int.
                    Number num = option.getOptions().get(distance.getType()) == null ? 0 : option.getOptions().get(distance.getType());
                    // The bike sentence uses the ride wording, then the formatted distance and the
                    // unit label.
                    introduction = sb.append(UIKt.format(ExtKt.convertDistance(num), 2))
                            .append(UnitHelper.getUnitLabelDefault(UnitHelper.instance, null, 1))
                            .append(' ')
                            .toString();

                    // Phrases follow the order resistance, then rpm, since that is the order they
                    // were added to desc.
                    if (!desc.isEmpty()) {
                        introduction = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_at))
                                .append(' ')
                                .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                .toString();
                    }
                    introduction = introduction + ".\n";
                } else if (d_type == 2) {
                    // Elliptical: same fields, subtitle layout and ride wording as the bike. Only
                    // the device factor differs.
                    deviceType = DeviceType.ELLIPTICAL_MACHINE;
                    //椭圆机
                    option.setDistance(option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue());
                    // 设置默认值
                    option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                            0 :
                            option.getOptions().get(rpm.getType()).intValue());
                    // 增加Resistance
                    option.setResistance_percentage(option.getOptions().get(resistance_percentage.getType()) == null ?
                            0 :
                            option.getOptions().get(resistance_percentage.getType()).intValue());

                    // Same subtitle rules as the bike: percentage or no_limit for resistance,
                    // number or no_limit for rpm.
                    String resistance_percentages = "";
                    String rpms = "";

                    if (option.getResistance_percentage() != null && option.getResistance_percentage() > 0) {
                        resistance_percentages = getString(R.string.resistance) + ":" + option.getResistance_percentage() + "%" + "  ";
                    } else {
                        resistance_percentages = getString(R.string.resistance) + ":" + getString(R.string.no_limit) + " ";
                    }
                    subtitle = resistance_percentages;

                    if (option.getRpm() != null && option.getRpm() > 0) {
                        rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                    } else {
                        rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                    }
                    subtitle += rpms;

                    // Intensity phrases come from the raw map, so a value stored as 0 on the
                    // option because it was missing is skipped here.
                    if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                        desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                    }
                    if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                        desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                    }

                    double unitFactor = 0;

                    String distance_type =
                            distance.getType();

                    if (Objects.equals(
                            distance_type,
                            distance.getType())) {
                        int d_type3 = ExtKt.getPreference().getDeviceType();
                        // Device type 2 gives 0.8, so an elliptical distance of 2000 adds 1600
                        // seconds.
                        unitFactor =
                                d_type3 == 0 ?
                                        0.36 :
                                        d_type3 == 1 ?
                                                0.2 :
                                                d_type3 == 2 ? 0.8 : d_type3 == 3 ? 0.6 : 1.0;
                    } else if (Objects.equals(
                            distance_type,
                            stroke.getType())) {
                        unitFactor = 3.0;
                    } else {
                        unitFactor = 1.0;
                    }
                    int second2 = option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue();
                    // The cast keeps whole seconds only: 3 at 0.8 gives 2.4, which adds 2.
                    second += (int) (second2 * unitFactor);

                    // 说明
                    StringBuilder sb = new StringBuilder().append(introduction)
                            .append(getString(R.string.workout_desc_ride))
                            .append(' ');

                    // A missing distance becomes 0 here, so the sentence still prints a formatted
                    // zero distance.
                    Number num = option.getOptions().get(distance.getType()) == null ? 0 : option.getOptions().get(distance.getType());
                    introduction = sb.append(UIKt.format(ExtKt.convertDistance(num), 2))
                            .append(UnitHelper.getUnitLabelDefault(UnitHelper.instance, null, 1))
                            .append(' ')
                            .toString();

                    if (!desc.isEmpty()) {
                        introduction = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_at))
                                .append(' ')
                                .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                .toString();
                    }
                    // Closes the elliptical sentence, which uses the same ride wording as the
                    // bike.
                    introduction = introduction + ".\n";

                } else if (d_type == 3) {
                    // Treadmill: speed is kept as a double so values such as 8.5 survive, while
                    // incline is an int. Absent entries become 0.0 and 0.
                    deviceType = DeviceType.TREADMILL;
                    //跑步机
                    option.setDistance(option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue());
                    // 增加其他字段
                    option.setSpeed(option.getOptions().get(WorkoutTypeEnum.SPEED.getType()) == null ?
                            0.0 :
                            option.getOptions().get(WorkoutTypeEnum.SPEED.getType()).doubleValue());
                    // intValue truncates, so an incline of 2.5 is stored and shown as 2.
                    option.setIncline(option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()) == null ?
                            0 :
                            option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()).intValue());

                    // The two treadmill subtitle parts, joined incline first, then speed.
                    String speeds = "";
                    String inclines = "";

                    // The incline threshold is -11, not 0. Any incline above -11, including 0 and
                    // negatives such as -5, shows as a number; -11 or below shows no_limit. A
                    // missing incline was stored as 0 above, so here it shows 0.
                    if (option.getIncline() != null && option.getIncline() > -11) {
                        inclines = getString(R.string.inclination) + ":" + option.getIncline() + "  ";
                    } else {
                        inclines = getString(R.string.inclination) + ":" + getString(R.string.no_limit) + " ";
                    }

                    // Incline text starts the treadmill subtitle, and the speed text is appended
                    // next.
                    subtitle = inclines;

                    // The speed unit from preferences follows the number with no space, so 8.5
                    // shows as "8.5" plus the unit string, then a trailing space.
                    if (option.getSpeed() != null && option.getSpeed() > 0) {
                        speeds = getString(R.string.speed) + ":" + option.getSpeed() + ExtKt.getPreference().getSpeedUnit() + " ";
                    } else {
                        speeds = getString(R.string.speed) + ":" + getString(R.string.no_limit) + " ";
                    }

                    subtitle += speeds;

                    // Same -11 rule, but applied to the raw map, so a missing incline is left out
                    // of the sentence even though the subtitle shows 0.
                    if (option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()) != null && option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()).intValue() > -11) {
                        desc.add(getOptionLabel(option.getOptions(), WorkoutTypeEnum.INCLINE.getType()));
                    }
                    if (option.getOptions().get(WorkoutTypeEnum.SPEED.getType()) != null && option.getOptions().get(WorkoutTypeEnum.SPEED.getType()).doubleValue() > 0) {
                        // In the sentence, the speed unit is added after the formatted phrase with
                        // a space between, outside the format string.
                        desc.add(getOptionLabel(option.getOptions(), WorkoutTypeEnum.SPEED.getType()) + " " + ExtKt.getPreference().getSpeedUnit());
                    }

                    // Chosen from the device table below, since distance_type again holds the
                    // distance key.
                    double unitFactor = 0;

                    String distance_type =
                            distance.getType();

                    if (Objects.equals(
                            distance_type,
                            distance.getType())) {
                        int d_type4 = ExtKt.getPreference().getDeviceType();
                        // Device type 3 gives 0.6, so a treadmill distance of 3000 adds 1800
                        // seconds.
                        unitFactor =
                                d_type4 == 0 ?
                                        0.36 :
                                        d_type4 == 1 ?
                                                0.2 :
                                                d_type4 == 2 ? 0.8 : d_type4 == 3 ? 0.6 : 1.0;
                    } else if (Objects.equals(
                            distance_type,
                            stroke.getType())) {
                        unitFactor = 3.0;
                    } else {
                        unitFactor = 1.0;
                    }
                    int second2 = option.getOptions().get(distance.getType()) == null ?
                            0 :
                            option.getOptions().get(distance.getType()).intValue();
                    // A distance of 1 at 0.6 gives 0.6, which truncates to 0 seconds.
                    second += (int) (second2 * unitFactor);

                    // 说明
                    StringBuilder sb = new StringBuilder().append(introduction)
                            .append(getString(R.string.workout_desc_run))
                            .append(' ');

                    // The sentence below uses the run wording, then this distance converted and
                    // formatted to two decimals.
                    Number num = option.getOptions().get(distance.getType()) == null ? 0 : option.getOptions().get(distance.getType());
                    introduction = sb.append(UIKt.format(ExtKt.convertDistance(num), 2))
                            .append(UnitHelper.getUnitLabelDefault(UnitHelper.instance, null, 1))
                            .append(' ')
                            .toString();

                    if (!desc.isEmpty()) {
                        introduction = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_at))
                                .append(' ')
                                .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                .toString();
                    }
                    // Ends the treadmill sentence. Intensity phrases appear in the order incline,
                    // then speed.
                    introduction = introduction + ".\n";
                }
                // Runs for every distance option, including device types no branch above matched.
                // A null stored distance is treated as 0.0. The title is the distance label, " :
                // ", the converted distance formatted to two decimals, a space and the distance
                // unit.
                option.setTitle(Utils.getApp().getString(R.string.distance) + " : " + UIKt.format(ExtKt.convertDistance(option.getDistance() == null ? 0.0 : Double.valueOf(option.getDistance())), 2) + ' ' + ExtKt.getUnitDistance(Utils.getApp()));
                // The current value is the stored int distance in its raw units, not the converted
                // figure shown in the text.
                option.setCurrentValue(option.getDistance() == null ? 0 : option.getDistance());
                // The value text matches the title's distance part without the label.
                option.setValueDesc(UIKt.format(ExtKt.convertDistance(option.getDistance() == null ? 0.0 : Double.valueOf(option.getDistance())), 2) + ' ' + ExtKt.getUnitDistance(Utils.getApp()));
                // Every distance option gets the same distance icon, whatever the device type.
                option.setImageId(R.drawable.sport_workout_distance_type);
            } else {
                // Types other than distance are tested in order: time, then stroke, then easy. Any
                // other type leaves the option unchanged apart from an empty subtitle.
                WorkoutTypeEnum time = WorkoutTypeEnum.TIME;
                if (Objects.equals(type, time.getType())) {
                    DeviceType deviceType;
                    // Device type for the time target, read from preferences like the distance
                    // branch.
                    int d_type = ExtKt.getPreference().getDeviceType();
                    // Rowing time: the time and spm entries are stored as ints on the option, with
                    // 0 for missing entries.
                    if (d_type == 0) {
                        deviceType = DeviceType.ROWING_MACHINE;
                        //赛艇
                        option.setTime(option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue());
                        // 设置默认值
                        option.setSpm(option.getOptions().get(spmType.getType()) == null ?
                                0 :
                                option.getOptions().get(spmType.getType()).intValue());

                        String spm = "";

                        // The same spm rule as rowing distance: above zero shows the number,
                        // otherwise no_limit.
                        if (option.getSpm() != null && option.getSpm() > 0) {
                            spm = getString(R.string.unit_spm) + ":" + option.getSpm();
                        } else {
                            spm = getString(R.string.unit_spm) + ":" + getString(R.string.no_limit);
                        }

                        // For rowing time, the subtitle holds only the spm part.
                        subtitle = spm + "";

                        // getTypeFactor returns 1.0 for any key other than distance and stroke,
                        // and 3.0 for the stroke key. With 1.0, a time of 600 adds 600 seconds.
                        double unitFactor = getTypeFactor(time.getType());

                        // Uses the raw map time truncated to int, the same value stored on the
                        // option above.
                        second += (int) (unitFactor * (option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue()));

                        // Here spm is added to the phrases after the seconds are counted. The
                        // order has no effect on the output.
                        if (option.getOptions().get(spmType.getType()) != null && option.getOptions().get(spmType.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), spmType.getType()));
                        }

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_row))
                                .append(' ');

                        // Minutes in the sentence use integer division: 150 gives 2 and 59 gives
                        // 0. A short segment can therefore read as zero minutes while the seconds
                        // total keeps its full value.
                        introduction = sb.append(
                                        (option.getOptions().get(time.getType()) == null ?
                                                0 :
                                                option.getOptions().get(time.getType()).intValue())
                                                / 60
                                )
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        // Joins the intensity phrases into the rowing time sentence the same way
                        // as for distance.
                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }

                        // Ends this option's sentence so the next option starts on a new line.
                        introduction = introduction + ".\n";
                    } else if (d_type == 1) {
                        // Bike time: stores time, rpm and resistance, each defaulting to 0 when
                        // missing.
                        deviceType = DeviceType.BIKE;
                        //单车
                        option.setTime(option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue());
                        // 设置默认值
                        option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                                0 :
                                option.getOptions().get(rpm.getType()).intValue());
                        // 增加Resistance
                        option.setResistance_percentage(option.getOptions().get(resistance_percentage.getType()) == null ?
                                0 :
                                option.getOptions().get(resistance_percentage.getType()).intValue());

                        // The subtitle is built as for a bike distance: resistance part first,
                        // then rpm.
                        String resistance_percentages = "";
                        String rpms = "";

                        if (option.getResistance_percentage() != null && option.getResistance_percentage() > 0) {
                            resistance_percentages = getString(R.string.resistance) + ":" + option.getResistance_percentage() + "%" + "  ";
                        } else {
                            resistance_percentages = getString(R.string.resistance) + ":" + getString(R.string.no_limit) + " ";
                        }
                        subtitle = resistance_percentages;

                        if (option.getRpm() != null && option.getRpm() > 0) {
                            rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                        } else {
                            rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                        }
                        subtitle += rpms;

                        // This factor is worked out inline with the same rules as getTypeFactor.
                        double unitFactor = 0;

                        String time_type =
                                time.getType();

                        // This test cannot pass here: a type equal to the distance key would
                        // already have taken the distance branch above.
                        if (Objects.equals(
                                time_type,
                                distance.getType())) {
                            int d_type5 = ExtKt.getPreference().getDeviceType();
                            // Only reached if the time key equals the distance key, which the
                            // branch order rules out.
                            unitFactor =
                                    d_type5 == 0 ?
                                            0.36 :
                                            d_type5 == 1 ?
                                                    0.2 :
                                                    d_type5 == 2 ? 0.8 : d_type5 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                time_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // With factor 1.0, a bike time of 1200 adds 1200 seconds. A missing time
                        // adds 0.
                        second += (int) (unitFactor * (option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue()));

                        // Resistance and rpm phrases come from the raw map with the above-zero
                        // rule, resistance first.
                        if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                        }
                        if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                        }

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_ride))
                                .append(' ');

                        // Whole minutes by integer division: a time of 1260 reads as 21 minutes.
                        introduction = sb.append(
                                        (option.getOptions().get(time.getType()) == null ?
                                                0 :
                                                option.getOptions().get(time.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        // Without intensity phrases, the sentence ends right after the minutes
                        // word.
                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        // Ends the bike time sentence with a period and a newline.
                        introduction = introduction + ".\n";
                    } else if (d_type == 2) {
                        // Elliptical time: the same fields and ride wording as bike time.
                        deviceType = DeviceType.ELLIPTICAL_MACHINE;
                        //椭圆机
                        option.setTime(option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue());
                        // 设置默认值
                        option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                                0 :
                                option.getOptions().get(rpm.getType()).intValue());
                        // 增加Resistance
                        option.setResistance_percentage(option.getOptions().get(resistance_percentage.getType()) == null ?
                                0 :
                                option.getOptions().get(resistance_percentage.getType()).intValue());

                        String resistance_percentages = "";
                        String rpms = "";

                        if (option.getResistance_percentage() != null && option.getResistance_percentage() > 0) {
                            resistance_percentages = getString(R.string.resistance) + ":" + option.getResistance_percentage() + "%" + "  ";
                        } else {
                            resistance_percentages = getString(R.string.resistance) + ":" + getString(R.string.no_limit) + " ";
                        }
                        subtitle = resistance_percentages;

                        if (option.getRpm() != null && option.getRpm() > 0) {
                            rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                        } else {
                            rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                        }
                        subtitle += rpms;

                        // Resolved by the same tests as bike time: the distance test cannot match,
                        // leaving 3.0 for the stroke key and 1.0 otherwise.
                        double unitFactor = 0;

                        String time_type =
                                time.getType();

                        if (Objects.equals(
                                time_type,
                                distance.getType())) {
                            int d_type6 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type6 == 0 ?
                                            0.36 :
                                            d_type6 == 1 ?
                                                    0.2 :
                                                    d_type6 == 2 ? 0.8 : d_type6 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                time_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // With factor 1.0, an elliptical time of 900 adds 900 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue()));

                        if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                        }
                        if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                        }

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_ride))
                                .append(' ');

                        // Reads 900 as 15 minutes; any leftover seconds below a full minute are
                        // dropped from the sentence.
                        introduction = sb.append(
                                        (option.getOptions().get(time.getType()) == null ?
                                                0 :
                                                option.getOptions().get(time.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        introduction = introduction + ".\n";
                    } else if (d_type == 3) {
                        // Treadmill time: stores time, speed as a double and incline as an int,
                        // each defaulting to zero.
                        deviceType = DeviceType.TREADMILL;
                        //跑步机
                        option.setTime(option.getOptions().get(time.getType()) == null ?
                                0 :
                                option.getOptions().get(time.getType()).intValue());
                        // 增加其他字段
                        option.setSpeed(option.getOptions().get(WorkoutTypeEnum.SPEED.getType()) == null ?
                                0.0 :
                                option.getOptions().get(WorkoutTypeEnum.SPEED.getType()).doubleValue());
                        option.setIncline(option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()) == null ?
                                0 :
                                option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()).intValue());

                        String speeds = "";
                        String inclines = "";

                        // Incline -11 or below shows no_limit. A missing incline was stored as 0,
                        // so it shows as 0.
                        if (option.getIncline() != null && option.getIncline() > -11) {
                            inclines = getString(R.string.inclination) + ":" + option.getIncline() + "  ";
                        } else {
                            inclines = getString(R.string.inclination) + ":" + getString(R.string.no_limit) + " ";
                        }

                        // The treadmill subtitle again starts with incline, and speed is appended
                        // next.
                        subtitle = inclines;

                        // Speed above 0.0 shows with the preference speed unit attached; otherwise
                        // no_limit.
                        if (option.getSpeed() != null && option.getSpeed() > 0) {
                            speeds = getString(R.string.speed) + ":" + option.getSpeed() + ExtKt.getPreference().getSpeedUnit() + " ";
                        } else {
                            speeds = getString(R.string.speed) + ":" + getString(R.string.no_limit) + " ";
                        }

                        subtitle += speeds;

                        // The incline phrase is added only when the map holds a value above -11,
                        // so an incline of -3 is still described.
                        if (
                                option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()) !=
                                        null &&
                                        option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()).intValue() >
                                                -11
                        ) {
                            desc.add(getOptionLabel(option.getOptions(),
                                    WorkoutTypeEnum.INCLINE.getType()));
                        }
                        // The speed test uses doubleValue, so a speed of 0.5 counts as set even
                        // though intValue would give 0.
                        if (
                                option.getOptions().get(WorkoutTypeEnum.SPEED.getType()) !=
                                        null &&
                                        option.getOptions().get(WorkoutTypeEnum.SPEED.getType()).doubleValue() >
                                                0
                        ) {
                            // The speed unit is added after a space, outside the format string.
                            desc.add(
                                    getOptionLabel(option.getOptions(), WorkoutTypeEnum.SPEED.getType()) + " " + ExtKt.getPreference().getSpeedUnit()
                            );
                        }

                        // Resolved by the same rules as the other time branches, ending at 1.0
                        // unless the time key is the stroke key.
                        double unitFactor = 0;

                        String time_type =
                                time.getType();

                        if (Objects.equals(
                                time_type,
                                distance.getType())) {
                            int d_type7 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type7 == 0 ?
                                            0.36 :
                                            d_type7 == 1 ?
                                                    0.2 :
                                                    d_type7 == 2 ? 0.8 : d_type7 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                time_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // With factor 1.0, a treadmill time of 1800 adds 1800 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(time.getType()) == null ? 0 : option.getOptions().get(time.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_run))
                                .append(' ');

                        // The run wording, then whole minutes, so 1800 reads as 30 minutes.
                        introduction = sb.append(
                                        (option.getOptions().get(time.getType()) == null ?
                                                0 :
                                                option.getOptions().get(time.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        // Phrases appear in the order incline, then speed.
                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        // Ends the treadmill time sentence with a period and a newline.
                        introduction = introduction + ".\n";
                    }
                    // Shared tail for time options. The title is the time label, " : " and the
                    // stored time formatted by hourMinuteSecond.
                    option.setTitle(Utils.getApp().getString(R.string.time) + " : " + (option.getTime() == null ?
                            null :
                            hourMinuteSecond(option.getTime())));
                    // The current value is the raw stored time, with 0 when no device branch set
                    // it.
                    option.setCurrentValue(option.getTime() == null ? 0 : option.getTime());
                    // The value text uses the same hourMinuteSecond format as the title.
                    option.setValueDesc(option.getTime() == null ?
                            null :
                            hourMinuteSecond(option.getTime()));
                    // Every time option gets the time icon.
                    option.setImageId(R.drawable.sport_workout_time_type);
                } else if (Objects.equals(type, stroke.getType())) {
                    // Stroke target: handled in the rowing branch below, where device type is 0.
                    DeviceType deviceType;
                    int d_type = ExtKt.getPreference().getDeviceType();
                    if (d_type == 0) {
                        // Rowing strokes: the stroke and spm entries are stored as ints, 0 when
                        // missing.
                        deviceType = DeviceType.ROWING_MACHINE;
                        //赛艇
                        option.setStroke(option.getOptions().get(stroke.getType()) == null ?
                                0 :
                                option.getOptions().get(stroke.getType()).intValue());
                        // 设置默认值
                        option.setSpm(option.getOptions().get(spmType.getType()) == null ?
                                0 :
                                option.getOptions().get(spmType.getType()).intValue());

                        // For strokes, the title is set inside the device branch, using the stored
                        // count as is. For example, 200 gives the strokes label, " : " and 200.
                        option.setTitle(Utils.getApp().getString(R.string.strokes) + " : " + option.getStroke());
                        // The current value is the stroke count itself, with no unit conversion.
                        option.setCurrentValue(option.getStroke() == null ? 0 : option.getStroke());
                        // The value text is the plain count, with no unit.
                        option.setValueDesc(option.getStroke() + "");

                        String spm = "";

                        // The spm text follows the same rule as the other rowing branches.
                        if (option.getSpm() != null && option.getSpm() > 0) {
                            spm = getString(R.string.unit_spm) + ":" + option.getSpm();
                        } else {
                            spm = getString(R.string.unit_spm) + ":" + getString(R.string.no_limit);
                        }

                        // The subtitle is only the spm part.
                        subtitle = spm + "";

                        // The stroke icon is set here, inside the device branch.
                        option.setImageId(R.drawable.sport_workout_stroke_type);

                        // spm is described only when the raw map value is above zero.
                        if (option.getOptions().get(spmType.getType()) != null && option.getOptions().get(spmType.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), spmType.getType()));
                        }

                        double unitFactor = 0;

                        String stroke_type =
                                stroke.getType();

                        // stroke_type cannot equal the distance key here, since the distance
                        // branch would have taken it, so the next test decides the factor.
                        if (Objects.equals(
                                stroke_type,
                                distance.getType())) {
                            int d_type8 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type8 == 0 ?
                                            0.36 :
                                            d_type8 == 1 ?
                                                    0.2 :
                                                    d_type8 == 2 ? 0.8 : d_type8 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                stroke_type,
                                stroke.getType())) {
                            // Three seconds per stroke: 200 strokes add 600 seconds, the same as
                            // getTypeFactor gives for the stroke key.
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // A missing stroke entry adds 0 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(stroke.getType()) == null ? 0 : option.getOptions().get(stroke.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_row))
                                .append(' ');

                        // The raw Number from the map goes into the sentence as StringBuilder
                        // prints it: an Integer 200 gives "200" and a Double 200.0 gives "200.0".
                        // The stroke wording follows.
                        introduction = sb.append(
                                        option.getOptions().get(stroke.getType()) == null ?
                                                0 :
                                                option.getOptions().get(stroke.getType()))
                                .append(' ')
                                .append(Utils.getApp().getString(R.string.workout_desc_stroke))
                                .append(' ')
                                .toString();

                        // Adds the spm phrase, when present, after the "at" word.
                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }

                        // Ends the stroke sentence.
                        introduction = introduction + ".\n";
                    }
                } else if (Objects.equals(type, WorkoutTypeEnum.EASY.getType())) {
                    // Easy target: its value is shown with hourMinuteSecond like a time, and it is
                    // counted one second per unit.
                    DeviceType deviceType;
                    int d_type = ExtKt.getPreference().getDeviceType();
                    if (d_type == 0) {
                        // Rowing easy: only the easy value is copied to the option. spm is not
                        // copied, but it still enters the sentence.
                        deviceType = DeviceType.ROWING_MACHINE;
                        //赛艇
                        option.setEasy(option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                0 :
                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue());

                        // The subtitle stays empty for rowing easy.
                        subtitle += "";

                        // spm is read straight from the map, since this branch never copied it
                        // onto the option.
                        if (option.getOptions().get(spmType.getType()) != null && option.getOptions().get(spmType.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), spmType.getType()));
                        }

                        double unitFactor = 0;

                        String easy_type =
                                WorkoutTypeEnum.EASY.getType();

                        // The easy key can match neither test: the distance and stroke branches
                        // above would have caught it, so the factor is always 1.0 here.
                        if (Objects.equals(
                                easy_type,
                                distance.getType())) {
                            int d_type9 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type9 == 0 ?
                                            0.36 :
                                            d_type9 == 1 ?
                                                    0.2 :
                                                    d_type9 == 2 ? 0.8 : d_type9 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                easy_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // With factor 1.0, an easy value of 300 adds 300 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ? 0 : option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_row))
                                .append(' ');

                        // The rowing wording and whole minutes: 300 reads as 5 minutes.
                        introduction = sb.append(
                                        (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                                0 :
                                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        // Adds the spm phrase when it was set in the map.
                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }

                        // Ends the rowing easy sentence.
                        introduction = introduction + ".\n";
                    } else if (d_type == 1) {
                        // Bike easy: copies the easy value and rpm to the option. Resistance is
                        // not copied, but it still enters the sentence when set.
                        deviceType = DeviceType.BIKE;
                        //单车
                        option.setEasy(option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                0 :
                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue());
                        // 设置默认值
                        option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                                0 :
                                option.getOptions().get(rpm.getType()).intValue());

                        // Only rpm goes into the bike easy subtitle; resistance is left out of it.
                        String rpms = "";

                        if (option.getRpm() != null && option.getRpm() > 0) {
                            rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                        } else {
                            rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                        }

                        // subtitle was empty before this, so it becomes just the rpm text.
                        subtitle += rpms;

                        // Resistance is read from the raw map, so a set resistance is described
                        // even though the subtitle omits it.
                        if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                        }
                        if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                        }

                        // Resolves to 1.0 for the easy key, as in the rowing easy branch.
                        double unitFactor = 0;

                        String easy_type =
                                WorkoutTypeEnum.EASY.getType();

                        if (Objects.equals(
                                easy_type,
                                distance.getType())) {
                            int d_type10 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type10 == 0 ?
                                            0.36 :
                                            d_type10 == 1 ?
                                                    0.2 :
                                                    d_type10 == 2 ? 0.8 : d_type10 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                easy_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // An easy value of 600 adds 600 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ? 0 : option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_ride))
                                .append(' ');

                        // Whole minutes: 600 reads as 10 minutes.
                        introduction = sb.append(
                                        (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                                0 :
                                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        introduction = introduction + ".\n";
                    } else if (d_type == 2) {
                        // Elliptical easy matches bike easy: rpm in the subtitle, resistance and
                        // rpm in the sentence, ride wording.
                        deviceType = DeviceType.ELLIPTICAL_MACHINE;
                        //椭圆机
                        option.setEasy(option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                0 :
                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue());
                        // 设置默认值
                        option.setRpm(option.getOptions().get(rpm.getType()) == null ?
                                0 :
                                option.getOptions().get(rpm.getType()).intValue());

                        // The rpm text follows the same rule: a number above zero, otherwise
                        // no_limit.
                        String rpms = "";

                        if (option.getRpm() != null && option.getRpm() > 0) {
                            rpms = getString(R.string.unit_rpm) + ":" + option.getRpm() + " ";
                        } else {
                            rpms = getString(R.string.unit_rpm) + ":" + getString(R.string.no_limit) + " ";
                        }

                        subtitle += rpms;

                        // Resistance appears before rpm in the sentence.
                        if (option.getOptions().get(resistance_percentage.getType()) != null && option.getOptions().get(resistance_percentage.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), resistance_percentage.getType()));
                        }
                        if (option.getOptions().get(rpm.getType()) != null && option.getOptions().get(rpm.getType()).intValue() > 0) {
                            desc.add(getOptionLabel(option.getOptions(), rpm.getType()));
                        }

                        // Resolves to 1.0 for the easy key, since it matches neither the distance
                        // nor the stroke test.
                        double unitFactor = 0;

                        String easy_type =
                                WorkoutTypeEnum.EASY.getType();

                        if (Objects.equals(
                                easy_type,
                                distance.getType())) {
                            int d_type11 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type11 == 0 ?
                                            0.36 :
                                            d_type11 == 1 ?
                                                    0.2 :
                                                    d_type11 == 2 ? 0.8 : d_type11 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                easy_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // An easy value of 420 adds 420 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ? 0 : option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_ride))
                                .append(' ');

                        // Integer division: 420 reads as 7 minutes and 450 also reads as 7.
                        introduction = sb.append(
                                        (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                                0 :
                                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        introduction = introduction + ".\n";
                    } else if (d_type == 3) {
                        // Treadmill easy: only the easy value is copied to the option. Speed and
                        // incline are not stored, but they still enter the sentence.
                        deviceType = DeviceType.TREADMILL;
                        //跑步机
                        option.setEasy(option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                0 :
                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue());

                        // The subtitle stays empty for treadmill easy.
                        subtitle += "";

                        // The incline phrase uses the -11 threshold on the raw map value.
                        if (
                                option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()) !=
                                        null &&
                                        option.getOptions().get(WorkoutTypeEnum.INCLINE.getType()).intValue() >
                                                -11
                        ) {
                            desc.add(getOptionLabel(option.getOptions(),
                                    WorkoutTypeEnum.INCLINE.getType()));
                        }
                        // The speed phrase needs a map value above 0.0.
                        if (
                                option.getOptions().get(WorkoutTypeEnum.SPEED.getType()) !=
                                        null &&
                                        option.getOptions().get(WorkoutTypeEnum.SPEED.getType()).doubleValue() >
                                                0
                        ) {
                            // The speed unit from preferences follows the phrase after a space.
                            desc.add(
                                    getOptionLabel(option.getOptions(), WorkoutTypeEnum.SPEED.getType()) + " " + ExtKt.getPreference().getSpeedUnit()
                            );
                        }

                        // Resolves to 1.0 for the easy key.
                        double unitFactor = 0;

                        String easy_type =
                                WorkoutTypeEnum.EASY.getType();

                        if (Objects.equals(
                                easy_type,
                                distance.getType())) {
                            int d_type12 = ExtKt.getPreference().getDeviceType();
                            unitFactor =
                                    d_type12 == 0 ?
                                            0.36 :
                                            d_type12 == 1 ?
                                                    0.2 :
                                                    d_type12 == 2 ? 0.8 : d_type12 == 3 ? 0.6 : 1.0;
                        } else if (Objects.equals(
                                easy_type,
                                stroke.getType())) {
                            unitFactor = 3.0;
                        } else {
                            unitFactor = 1.0;
                        }
                        // An easy value of 240 adds 240 seconds.
                        second += (int) (unitFactor * (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ? 0 : option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()));

                        // 说明
                        StringBuilder sb = new StringBuilder().append(introduction)
                                .append(getString(R.string.workout_desc_run))
                                .append(' ');

                        // The run wording and whole minutes: 240 reads as 4 minutes.
                        introduction = sb.append(
                                        (option.getOptions().get(WorkoutTypeEnum.EASY.getType()) == null ?
                                                0 :
                                                option.getOptions().get(WorkoutTypeEnum.EASY.getType()).intValue()) / 60)
                                .append(' ')
                                .append(getString(R.string.minute))
                                .append(' ')
                                .toString();

                        if (!desc.isEmpty()) {
                            introduction = new StringBuilder().append(introduction)
                                    .append(getString(R.string.workout_desc_at))
                                    .append(' ')
                                    .append(String.join(" " + getString(R.string.workout_desc_and) + ' ', desc))
                                    .toString();
                        }
                        // Ends the treadmill easy sentence.
                        introduction = introduction + ".\n";
                    }
                    // Shared tail for easy options: the easy label, " : " and the value in the
                    // hourMinuteSecond format used for time.
                    option.setTitle(Utils.getApp().getString(R.string.easy) + " : " + (option.getEasy() == null ?
                            null :
                            hourMinuteSecond(option.getEasy())));
                    // The current value is the raw easy value, with 0 when no device branch set
                    // it.
                    option.setCurrentValue(option.getEasy() == null ? 0 : option.getEasy());
                    // The value text repeats the formatted part of the title.
                    option.setValueDesc(option.getEasy() == null ?
                            null :
                            hourMinuteSecond(option.getEasy()));
                    // Every easy option gets the easy icon.
                    option.setImageId(R.drawable.sport_workout_ease_type);
                }
            }
            // Written for every option, including types no branch handles, which get an empty
            // subtitle.
            option.setSubtitle(subtitle);
        }

        // Without a request, the options have still been updated in place, but the introduction
        // and duration are dropped.
        if (request != null) {
            // The content is the same list that was edited above, so the request carries the
            // options with their new display fields.
            request.setContent(data);
            // Holds every option's sentence in list order, each ending in ".\n".
            request.setIntroduction(introduction);
            // Duration is the summed estimate in seconds.
            request.setDuration(second);
            // Whole minutes by integer division: 1530 seconds give 25.
            int d = request.getDuration() / 60;
            // Bands are tested in order, so a boundary goes to the lower level: 0–10 gives 1,
            // 11–20 gives 2, 21–30 gives 3, 31–40 gives 4, and above 40 or negative gives 5. For
            // example, 25 minutes gives level 3 and exactly 10 minutes gives level 1.
            request.setLevel(
                    (0 <= d && 10 >= d) ?
                            1 :
                            (10 <= d && 20 >= d) ?
                                    2 :
                                    (20 <= d && 30 >= d) ?
                                            3 :
                                            (30 <= d && 40 >= d) ? 4 : 5
            );

            // The bar count is the size of the whole list, including options whose type no branch
            // handled.
            request.setNum_of_bars(request.getContent().size());
        }
    }

    //获取转化因子
    public final double getTypeFactor(final String workoutType) {
        // Default for any key that is neither distance nor stroke, such as time or easy: one
        // second per unit.
        double typeFactor = 1.0;
        if (Objects.equals(workoutType, WorkoutTypeEnum.DISTANCE.getType())) {
            // The distance factor depends on the device type held in preferences when this is
            // called.
            int d_type = ExtKt.getPreference().getDeviceType();
            // 0 gives 0.36, 1 gives 0.2, 2 gives 0.8, 3 gives 0.6, and any other value 1.0. For
            // example, a bike distance of 1000 becomes 200 seconds.
            typeFactor = d_type == 0 ?
                    0.36 :
                    d_type == 1 ? 0.2 : d_type == 2 ? 0.8 : d_type == 3 ? 0.6 : 1.0;
        } else if (Objects.equals(workoutType, WorkoutTypeEnum.STROKE.getType())) {
            // Three seconds per stroke: 100 strokes become 300 seconds.
            typeFactor = 3.0;
        }
        // Callers multiply the target value by this factor and truncate the product to whole
        // seconds.
        return typeFactor;
    }

}
