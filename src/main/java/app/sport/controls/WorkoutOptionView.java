/*
 * Custom LinearLayout holding a stroke seek bar, plus an SPM seek bar and checkbox that come from
 * an inflated ViewStub. The constructor inflates the layout and attaches listeners. Either setData
 * overload fills the bars and labels, one from a list of OptionItemBean and the other from an
 * OptionTypeBean. getOption reads the labels and checkbox back into the stored OptionTypeBean,
 * which must already be set. Views are fetched through findCachedView, which memoises findViewById
 * by id.
 */
package app.sport.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;


import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.request.OptionItemBean;
import com.jalmezo.sport.data.api.request.OptionTypeBean;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能作用：运动参数控件
 **/
public final class WorkoutOptionView extends LinearLayout {

    /**
     * Holds a copy of the list last passed to setData(List). It is cleared and refilled on each
     * call and is only iterated there.
     */
    public List<OptionItemBean> optionItems = new ArrayList();

    /**
     * The bean that getOption writes into and returns. It is set by setData(OptionTypeBean) or
     * setOptionTypeBean and is null until then.
     */
    public OptionTypeBean optionTypeBean;

    /**
     * Raw map from view id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;

    public WorkoutOptionView(Context context) {
        this(context, null, 0, 6);
    }

    public WorkoutOptionView(Context context, AttributeSet attributeSet, int i, int i2) {
        // i2 为默认参数掩码：第 3 位置位时 defStyleAttr 取 0；属性集不传给父类
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        // Inflates the layout into this LinearLayout itself, so its children are found with this
        // view's findViewById.
        LinearLayout.inflate(context, R.layout.stroke_type_workout_layout, this);

        AppCompatSeekBar strokeSeekBar = (AppCompatSeekBar) findCachedView(R.id.strokeSeekBar);
        strokeSeekBar.setOnSeekBarChangeListener(new StrokeSeekListener(this));
        // The SPM controls live in a ViewStub that must be inflated here, before spmCheckBox is
        // looked up. Once inflated, the stub replaces itself in the hierarchy, so this can only
        // happen once.
        ViewStub spmWorkoutStub = (ViewStub) findViewById(R.id.spmWorkoutType);
        View spmWorkoutRoot = spmWorkoutStub.inflate();
        ((AppCompatSeekBar) spmWorkoutRoot.findViewById(R.id.spmSeekBar)).setOnSeekBarChangeListener(new SpmSeekListener(this));
        ((AppCompatCheckBox) findCachedView(R.id.spmCheckBox)).setOnCheckedChangeListener(new SpmCheckListener(this));

    }

    /**
     * Reads the labels and checkbox back into the stored bean. Stroke and SPM go into a fresh
     * options map keyed by WorkoutTypeEnum types, and also into the bean's stroke and spm fields.
     */
    public final OptionTypeBean getOption() {
        HashMap<String, Number> hashMap = new HashMap<>();
        boolean isStrokeEmpty = ((TextView) findViewById(R.id.strokeValue)).getText().length() == 0;

        // An empty label counts as 0. Any other text goes through Integer.parseInt, so non-numeric
        // text throws NumberFormatException.
        hashMap.put(WorkoutTypeEnum.STROKE.getType(), isStrokeEmpty ? 0 : Integer.parseInt(((TextView) findViewById(R.id.strokeValue)).getText().toString()));
        String type = WorkoutTypeEnum.SPM.getType();
        CheckBox spmCheckBox = (AppCompatCheckBox) findCachedView(R.id.spmCheckBox);
        Intrinsics.checkNotNullExpressionValue(spmCheckBox, "spmCheckBox");
        int spmValue;
        // A checked SPM box overrides the label, and -1 is stored instead.
        if (spmCheckBox.isChecked()) {
            spmValue = -1;
        } else {
            boolean isSpmEmpty = ((TextView) this.findViewById(R.id.spmValue)).getText().length() == 0;

            spmValue = isSpmEmpty ? 0 : Integer.parseInt(((TextView) this.findViewById(R.id.spmValue)).getText().toString());
        }
        hashMap.put(type, spmValue);

        // Both bean updates are skipped when no bean is stored, but checkNotNull below then
        // throws, so setData(OptionTypeBean) or setOptionTypeBean must run before getOption.
        OptionTypeBean optionType = this.optionTypeBean;
        if (optionType != null) {
            boolean isStrokeEmpty1 = ((TextView) findViewById(R.id.strokeValue)).getText().length() == 0;
            optionType.setStroke(isStrokeEmpty1 ? 0 : Integer.parseInt(((TextView) findViewById(R.id.strokeValue)).getText().toString()));
        }
        OptionTypeBean optionTypeBean2 = this.optionTypeBean;
        if (optionTypeBean2 != null) {
            Integer num;
            CheckBox spmCheckBox1 = (AppCompatCheckBox) findCachedView(R.id.spmCheckBox);
            Intrinsics.checkNotNullExpressionValue(spmCheckBox1, "spmCheckBox");
            if (spmCheckBox1.isChecked()) {
                num = -1;
            } else {
                boolean isSpmEmpty1 = ((TextView) this.findViewById(R.id.spmValue)).getText().length() == 0;
                num = Integer.valueOf(isSpmEmpty1 ? 0 : Integer.parseInt(((TextView) this.findViewById(R.id.spmValue)).getText().toString()));
            }
            optionTypeBean2.setSpm(num);
        }
        OptionTypeBean optionTypeBean3 = this.optionTypeBean;
        Intrinsics.checkNotNull(optionTypeBean3);
        // Replaces any options map the bean held before.
        optionTypeBean3.setOptions(hashMap);
        return optionTypeBean3;
    }

    public final OptionTypeBean getOptionTypeBean() {
        return this.optionTypeBean;
    }

    /**
     * Copies the items, then sets the label and bar for each STROKE or SPM entry. Other types are
     * skipped, and a later entry of the same type overwrites an earlier one.
     */
    public final void setData(List<OptionItemBean> optionItemBeans) {
        Intrinsics.checkNotNullParameter(optionItemBeans, "optionItemBeans");
        this.optionItems.clear();
        this.optionItems.addAll(optionItemBeans);
        for (OptionItemBean optionItemBean : this.optionItems) {
            String type = optionItemBean.getType();
            if (Intrinsics.areEqual(type, WorkoutTypeEnum.STROKE.getType())) {
                TextView strokeValue = (TextView) findCachedView(R.id.strokeValue);
                Intrinsics.checkNotNullExpressionValue(strokeValue, "strokeValue");
                // The text is the truncated value and the progress is value / 10 - 1, with the cast
                // truncating toward zero. For example, value 30 gives text 30 and progress 2.
                strokeValue.setText(String.valueOf((int) optionItemBean.getValue()));
                AppCompatSeekBar strokeSeekBar = (AppCompatSeekBar) findCachedView(R.id.strokeSeekBar);
                Intrinsics.checkNotNullExpressionValue(strokeSeekBar, "strokeSeekBar");
                strokeSeekBar.setProgress((int) ((optionItemBean.getValue() / 10.0f) - 1));
            } else {
                if (Intrinsics.areEqual(type, WorkoutTypeEnum.SPM.getType())) {
                    TextView spmValue = (TextView) findCachedView(R.id.spmValue);
                    Intrinsics.checkNotNullExpressionValue(spmValue, "spmValue");
                    spmValue.setText(String.valueOf((int) optionItemBean.getValue()));
                    AppCompatSeekBar spmSeekBar = (AppCompatSeekBar) findCachedView(R.id.spmSeekBar);
                    Intrinsics.checkNotNullExpressionValue(spmSeekBar, "spmSeekBar");
                    // The SPM bar is zero-based, so value 30 gives text 30 and progress 29.
                    spmSeekBar.setProgress((int) (optionItemBean.getValue() - 1));
                }
            }
        }
    }

    public final void setOptionTypeBean(OptionTypeBean data) {
        this.optionTypeBean = data;
    }

    /**
     * Stores the bean, then fills the controls only when its options map is non-empty, its type is
     * STROKE and its stroke is non-null. Otherwise the views keep their current state.
     */
    public final void setData(OptionTypeBean optionTypeBean) {
        Intrinsics.checkNotNullParameter(optionTypeBean, "optionTypeBean");
        this.optionTypeBean = optionTypeBean;
        Map<String, Number> options = optionTypeBean.getOptions();
        if (!(options == null || options.isEmpty()) && Intrinsics.areEqual(optionTypeBean.getType(), WorkoutTypeEnum.STROKE.getType())
                && optionTypeBean.getStroke() != null) {
            if (optionTypeBean.getStroke() != null) {
                Integer stroke = optionTypeBean.getStroke();
                Intrinsics.checkNotNull(stroke);
                if (stroke.intValue() > 0) {
                    AppCompatSeekBar strokeSeekBar = (AppCompatSeekBar) findCachedView(R.id.strokeSeekBar);
                    Intrinsics.checkNotNullExpressionValue(strokeSeekBar, "strokeSeekBar");
                    Integer stroke2 = optionTypeBean.getStroke();
                    Intrinsics.checkNotNull(stroke2);
                    // Integer division snaps stroke down to tens, and the label is then rebuilt
                    // from the bar. For example, stroke 35 gives progress 2 and label 30. Reading
                    // progress back also picks up any clamping to the bar's range, so the label
                    // and bar agree.
                    strokeSeekBar.setProgress((stroke2.intValue() / 10) - 1);
                    TextView strokeValue = (TextView) findCachedView(R.id.strokeValue);
                    Intrinsics.checkNotNullExpressionValue(strokeValue, "strokeValue");
                    AppCompatSeekBar strokeSeekBar2 = (AppCompatSeekBar) findCachedView(R.id.strokeSeekBar);
                    Intrinsics.checkNotNullExpressionValue(strokeSeekBar2, "strokeSeekBar");
                    strokeValue.setText(String.valueOf((strokeSeekBar2.getProgress() + 1) * 10));
                }
            }
            if (optionTypeBean.getSpm() != null) {
                Integer spm = optionTypeBean.getSpm();
                Intrinsics.checkNotNull(spm);
                // A positive SPM sets the bar to spm - 1 and the label from it, then returns so
                // the checkbox keeps its state.
                if (spm.intValue() > 0) {
                    AppCompatSeekBar spmSeekBar = (AppCompatSeekBar) findCachedView(R.id.spmSeekBar);
                    Intrinsics.checkNotNullExpressionValue(spmSeekBar, "spmSeekBar");
                    Integer spm2 = optionTypeBean.getSpm();
                    Intrinsics.checkNotNull(spm2);
                    spmSeekBar.setProgress(spm2.intValue() - 1);
                    TextView spmValue = (TextView) findCachedView(R.id.spmValue);
                    Intrinsics.checkNotNullExpressionValue(spmValue, "spmValue");
                    AppCompatSeekBar spmSeekBar2 = (AppCompatSeekBar) findCachedView(R.id.spmSeekBar);
                    Intrinsics.checkNotNullExpressionValue(spmSeekBar2, "spmSeekBar");
                    spmValue.setText(String.valueOf(spmSeekBar2.getProgress() + 1));
                    return;
                }
            }
            // Reached whenever spm is null or not positive. Checking the box makes getOption
            // report SPM as -1.
            AppCompatCheckBox spmCheckBox = (AppCompatCheckBox) findCachedView(R.id.spmCheckBox);
            if (spmCheckBox != null) spmCheckBox.setChecked(true);
        }
    }

    /**
     * Looks a view up by id once and reuses it afterwards. A missing id stores null, so later
     * calls search again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
