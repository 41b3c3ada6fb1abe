package app.sport.controls;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionTypeBean;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能作用：轻松模式运动参数控件
 * The option panel of an easy workout: a time bar (10 s steps) and an rpm target that its check
 * box switches off, which is sent as -1 as in the other panels.
 **/
public final class WorkoutTypeView extends LinearLayout {
    public OptionTypeBean optionTypeBean;

    public HashMap<Integer, View> viewCache;

    public WorkoutTypeView(Context context) {
        super(context);
        LinearLayout.inflate(context, R.layout.easy_type_workout_layout, this);
        ((AppCompatSeekBar) findCachedView(R.id.timeSeekBar)).setOnSeekBarChangeListener(new TimeSeekListener(this));
        ((AppCompatSeekBar) findCachedView(R.id.rpmSeekBar)).setOnSeekBarChangeListener(new RpmScreenSeekListener(this));
        ((AppCompatCheckBox) findCachedView(R.id.rpmCheckBox)).setOnCheckedChangeListener(new RpmEnableListener(this));
    }

    /**
     * optionTypeBean must be set through setData first; its options map is replaced by the
     * panel's values, the time in seconds under EASY.
     */
    public final OptionTypeBean getOption() {
        HashMap<String, Number> options = new HashMap<>();
        String time = ((TextView) findCachedView(R.id.timeValue)).getText().toString();
        options.put(WorkoutTypeEnum.EASY.getType(), time.isEmpty() ? 0 : ExtKt.formatTurnSecond(time));
        CheckBox rpmCheckBox = (CheckBox) findCachedView(R.id.rpmCheckBox);
        String rpm = ((TextView) findCachedView(R.id.rpmValue)).getText().toString();
        options.put(WorkoutTypeEnum.RPM.getType(), rpmCheckBox.isChecked() ? -1 : rpm.isEmpty() ? 0 : Integer.parseInt(rpm));
        optionTypeBean.setOptions(options);
        return optionTypeBean;
    }

    /**
     * Stores the bean; an easy entry's time and rpm are shown, and a missing or non-positive rpm
     * checks the off box.
     */
    public final void setData(OptionTypeBean optionTypeBean) {
        this.optionTypeBean = optionTypeBean;
        Map<String, Number> options = optionTypeBean.getOptions();
        if (options == null || options.isEmpty() || !WorkoutTypeEnum.EASY.getType().equals(optionTypeBean.getType())
                || optionTypeBean.getEasy() == null) {
            return;
        }
        int easy = optionTypeBean.getEasy();
        ((TextView) findCachedView(R.id.timeValue)).setText(ExtKt.hourMinuteSecond(easy));
        ((AppCompatSeekBar) findCachedView(R.id.timeSeekBar)).setProgress(easy / 10 - 1);
        Integer rpm = optionTypeBean.getRpm();
        if (rpm != null && rpm > 0) {
            ((TextView) findCachedView(R.id.rpmValue)).setText(String.valueOf(rpm));
            ((AppCompatSeekBar) findCachedView(R.id.rpmSeekBar)).setProgress(rpm - 1);
        } else {
            ((CheckBox) findCachedView(R.id.rpmCheckBox)).setChecked(true);
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
