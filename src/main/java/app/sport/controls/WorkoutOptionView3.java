/*
 * Builds a workout-option panel whose controls depend on the device type stored in preferences,
 * and converts between those controls and an OptionTypeBean. The constructor inflates a fixed time
 * row, then inflates only the ViewStubs for the current device: stroke rate for type 0, resistance
 * and rpm for types 1 and 2, and incline and speed for type 3. setData fills the seek bars and
 * value labels from a bean or an item list, or checks a metric's box when no usable value is
 * given. getOption reads the labels and boxes back into a map keyed by workout-type strings and
 * stores it on the held bean. Views are looked up through findViewCached, which keeps an
 * id-to-view map.
 */
package app.sport.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;


import com.garvefen.database.db.DeviceType;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionItemBean;
import com.jalmezo.sport.data.api.request.OptionTypeBean;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.SeekBarCheckedChangeListener;
import com.blankj.utilcode.util.Utils;
import kotlin.math.MathKt;

public final class WorkoutOptionView3 extends LinearLayout {
    /**
     * Map from view id to the view found for it, created on first use; only findViewCached reads
     * or writes it.
     */
    public HashMap _$_findViewCache;
    /**
     * Items last passed to setData(List); the list is cleared and refilled on each call, so it
     * never keeps entries from an earlier call.
     */
    public List<OptionItemBean> optionItems;
    /**
     * Bean that getOption fills and returns; set by setData(OptionTypeBean) or setOptionTypeBean,
     * and null until one of them runs.
     */
    public OptionTypeBean optionTypeBean;

    /**
     * Passes flags 6, so 6 & 4 is 4 and the style handed to LinearLayout is 0.
     */
    public WorkoutOptionView3(Context context) {
        this(context, null, 0, 6);
    }

    public WorkoutOptionView3(Context context, AttributeSet attrs, int defStyle, int flags) {
        // attrs is not passed on; bit 4 of flags selects the default style
        super(context, null, (flags & 4) != 0 ? 0 : defStyle);
        this.optionItems = new ArrayList();
        // Inflates the layout with this view as parent; the time row and the device-specific
        // ViewStubs come from it, so every lookup below must follow this line.
        LinearLayout.inflate(context, R.layout.time_type_workout_layout, this);
        ((AppCompatSeekBar) findViewCached(R.id.timeSeekBar)).setOnSeekBarChangeListener(new TimeProgressListener(this));
        // 0 rowing machine, 1 bike, 2 elliptical machine, 3 treadmill
        int deviceType = ExtKt.getPreference().getDeviceType();
        DeviceType type = DeviceType.ROWING_MACHINE;
        if (deviceType == 0) {
            // Rowing machine: the stroke-rate stub must be inflated before its seek bar can be
            // found.
            SeekBar seekBar = (AppCompatSeekBar) ((ViewStub) findViewById(R.id.spmWorkoutType)).inflate().findViewById(R.id.spmSeekBar);
            // Each metric checkbox gets a SeekBarCheckedChangeListener with its own index: 0
            // incline, 1 speed, 2 spm, 3 resistance, 4 rpm.
            seekBar.setOnSeekBarChangeListener(new SpmProgressListener2(this));
            ((AppCompatCheckBox) findViewCached(R.id.spmCheckBox)).setOnCheckedChangeListener(new SeekBarCheckedChangeListener(2, this));
        } else {
            DeviceType bikeType = DeviceType.BIKE;
            if (deviceType != 1) {
                DeviceType ellipticalType = DeviceType.ELLIPTICAL_MACHINE;
                if (deviceType != 2) {
                    DeviceType treadmillType = DeviceType.TREADMILL;
                    if (deviceType == 3) {
                        // Treadmill: inflates the incline and speed stubs and returns, so the
                        // resistance and rpm stubs below stay uninflated.
                        SeekBar seekBar2 = (AppCompatSeekBar) ((ViewStub) findViewById(R.id.inclineWorkoutType)).inflate().findViewById(R.id.inclineSeekBar);
                        seekBar2.setOnSeekBarChangeListener(new InclineSeekListener(this));
                        SeekBar seekBar3 = (AppCompatSeekBar) ((ViewStub) findViewById(R.id.speedWorkoutType)).inflate().findViewById(R.id.speedSeekBar);
                        seekBar3.setOnSeekBarChangeListener(new SpeedSeekListener(this));
                        ((AppCompatCheckBox) findViewCached(R.id.inclineCheckBox)).setOnCheckedChangeListener(new SeekBarCheckedChangeListener(0, this));
                        ((AppCompatCheckBox) findViewCached(R.id.speedCheckBox)).setOnCheckedChangeListener(new SeekBarCheckedChangeListener(1, this));
                        return;
                    }
                    // Any other device type keeps only the time row; no stub is inflated.
                    return;
                }
            }
            // Bike and elliptical both reach here, and both get the resistance and rpm stubs.
            SeekBar seekBar4 = (AppCompatSeekBar) ((ViewStub) findViewById(R.id.resWorkoutType)).inflate().findViewById(R.id.resSeekBar);
            seekBar4.setOnSeekBarChangeListener(new ResPercentBarListener(this));
            View rpmView = ((ViewStub) findViewById(R.id.rpmWorkoutType)).inflate();
            // The rpm range differs by device: max 199 for a bike, 99 for an elliptical; since
            // setData uses progress = rpm - 1, these tops correspond to 200 and 100 rpm.
            if (ExtKt.getPreference().getDeviceType() == 1) {
                SeekBar seekBar5 = (AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar);
                seekBar5.setMax(199);
            } else {
                DeviceType ellipticalType2 = DeviceType.ELLIPTICAL_MACHINE;
                if (ExtKt.getPreference().getDeviceType() == 2) {
                    SeekBar seekBar6 = (AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar);
                    seekBar6.setMax(99);
                }
            }
            SeekBar seekBar7 = (AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar);
            seekBar7.setOnSeekBarChangeListener(new RpmPanelSeekListener(this));
            ((AppCompatCheckBox) findViewCached(R.id.resCheckBox)).setOnCheckedChangeListener(new SeekBarCheckedChangeListener(3, this));
            ((AppCompatCheckBox) findViewCached(R.id.rpmCheckBox)).setOnCheckedChangeListener(new SeekBarCheckedChangeListener(4, this));
        }
    }

    /**
     * Returns the view for an id from the cache, else from findViewById, storing the result. A
     * null result is stored too, but get then returns null, so the lookup simply repeats on the
     * next call and a view absent from the hierarchy yields null each time.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final OptionTypeBean getOption() {
        HashMap<String, Number> paramsMap = new HashMap<>();
        String type = WorkoutTypeEnum.TIME.getType();
        // Time label text is converted to seconds by formatTurnSecond; an empty label gives 0.
        int timeSeconds = ((TextView) findViewById(R.id.timeValue)).getText().length() == 0 ? 0 : com.garvefen.base.ext.ExtKt.formatTurnSecond(((TextView) findViewById(R.id.timeValue)).getText().toString());
        paramsMap.put(type, timeSeconds);
        // The branch below reads views that only the matching constructor branch inflated, so it
        // relies on the preference giving the same device type as at construction.
        int deviceType = ExtKt.getPreference().getDeviceType();
        DeviceType type2 = DeviceType.ROWING_MACHINE;
        if (deviceType == 0) {
            String type3 = WorkoutTypeEnum.SPM.getType();
            CheckBox checkBox = (AppCompatCheckBox) findViewCached(R.id.spmCheckBox);
            int spm;
            // A checked box sends -1 in place of the label value; otherwise an empty label gives 0
            // and other text goes through Integer.parseInt, which throws on non-numeric text.
            if (checkBox.isChecked()) {
                spm = -1;
            } else {
                spm = ((TextView) findViewById(R.id.spmValue)).getText().length() == 0 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.spmValue)).getText().toString());
            }
            paramsMap.put(type3, spm);
            // For the rowing machine the time and stroke rate are also written to the bean's own
            // fields, repeating the same reads as above, and only when the bean is non-null.
            OptionTypeBean optionTypeBean2 = this.optionTypeBean;
            if (optionTypeBean2 != null) {
                optionTypeBean2.setTime(((TextView) findViewById(R.id.timeValue)).getText().length() == 0 ? 0 : com.garvefen.base.ext.ExtKt.formatTurnSecond(((TextView) findViewById(R.id.timeValue)).getText().toString()));
            }
            OptionTypeBean optionTypeBean3 = this.optionTypeBean;
            if (optionTypeBean3 != null) {
                CheckBox checkBox2 = (AppCompatCheckBox) findViewCached(R.id.spmCheckBox);
                int spm2;
                if (checkBox2.isChecked()) {
                    spm2 = -1;
                } else {
                    spm2 = ((TextView) findViewById(R.id.spmValue)).getText().length() == 0 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.spmValue)).getText().toString());
                }
                optionTypeBean3.setSpm(spm2);
            }
        } else {
            DeviceType bikeType = DeviceType.BIKE;
            if (!(deviceType == 1)) {
                DeviceType ellipticalType = DeviceType.ELLIPTICAL_MACHINE;
                if (!(deviceType == 2)) {
                    DeviceType treadmillType = DeviceType.TREADMILL;
                    if (deviceType == 3) {
                        String type4 = WorkoutTypeEnum.INCLINE.getType();
                        CheckBox checkBox3 = (AppCompatCheckBox) findViewCached(R.id.inclineCheckBox);
                        // -11 marks an unset incline
                        int incline;
                        if (checkBox3.isChecked()) {
                            incline = -11;
                        } else {
                            incline = ((TextView) findViewById(R.id.inclineValue)).getText().length() == 0 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.inclineValue)).getText().toString());
                        }
                        paramsMap.put(type4, incline);
                        String type5 = WorkoutTypeEnum.SPEED.getType();
                        CheckBox checkBox4 = (AppCompatCheckBox) findViewCached(R.id.speedCheckBox);
                        double speed;
                        // Speed is parsed as a double, so a label such as 3.5 stays 3.5; a checked
                        // box gives -1.0.
                        if (checkBox4.isChecked()) {
                            speed = -1.0;
                        } else {
                            speed = ((TextView) findViewById(R.id.speedValue)).getText().length() == 0 ? 0.0 : Double.parseDouble(((TextView) findViewById(R.id.speedValue)).getText().toString());
                        }
                        paramsMap.put(type5, speed);
                    }
                    // Treadmill and any type outside 0 to 3 return here with the map stored on the
                    // bean; types 0, 1 and 2 reach the shared return at the end.
                    OptionTypeBean optionTypeBean4 = this.optionTypeBean;
                    optionTypeBean4.setOptions(paramsMap);
                    return optionTypeBean4;
                }
            }
            // Bike and elliptical: resistance percentage and rpm, each -1 when its box is checked.
            String type6 = WorkoutTypeEnum.RESISTANCE_PERCENTAGE.getType();
            CheckBox checkBox5 = (AppCompatCheckBox) findViewCached(R.id.resCheckBox);
            int resistance;
            if (checkBox5.isChecked()) {
                resistance = -1;
            } else {
                resistance = ((TextView) findViewById(R.id.resPercentValue)).getText().length() == 0 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.resPercentValue)).getText().toString());
            }
            paramsMap.put(type6, resistance);
            String type7 = WorkoutTypeEnum.RPM.getType();
            CheckBox checkBox6 = (AppCompatCheckBox) findViewCached(R.id.rpmCheckBox);
            int rpm;
            if (checkBox6.isChecked()) {
                rpm = -1;
            } else {
                rpm = ((TextView) findViewById(R.id.rpmValue)).getText().length() == 0 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.rpmValue)).getText().toString());
            }
            paramsMap.put(type7, rpm);
        }
        // Replaces the bean's options with the new map and returns that same bean; optionTypeBean
        // must have been set beforehand.
        OptionTypeBean optionTypeBean6 = this.optionTypeBean;
        optionTypeBean6.setOptions(paramsMap);
        return optionTypeBean6;
    }

    public final OptionTypeBean getOptionTypeBean() {
        return this.optionTypeBean;
    }

    /**
     * Shows a bar as switched off when z is true by disabling it and swapping in the gray track
     * and thumb; false re-enables it with the normal drawables.
     */
    public static final void setBarAppearance(WorkoutOptionView3 view, AppCompatSeekBar appCompatSeekBar, boolean z) {
        appCompatSeekBar.setEnabled(!z);
        appCompatSeekBar.setProgressDrawable(z ? Utils.getApp().getDrawable(R.drawable.bg_gray_bar) : Utils.getApp().getDrawable(R.drawable.bg_bar));
        appCompatSeekBar.setThumb(z ? Utils.getApp().getDrawable(R.drawable.sport_gray_seek_bar_thumb) : Utils.getApp().getDrawable(R.drawable.sport_seek_bar_thumb));
    }

    /**
     * Replaces optionItems with the given list and pushes TIME, resistance-percentage and RPM
     * items into their labels and bars; other item types stay in the list but are not shown.
     * Progress per type: time 600 seconds gives 600 / 10 - 1 = 59, resistance 50 gives 50 / 5 - 1
     * = 9, rpm 60 gives 59.
     */
    public final void setData(List<OptionItemBean> optionItemBeans) {
        this.optionItems.clear();
        this.optionItems.addAll(optionItemBeans);
        for (OptionItemBean optionItemBean : this.optionItems) {
            String type = optionItemBean.getType();
            if (Objects.equals(type, WorkoutTypeEnum.TIME.getType())) {
                TextView timeValue = (TextView) findViewCached(R.id.timeValue);
                timeValue.setText(com.garvefen.base.ext.ExtKt.hourMinuteSecond((int) optionItemBean.getValue()));
                AppCompatSeekBar timeSeekBar = (AppCompatSeekBar) findViewCached(R.id.timeSeekBar);
                // The int cast truncates, so 605 seconds gives 60.5 - 1 = 59.5 and then 59.
                timeSeekBar.setProgress((int) (optionItemBean.getValue() / 10.0f - 1));
            } else if (Objects.equals(type, WorkoutTypeEnum.RESISTANCE_PERCENTAGE.getType())) {
                TextView resPercentValue = (TextView) findViewCached(R.id.resPercentValue);
                resPercentValue.setText(String.valueOf((int) optionItemBean.getValue()));
                AppCompatSeekBar resSeekBar = (AppCompatSeekBar) findViewCached(R.id.resSeekBar);
                resSeekBar.setProgress((int) (optionItemBean.getValue() / 5 - 1));
            } else if (Objects.equals(type, WorkoutTypeEnum.RPM.getType())) {
                TextView rpmValue = (TextView) findViewCached(R.id.rpmValue);
                rpmValue.setText(String.valueOf((int) optionItemBean.getValue()));
                AppCompatSeekBar rpmSeekBar = (AppCompatSeekBar) findViewCached(R.id.rpmSeekBar);
                rpmSeekBar.setProgress((int) (optionItemBean.getValue() - 1));
            }
        }
    }

    /**
     * Stores the bean, then fills the panel only when its options map is non-empty, its type is
     * TIME and its time is set; otherwise only the reference changes.
     */
    public final void setData(OptionTypeBean optionTypeBean2) {
        this.optionTypeBean = optionTypeBean2;
        Map options = optionTypeBean2.getOptions();
        if (options == null || options.isEmpty() || !Objects.equals(optionTypeBean2.getType(), WorkoutTypeEnum.TIME.getType()) || optionTypeBean2.getTime() == null) {
            return;
        }
        TextView timeValue = (TextView) findViewCached(R.id.timeValue);
        Integer time = optionTypeBean2.getTime();
        timeValue.setText(com.garvefen.base.ext.ExtKt.hourMinuteSecond(time.intValue()));
        AppCompatSeekBar timeSeekBar = (AppCompatSeekBar) findViewCached(R.id.timeSeekBar);
        Integer time2 = optionTypeBean2.getTime();
        timeSeekBar.setProgress((int) ((((float) time2.intValue()) / 10.0f) - 1));
        // Each metric below is shown only if its value counts as set and its view was found, since
        // most of these views come from stubs inflated for one device type; otherwise its
        // checkbox, if present, is checked. Resistance 40 gives progress 40 / 5 - 1 = 7, and
        // integer division makes 42 give 7 as well.
        if (optionTypeBean2.getResistance_percentage() != null && optionTypeBean2.getResistance_percentage().intValue() > 0 && findViewCached(R.id.resPercentValue) != null) {
            TextView resPercentValue = (TextView) findViewCached(R.id.resPercentValue);
            Integer resistance_percentage = optionTypeBean2.getResistance_percentage();
            resPercentValue.setText(String.valueOf(resistance_percentage.intValue()));
            AppCompatSeekBar resSeekBar = (AppCompatSeekBar) findViewCached(R.id.resSeekBar);
            Integer resistance_percentage2 = optionTypeBean2.getResistance_percentage();
            resSeekBar.setProgress((resistance_percentage2.intValue() / 5) - 1);
        } else {
            CheckBox checkBox = (AppCompatCheckBox) findViewCached(R.id.resCheckBox);
            if (checkBox != null) {
                checkBox.setChecked(true);
            }
        }
        // An rpm of 0 or null checks the rpm box; rpm 80 gives progress 79.
        if (optionTypeBean2.getRpm() != null && optionTypeBean2.getRpm().intValue() > 0 && findViewCached(R.id.rpmValue) != null) {
            TextView rpmValue = (TextView) findViewCached(R.id.rpmValue);
            Integer rpm = optionTypeBean2.getRpm();
            rpmValue.setText(String.valueOf(rpm.intValue()));
            AppCompatSeekBar rpmSeekBar = (AppCompatSeekBar) findViewCached(R.id.rpmSeekBar);
            Integer rpm2 = optionTypeBean2.getRpm();
            rpmSeekBar.setProgress(rpm2.intValue() - 1);
        } else {
            CheckBox checkBox2 = (AppCompatCheckBox) findViewCached(R.id.rpmCheckBox);
            if (checkBox2 != null) {
                checkBox2.setChecked(true);
            }
        }
        // Stroke rate follows the same rule, with progress spm - 1, so 0 or null checks its box.
        if (optionTypeBean2.getSpm() != null && optionTypeBean2.getSpm().intValue() > 0 && findViewCached(R.id.spmValue) != null) {
            TextView spmValue = (TextView) findViewCached(R.id.spmValue);
            Integer spm = optionTypeBean2.getSpm();
            spmValue.setText(String.valueOf(spm.intValue()));
            AppCompatSeekBar spmSeekBar = (AppCompatSeekBar) findViewCached(R.id.spmSeekBar);
            Integer spm2 = optionTypeBean2.getSpm();
            spmSeekBar.setProgress(spm2.intValue() - 1);
        } else {
            CheckBox checkBox3 = (AppCompatCheckBox) findViewCached(R.id.spmCheckBox);
            if (checkBox3 != null) {
                checkBox3.setChecked(true);
            }
        }
        // Incline uses -11 as its floor, so any value from -10 up is shown; progress is incline +
        // 10, so -10 maps to 0 and 5 maps to 15.
        if (optionTypeBean2.getIncline() != null && optionTypeBean2.getIncline().intValue() > -11 && findViewCached(R.id.inclineValue) != null) {
            TextView inclineValue = (TextView) findViewCached(R.id.inclineValue);
            Integer incline = optionTypeBean2.getIncline();
            inclineValue.setText(String.valueOf(incline.intValue()));
            AppCompatSeekBar inclineSeekBar = (AppCompatSeekBar) findViewCached(R.id.inclineSeekBar);
            Integer incline2 = optionTypeBean2.getIncline();
            inclineSeekBar.setProgress(incline2.intValue() + 10);
        } else {
            CheckBox checkBox4 = (AppCompatCheckBox) findViewCached(R.id.inclineCheckBox);
            if (checkBox4 != null) {
                checkBox4.setChecked(true);
            }
        }
        // Speed is truncated to int for the check, so 0.9 counts as unset and checks the box. Only
        // the bar is set here, not a label: 3.5 gives round((3.5 - 1) * 10) = 25, and the return
        // skips the checkbox step below.
        if (optionTypeBean2.getSpeed() != null && ((int) optionTypeBean2.getSpeed().doubleValue()) > 0 && findViewCached(R.id.speedSeekBar) != null) {
            AppCompatSeekBar speedSeekBar = (AppCompatSeekBar) findViewCached(R.id.speedSeekBar);
            Double speed = optionTypeBean2.getSpeed();
            speedSeekBar.setProgress(MathKt.roundToInt((speed.doubleValue() - ((double) 1)) * ((double) 10)));
            return;
        }
        CheckBox checkBox5 = (AppCompatCheckBox) findViewCached(R.id.speedCheckBox);
        if (checkBox5 != null) {
            checkBox5.setChecked(true);
        }
    }

    /**
     * Stores the bean without touching any view, unlike setData(OptionTypeBean).
     */
    public final void setOptionTypeBean(OptionTypeBean optionTypeBean2) {
        this.optionTypeBean = optionTypeBean2;
    }
}
