/*
 * Builds a distance-workout option panel whose extra rows depend on the device type stored in
 * preferences, and moves values between those rows and an OptionTypeBean. The constructor inflates
 * the common distance row, then inflates only the ViewStubs for the current device type and wires
 * their seek bar and checkbox listeners. setData copies a bean's values into text fields, seek bar
 * positions and checkboxes. getOption reads the value texts and checkboxes back into an options
 * map stored on that same bean. Both go through findCachedView, and getOption needs the bean set
 * first by setData or setOptionTypeBean.
 */
package app.sport.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.settings.UnitHelper;
import com.garvefen.base.ext.UIKt;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionTypeBean;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.SportSeekBarCheckedListener;
import com.blankj.utilcode.util.Utils;
import kotlin.math.MathKt;

public final class WorkoutOptionView2 extends LinearLayout {
    /**
     * Shared by setData, setOptionTypeBean and getOption; getOption writes its map into this same
     * object and returns it, so it must be non-null by then.
     */
    public OptionTypeBean optionTypeBean;


    public WorkoutOptionView2(Context context) {
        // Passes a mask of 6; 6 & 4 is 4, so the four-argument constructor replaces defStyleAttr
        // with 0.
        this(context, null, 0, 6);
    }

    public WorkoutOptionView2(Context context, AttributeSet atts, int defStyleAttr, int defaultsMask) {
        // the attribute set is not passed on; defStyleAttr falls back to 0 when flagged as default
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        new ArrayList<>();
        // Only the distance row is inflated directly; the device-specific rows exist as ViewStubs
        // until inflated below, so their views cannot be found before that.
        View.inflate(context, R.layout.distance_type_workout_layout, this);
        TextView distanceUnit = (TextView) this.findCachedView(R.id.distanceUnit);
        distanceUnit.setText(ExtKt.getUnitDistance(this.getContext()));
        TextView distanceValue = (TextView) this.findCachedView(R.id.distanceValue);
        // The starting distance text is convertDistance(100) to two decimals; getOption later
        // parses this text, not the seek bar position.
        distanceValue.setText(UIKt.format(ExtKt.convertDistance(100), 2));
        ((AppCompatSeekBar) this.findCachedView(R.id.distanceSeekBar)).setOnSeekBarChangeListener(new DistanceSeekListener(this));
        // device type: 0 rowing machine, 1 bike, 2 elliptical machine, 3 treadmill
        int deviceType = ExtKt.getPreference().getDeviceType();
        // getOption reads the preference again instead of using this value, so both assume the
        // device type still matches the rows inflated here.
        if (deviceType == 0) {
            // Inflating a stub replaces it in the hierarchy, and the returned root is used to
            // reach the seek bar inside it.
            View spmView = ((ViewStub) this.findViewById(R.id.spmWorkoutType)).inflate().findViewById(R.id.spmSeekBar);
            ((AppCompatSeekBar) spmView).setOnSeekBarChangeListener(new SpmProgressListener(this));
            ((AppCompatCheckBox) this.findCachedView(R.id.spmCheckBox)).setOnCheckedChangeListener(new SportSeekBarCheckedListener(2, this));
        } else if (deviceType == 1 || deviceType == 2) {
            // Types 1 and 2 share the resistance and rpm rows and differ only in the rpm range set
            // below.
            View resView = ((ViewStub) this.findViewById(R.id.resWorkoutType)).inflate().findViewById(R.id.resSeekBar);
            ((AppCompatSeekBar) resView).setOnSeekBarChangeListener(new ResPercentProgressListener(this));
            View rpmView = ((ViewStub) this.findViewById(R.id.rpmWorkoutType)).inflate();
            if (ExtKt.getPreference().getDeviceType() == 1) {
                AppCompatSeekBar rpmSeekBar = (AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar);
                // setData maps rpm to progress rpm - 1, so a max of 199 reaches rpm 200 here, and
                // 99 reaches rpm 100 for type 2.
                rpmSeekBar.setMax(199);
            } else if (ExtKt.getPreference().getDeviceType() == 2) {
                AppCompatSeekBar rpmSeekBar = (AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar);
                rpmSeekBar.setMax(99);
            }
            ((AppCompatSeekBar) rpmView.findViewById(R.id.rpmSeekBar)).setOnSeekBarChangeListener(new RpmProgressListener(this));
            ((AppCompatCheckBox) this.findCachedView(R.id.resCheckBox)).setOnCheckedChangeListener(new SportSeekBarCheckedListener(3, this));
            ((AppCompatCheckBox) this.findCachedView(R.id.rpmCheckBox)).setOnCheckedChangeListener(new SportSeekBarCheckedListener(4, this));
        } else if (deviceType == 3) {
            View inclineView = ((ViewStub) this.findViewById(R.id.inclineWorkoutType)).inflate().findViewById(R.id.inclineSeekBar);
            ((AppCompatSeekBar) inclineView).setOnSeekBarChangeListener(new InclineProgressListener(this));
            // Each checkbox listener gets its own index with this view: 0 and 1 for incline and
            // speed, 2 for spm, 3 and 4 for resistance and rpm.
            View speedView = ((ViewStub) this.findViewById(R.id.speedWorkoutType)).inflate();
            TextView speedUnit = (TextView) this.findCachedView(R.id.speedUnit);
            speedUnit.setText(ExtKt.getUnitSpeed(this.getContext()));
            TextView speedValue = (TextView) this.findCachedView(R.id.speedValue);
            // The starting speed text is convertSpeed(1) to two decimals, read back by getOption
            // unless the speed checkbox is checked.
            speedValue.setText(UIKt.format(ExtKt.convertSpeed(1), 2));
            ((AppCompatSeekBar) speedView.findViewById(R.id.speedSeekBar)).setOnSeekBarChangeListener(new SpeedProgressListener(this));
            ((AppCompatCheckBox) this.findCachedView(R.id.inclineCheckBox)).setOnCheckedChangeListener(new SportSeekBarCheckedListener(0, this));
            ((AppCompatCheckBox) this.findCachedView(R.id.speedCheckBox)).setOnCheckedChangeListener(new SportSeekBarCheckedListener(1, this));
        }
    }

    /**
     * Grays out a seek bar by disabling it and swapping in the gray progress and thumb drawables
     * from the application context; passing false re-enables it with the normal drawables.
     */
    public static final void updateBarStyle(WorkoutOptionView2 view, AppCompatSeekBar seekBar, boolean isGray) {
        seekBar.setEnabled(!isGray);
        seekBar.setProgressDrawable(isGray ? Utils.getApp().getDrawable(R.drawable.bg_gray_bar) : Utils.getApp().getDrawable(R.drawable.bg_bar));
        seekBar.setThumb(isGray ? Utils.getApp().getDrawable(R.drawable.sport_gray_seek_bar_thumb) : Utils.getApp().getDrawable(R.drawable.sport_seek_bar_thumb));
    }

    /**
     * Builds a new options map on each call, keyed by WorkoutTypeEnum type strings, from the value
     * texts and checkboxes of the current device type's rows. A checked box marks the option as
     * unused and is sent as a sentinel (-1, or -11 for incline), and an empty text as 0. The map
     * replaces the bean's options and the same bean is returned.
     */
    public final OptionTypeBean getOption() {
        WorkoutTypeEnum distanceType = WorkoutTypeEnum.DISTANCE;
        HashMap<String, Number> options = new HashMap<>();
        int deviceType = ExtKt.getPreference().getDeviceType();
        if (deviceType == 0) {
            String distanceKey = distanceType.getType();
            TextView distanceText = (TextView) this.findCachedView(R.id.distanceValue);
            int distance;
            if (distanceText.getText().toString().length() == 0) {
                distance = 0;
            } else {
                String value = ((TextView) this.findCachedView(R.id.distanceValue)).getText().toString();
                // The text is in the user's unit; toMetric converts it, and the parsed result is
                // multiplied by 1000 and rounded, so a converted 2.5 becomes 2500, the scale
                // setData divides by 100 for the seek bar.
                distance = MathKt.roundToInt(Double.parseDouble(UnitHelper.instance.toMetric(this.getContext(), value)) * 1000);
            }
            options.put(distanceKey, distance);
            String spmKey = WorkoutTypeEnum.SPM.getType();
            CheckBox spmCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.spmCheckBox);
            int spm;
            // setData turns any value not above 0 back into a checked box, so -1 round-trips as
            // the unused state.
            if (spmCheckBox.isChecked()) {
                spm = -1;
            } else if (((TextView) this.findViewById(R.id.spmValue)).getText().length() == 0) {
                spm = 0;
            } else {
                spm = Integer.parseInt(((TextView) this.findViewById(R.id.spmValue)).getText().toString());
            }
            options.put(spmKey, spm);

            // Only this device branch also copies distance and spm onto the bean's own fields,
            // computed the same way as the map entries; the other branches fill just the map.
            OptionTypeBean bean = this.optionTypeBean;
            if (bean != null) {
                TextView beanDistanceText = (TextView) this.findCachedView(R.id.distanceValue);
                int beanDistance;
                if (beanDistanceText.getText().toString().length() == 0) {
                    beanDistance = 0;
                } else {
                    String value = ((TextView) this.findCachedView(R.id.distanceValue)).getText().toString();
                    beanDistance = MathKt.roundToInt(Double.parseDouble(UnitHelper.instance.toMetric(this.getContext(), value)) * 1000);
                }
                bean.setDistance(beanDistance);
            }
            bean = this.optionTypeBean;
            if (bean != null) {
                CheckBox beanSpmCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.spmCheckBox);
                int beanSpm;
                if (beanSpmCheckBox.isChecked()) {
                    beanSpm = -1;
                } else if (((TextView) this.findViewById(R.id.spmValue)).getText().length() == 0) {
                    beanSpm = 0;
                } else {
                    beanSpm = Integer.parseInt(((TextView) this.findViewById(R.id.spmValue)).getText().toString());
                }
                bean.setSpm(beanSpm);
            }
        } else if (deviceType == 1 || deviceType == 2) {
            // Same distance handling as above, then resistance percentage and rpm, with the same
            // checked, empty and parsed cases.
            String distanceKey = distanceType.getType();
            TextView distanceText = (TextView) this.findCachedView(R.id.distanceValue);
            int distance;
            if (distanceText.getText().toString().length() == 0) {
                distance = 0;
            } else {
                String value = ((TextView) this.findCachedView(R.id.distanceValue)).getText().toString();
                distance = MathKt.roundToInt(Double.parseDouble(UnitHelper.instance.toMetric(this.getContext(), value)) * 1000);
            }
            options.put(distanceKey, distance);
            String resKey = WorkoutTypeEnum.RESISTANCE_PERCENTAGE.getType();
            CheckBox resCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.resCheckBox);
            int resPercent;
            if (resCheckBox.isChecked()) {
                resPercent = -1;
            } else if (((TextView) this.findViewById(R.id.resPercentValue)).getText().length() == 0) {
                resPercent = 0;
            } else {
                resPercent = Integer.parseInt(((TextView) this.findViewById(R.id.resPercentValue)).getText().toString());
            }
            options.put(resKey, resPercent);
            String rpmKey = WorkoutTypeEnum.RPM.getType();
            CheckBox rpmCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.rpmCheckBox);
            int rpm;
            if (rpmCheckBox.isChecked()) {
                rpm = -1;
            } else if (((TextView) this.findViewById(R.id.rpmValue)).getText().length() == 0) {
                rpm = 0;
            } else {
                rpm = Integer.parseInt(((TextView) this.findViewById(R.id.rpmValue)).getText().toString());
            }
            options.put(rpmKey, rpm);
        } else if (deviceType == 3) {
            String distanceKey = distanceType.getType();
            TextView distanceText = (TextView) this.findCachedView(R.id.distanceValue);
            int distance;
            if (distanceText.getText().toString().length() == 0) {
                distance = 0;
            } else {
                String value = ((TextView) this.findCachedView(R.id.distanceValue)).getText().toString();
                distance = MathKt.roundToInt(Double.parseDouble(UnitHelper.instance.toMetric(this.getContext(), value)) * 1000);
            }
            options.put(distanceKey, distance);
            String inclineKey = WorkoutTypeEnum.INCLINE.getType();
            CheckBox inclineCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.inclineCheckBox);
            int incline;
            if (inclineCheckBox.isChecked()) {
                // Incline uses -11 because its range starts at -10, so -1 is a real incline;
                // setData adds 10 and treats a negative sum, such as -11 + 10 = -1, as checked.
                incline = -11;
            } else if (((TextView) this.findViewById(R.id.inclineValue)).getText().length() == 0) {
                incline = 0;
            } else {
                incline = Integer.parseInt(((TextView) this.findViewById(R.id.inclineValue)).getText().toString());
            }
            options.put(inclineKey, incline);
            String speedKey = WorkoutTypeEnum.SPEED.getType();
            CheckBox speedCheckBox = (AppCompatCheckBox) this.findCachedView(R.id.speedCheckBox);
            // Speed is the only option kept as a double; the checked sentinel is -1.0.
            double speed;
            if (speedCheckBox.isChecked()) {
                speed = -1.0D;
            } else if (((TextView) this.findViewById(R.id.speedValue)).getText().length() == 0) {
                speed = 0.0D;
            } else {
                String speedText = ((TextView) this.findViewById(R.id.speedValue)).getText().toString();
                Context context = this.getContext();
                // an imperial speed is converted back to metric; an unknown unit gives 0
                CharSequence cachedUnit = UnitHelper.cachedUnit;
                String unit;
                // UnitHelper.cachedUnit is static; when it is empty the unit is read from the
                // locale_language preferences, which are opened lazily, under locale_unit with the
                // metric value as default, then stored back into the cache.
                if (cachedUnit != null && cachedUnit.length() != 0) {
                    unit = UnitHelper.cachedUnit;
                } else {
                    if (UnitHelper.prefs == null) {
                        UnitHelper.prefs = context.getSharedPreferences("locale_language", Context.MODE_PRIVATE);
                    }
                    SharedPreferences prefs = UnitHelper.prefs;
                    unit = prefs.getString("locale_unit", Utils.getApp().getString(com.jalmezo.base.R.string.metric_value));
                    UnitHelper.cachedUnit = unit;
                }

                // Metric text is used as is; for imperial, a text of 6.2 becomes 6.2 / 0.621371,
                // about 9.98, passed through UIKt.format with one digit before parsing; any other
                // unit yields 0.0.
                if (!Objects.equals(unit, context.getString(com.jalmezo.base.R.string.metric_value))) {
                    if (Objects.equals(unit, context.getString(com.jalmezo.base.R.string.imperial_value))) {
                        speedText = UIKt.format(Double.parseDouble(speedText) / 0.621371, 1);
                    } else {
                        speedText = "0.0";
                    }
                }

                speed = Double.parseDouble(speedText);
            }
            options.put(speedKey, speed);
        }

        // No null check here, so setData or setOptionTypeBean must have supplied a bean before
        // this is called.
        OptionTypeBean bean = this.optionTypeBean;
        bean.setOptions(options);
        return bean;
    }

    public final OptionTypeBean getOptionTypeBean() {
        return this.optionTypeBean;
    }

    /**
     * Stores the bean, then fills the views only when it has a non-empty options map, the distance
     * type and a distance; otherwise only the reference changes. Each option follows one rule: a
     * value above 0 whose view exists sets the text and seek bar, anything else checks that
     * option's checkbox.
     */
    public final void setData(OptionTypeBean optionTypeBean) {
        this.optionTypeBean = optionTypeBean;
        Map options = optionTypeBean.getOptions();
        if (options != null && !options.isEmpty() && Objects.equals(optionTypeBean.getType(), WorkoutTypeEnum.DISTANCE.getType()) && optionTypeBean.getDistance() != null) {
            TextView var10001 = (TextView) this.findCachedView(R.id.distanceValue);
            Number distance = optionTypeBean.getDistance();
            // A null distance would be shown as 0.0, but the guard above already requires a
            // distance.
            var10001.setText(UIKt.format(ExtKt.convertDistance(distance == null ? Double.valueOf(0.0) : distance), 2));
            AppCompatSeekBar var3 = (AppCompatSeekBar) this.findCachedView(R.id.distanceSeekBar);
            Integer var2 = optionTypeBean.getDistance();
            // Integer division then minus one, so 2500 gives progress 24 and 100 gives 0.
            var3.setProgress(var2 / 100 - 1);
            if (optionTypeBean.getResistance_percentage() != null) {
                var2 = optionTypeBean.getResistance_percentage();
                // findCachedView returns null for rows whose stub was not inflated for this device
                // type, which is why these view checks and the null-checked checkboxes below are
                // needed.
                if (var2 > 0 && this.findCachedView(R.id.resPercentValue) != null) {
                    var10001 = (TextView) this.findCachedView(R.id.resPercentValue);
                    var2 = optionTypeBean.getResistance_percentage();
                    var10001.setText(String.valueOf(var2.intValue()));
                    var3 = (AppCompatSeekBar) this.findCachedView(R.id.resSeekBar);
                    var2 = optionTypeBean.getResistance_percentage();
                    // Resistance progress is percent / 5 - 1, so 40 gives 7 and 5 gives 0.
                    var3.setProgress(var2 / 5 - 1);
                } else {
                    CheckBox var4 = (AppCompatCheckBox) this.findCachedView(R.id.resCheckBox);
                    if (var4 != null) {
                        var4.setChecked(true);
                    }
                }
            } else {
                CheckBox var5 = (AppCompatCheckBox) this.findCachedView(R.id.resCheckBox);
                if (var5 != null) {
                    var5.setChecked(true);
                }
            }

            if (optionTypeBean.getRpm() != null) {
                var2 = optionTypeBean.getRpm();
                if (var2 > 0 && this.findCachedView(R.id.rpmValue) != null) {
                    var10001 = (TextView) this.findCachedView(R.id.rpmValue);
                    var2 = optionTypeBean.getRpm();
                    var10001.setText(String.valueOf(var2.intValue()));
                    var3 = (AppCompatSeekBar) this.findCachedView(R.id.rpmSeekBar);
                    var2 = optionTypeBean.getRpm();
                    // rpm progress is rpm - 1, so 60 gives 59.
                    var3.setProgress(var2 - 1);
                } else {
                    CheckBox var6 = (AppCompatCheckBox) this.findCachedView(R.id.rpmCheckBox);
                    if (var6 != null) {
                        var6.setChecked(true);
                    }
                }
            } else {
                CheckBox var7 = (AppCompatCheckBox) this.findCachedView(R.id.rpmCheckBox);
                if (var7 != null) {
                    var7.setChecked(true);
                }
            }

            if (optionTypeBean.getSpm() != null) {
                var2 = optionTypeBean.getSpm();
                if (var2 > 0 && this.findCachedView(R.id.spmValue) != null) {
                    var10001 = (TextView) this.findCachedView(R.id.spmValue);
                    var2 = optionTypeBean.getSpm();
                    var10001.setText(String.valueOf(var2.intValue()));
                    var3 = (AppCompatSeekBar) this.findCachedView(R.id.spmSeekBar);
                    var2 = optionTypeBean.getSpm();
                    // spm uses the same rpm - 1 mapping, so 30 gives 29.
                    var3.setProgress(var2 - 1);
                } else {
                    CheckBox var8 = (AppCompatCheckBox) this.findCachedView(R.id.spmCheckBox);
                    if (var8 != null) {
                        var8.setChecked(true);
                    }
                }
            } else {
                CheckBox var9 = (AppCompatCheckBox) this.findCachedView(R.id.spmCheckBox);
                if (var9 != null) {
                    var9.setChecked(true);
                }
            }
            if (optionTypeBean.getIncline() != null) {
                var2 = optionTypeBean.getIncline();

                // the incline seek bar starts at -10
                int incline = var2 + 10;

                String inclineMsg = new StringBuilder("incline=").append(optionTypeBean.getIncline()).append("  ").append(incline).toString();

                // An incline of -3 gives progress 7 and text -3, while -10 gives progress 0; the
                // -11 sentinel from getOption gives -1 and checks the box instead.
                if (incline >= 0 && this.findCachedView(R.id.inclineValue) != null) {
                    var10001 = (TextView) this.findCachedView(R.id.inclineValue);
                    var2 = optionTypeBean.getIncline();
                    var10001.setText(String.valueOf(var2.intValue()));
                    var3 = (AppCompatSeekBar) this.findCachedView(R.id.inclineSeekBar);
                    var3.setProgress(incline);
                } else {
                    CheckBox var10 = (AppCompatCheckBox) this.findCachedView(R.id.inclineCheckBox);
                    if (var10 != null) {
                        var10.setChecked(true);
                    }
                    CheckBox checkedBox = (AppCompatCheckBox) this.findCachedView(R.id.inclineCheckBox);
                    String msg = new StringBuilder(" inclineCheckBox=    ").append(checkedBox != null ? Boolean.valueOf(checkedBox.isChecked()) : null).toString();
                }

            } else {
                CheckBox var10 = (AppCompatCheckBox) this.findCachedView(R.id.inclineCheckBox);
                if (var10 != null) {
                    var10.setChecked(true);
                }
            }
            if (optionTypeBean.getSpeed() != null) {
                Double var11 = optionTypeBean.getSpeed();
                // The speed is truncated to int for the positive test, so 0.5 counts as unused;
                // progress is (speed - 1) * 10 rounded, so 6.5 gives 55. Only the bar is set here,
                // not the speed text.
                if ((int) var11.doubleValue() > 0 && this.findCachedView(R.id.speedSeekBar) != null) {
                    var3 = (AppCompatSeekBar) this.findCachedView(R.id.speedSeekBar);
                    var11 = optionTypeBean.getSpeed();
                    var3.setProgress(MathKt.roundToInt((var11.doubleValue() - 1) * 10));
                    // Returning skips the checkbox below, which is reached only when speed is
                    // null, not positive after truncation, or its bar is absent.
                    return;
                }
            }

            CheckBox var12 = (AppCompatCheckBox) this.findCachedView(R.id.speedCheckBox);
            if (var12 != null) {
                var12.setChecked(true);
            }
        }

    }

    /**
     * Replaces the bean without touching any view, unlike setData.
     */
    public final void setOptionTypeBean(OptionTypeBean optionTypeBean) {
        this.optionTypeBean = optionTypeBean;
    }

    /**
     * Maps boxed view ids to views; created on first lookup by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Checks the cache first and falls back to findViewById, storing what it finds. A null result
     * is stored too, but a null from the cache triggers a fresh search next time, so views in
     * stubs inflated later are still found once they exist.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
