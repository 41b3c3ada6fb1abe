/*
 * Shows a slider dialog for one sport setting, chosen by the item's type: 2 sets a distance tip in
 * steps of 10 metres, 3 sets a time tip in seconds, and 5 sets either automatic pause or automatic
 * stop, told apart by comparing the item's title with the timed_automatic_pause string. setupViews
 * inflates this class's layout into the base dialog's fl_content frame and wires Cancel and Done.
 * It then seeds the slider, title and selectedValue from stored preferences, and only after that
 * attaches the slider listener. While the user drags, selectedValue follows the slider as progress
 * + 1 and the title is rewritten. For type 5, a checkbox turns the feature off, greying and
 * disabling the slider and setting inclineChecked.
 */
package k.a.a.a.user;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;

import app.dialog.ContentDialog;
import app.dialog.ContentDialog.ButtonClickListener;
import app.util.ActivityStack;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.SettingDetailsBean;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * [SettingDetailsBean] type==2 每隔几米提示
 * [SettingDetailsBean] type==3 每隔几秒提示
 * [SettingDetailsBean] type==5 自动暂停/自动结束
 *
 */
public final class SeekBarDialog extends ContentDialog {

    /**
     * Current choice in slider units: progress + 1 while dragging, or the stored value scaled the
     * same way on open; 0 means the setting is off, which only the initial load can produce.
     */
    public int selectedValue;
    /**
     * True while the type-5 checkbox is ticked, meaning automatic pause or stop is refused; types
     * 2 and 3 never touch the checkbox, so it stays false for them.
     */
    public boolean inclineChecked;
    /**
     * The setting being edited; its type picks the slider range, and for type 5 its title
     * separates pause from stop. Both setupViews and the slider listener read it, so it must be
     * non-null by the time the dialog is shown.
     */
    public final SettingDetailsBean settingItem;

    /**
     * Callback taking an Integer and a Boolean, matching the shapes of selectedValue and
     * inclineChecked.
     */
    public final Function2<Integer, Boolean, Unit> onDoneCallback;

    /** For the system's recreation only, after which the dialog closes (BaseDialog2). */
    public SeekBarDialog() {
        this(null, null);
    }

    @SuppressWarnings("unchecked")
    public SeekBarDialog(@NotNull SettingDetailsBean item, @NotNull Function2<? super Integer, ? super Boolean, Unit> onDoneCallback) {
        super(R.layout.sport_dialog_seekbar);
        this.settingItem = item;
        // Narrowing the wildcard type lets the field be called with plain Integer and Boolean;
        // because of erasure the cast performs no check at runtime.
        this.onDoneCallback = (Function2<Integer, Boolean, Unit>) onDoneCallback;
    }

    @Override
    public void setupViews() {
        // The content is inflated with no parent and then added into fl_content, so the frame that
        // comes from the base dialog hosts this setting-specific layout.
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);

        FrameLayout flContent = (FrameLayout) findDialogView(com.jalmezo.base.R.id.fl_content);
        if (null != flContent) {
            flContent.addView(contentView);
        }

        // Cancel and Done are looked up in the base dialog's views and given ButtonClickListener
        // with codes 0 and 1; each view is skipped if absent.
        TextView tvCancel = (TextView) findDialogView(com.jalmezo.base.R.id.tvCancel);
        TextView tvDone = (TextView) findDialogView(com.jalmezo.base.R.id.tvDone);
        if (null != tvCancel) {
            tvCancel.setOnClickListener(new ButtonClickListener(0, this));
        }

        if (null != tvDone) {
            tvDone.setOnClickListener(new ButtonClickListener(1, this));
        }

        final TextView titleView = (TextView) this.findDialogView(R.id.tv_title);
        final AppCompatSeekBar seekBar = (AppCompatSeekBar) this.findDialogView(R.id.seek_bar);
        final CheckBox inclineCheckBox = (AppCompatCheckBox) this.findDialogView(R.id.inclineCheckBox);

        // Seeding happens before the slider listener is attached, so the setProgress calls here do
        // not fire onProgressChanged, and each title is therefore set explicitly.
        switch (settingItem.getType()){
            case 2:
                if (null != seekBar) {
                    // Range 0..99 maps to values 1..100 tens of metres, that is 10 to 1000 m.
                    seekBar.setMax(99);
                }
                // A stored 0 shows the 10 m title but leaves progress at 0 and selectedValue at
                // its default 0; otherwise a stored 50 m gives progress 50/10-1 = 4 and
                // selectedValue 5.
                if (ExtKt.getPreference().getDistanceTipMeters() == 0) {
                    if (null != titleView) {
                        titleView.setText(getString(R.string.less_than_meters, 10));
                    }
                } else {
                    if (null != titleView) {
                        titleView.setText(getString(R.string.less_than_meters, ExtKt.getPreference().getDistanceTipMeters()));
                    }
                    if (null != seekBar) {
                        seekBar.setProgress(ExtKt.getPreference().getDistanceTipMeters()/10-1);
                    }
                    selectedValue = ExtKt.getPreference().getDistanceTipMeters()/10;
                }

                break;
            case 3:
                if (null != seekBar) {
                    // Range 0..29 maps to 1..30 seconds; a stored 12 gives selectedValue 12 and
                    // progress 11, while a stored 0 leaves the slider at 0 and selectedValue at 0.
                    seekBar.setMax(29);
                }
                selectedValue = ExtKt.getPreference().getTimeTipSeconds();

                if (ExtKt.getPreference().getTimeTipSeconds() == 0) {
                    if (null != titleView) {
                        titleView.setText(getString(R.string.how_many_seconds, 0));
                    }
                } else {
                    if (null != titleView) {
                        titleView.setText(getString(R.string.how_many_seconds, ExtKt.getPreference().getTimeTipSeconds()));
                    }
                    if (null != seekBar) {
                        seekBar.setProgress(selectedValue - 1);
                    }
                }
                break;
            case 5:


                if(null != inclineCheckBox){
                    ViewExtendsKt.visible(inclineCheckBox);
                }

                if (null != inclineCheckBox){
                    // This listener is registered before the setChecked calls below, so ticking
                    // the box for a stored 0 runs it and opens the dialog with the slider already
                    // greyed and disabled.
                    inclineCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                            SeekBar kotlinVarSeekBar = seekBar;
                            // Requires the seek bar to exist; without it, any checkbox change
                            // throws NullPointerException.
                            Objects.requireNonNull(kotlinVarSeekBar);

                            //是否选中过checkBox
                            kotlinVarSeekBar.setEnabled(!checked);
                            // Checked swaps in the gray track and thumb drawables and unchecked
                            // restores the normal ones; both are loaded through the application
                            // object from ActivityStack.
                            if (checked){
                                kotlinVarSeekBar.setProgressDrawable(ActivityStack.getApp().getDrawable(R.drawable.bg_gray_bar));
                            }else {
                                kotlinVarSeekBar.setProgressDrawable(ActivityStack.getApp().getDrawable(R.drawable.bg_bar));
                            }
                            if (checked){
                                kotlinVarSeekBar.setThumb(ActivityStack.getApp().getDrawable(R.drawable.sport_gray_seek_bar_thumb));
                            }else {
                                kotlinVarSeekBar.setThumb(ActivityStack.getApp().getDrawable(R.drawable.sport_seek_bar_thumb));
                            }

                            inclineChecked = checked;

                        }
                    });
                }

                // Type 5 covers two settings and the title string decides which: a title equal to
                // timed_automatic_pause is treated as pause, and any other title as stop.
                if (Objects.equals(this.settingItem.getTitle(), getString(R.string.timed_automatic_pause))) {
                    if (null != seekBar) {
                        // Range 0..5 maps to values 1..6, which the title shows as 10..60 seconds.
                        seekBar.setMax(5);
                    }

                    // A stored 0 means pause is off: the slider is pushed to its end, the box is
                    // ticked and selectedValue becomes 0; otherwise a stored 30 s gives progress 2
                    // and selectedValue 3.
                    if (NormalExtendsKt.getPreferences().getAutoPauseTime() == 0) {
                        if (null != titleView) {
                            titleView.setText(getString(R.string.refuse_auto_pause));
                        }

                        if (null != seekBar) {
                            seekBar.setProgress(5);
                        }

                        if (null != inclineCheckBox){
                            inclineCheckBox.setChecked(true);
                        }

                        selectedValue = 0;
                    } else {
                        if (null != inclineCheckBox){
                            inclineCheckBox.setChecked(false);
                        }

                        if (null != titleView) {
                            titleView.setText(getString(R.string.auto_pause_after_seconds, NormalExtendsKt.getPreferences().getAutoPauseTime()));
                        }

                        if (null != seekBar) {
                            seekBar.setProgress(NormalExtendsKt.getPreferences().getAutoPauseTime() / 10 - 1);
                        }

                        selectedValue = NormalExtendsKt.getPreferences().getAutoPauseTime() / 10;
                    }
                } else {
                    if (null != seekBar) {
                        // Range 0..9 maps to values 1..10, which the stop title shows unscaled.
                        seekBar.setMax(9);
                    }

                    // A stored 0 mirrors the pause case, with progress 9. Otherwise the title
                    // shows the stored stop time divided by 60 (300 gives 5), while progress and
                    // selectedValue come from the separately stored minutes value.
                    if (NormalExtendsKt.getPreferences().getAutoStopTime() == 0) {
                        if (null != titleView) {
                            titleView.setText(getString(R.string.refuse_auto_stop));
                        }

                        if (null != seekBar) {
                            seekBar.setProgress(9);
                        }

                        if (null != inclineCheckBox){
                            inclineCheckBox.setChecked(true);
                        }
                        selectedValue = 0;
                    } else {
                        if (null != inclineCheckBox){
                            inclineCheckBox.setChecked(false);
                        }

                        if (null != titleView) {
                            titleView.setText(getString(R.string.auto_stop_after_seconds, NormalExtendsKt.getPreferences().getAutoStopTime()/60));
                        }

                        if (null != seekBar) {
                            seekBar.setProgress(ExtKt.getPreference().getAutoStopMinutes() - 1);
                        }

                        selectedValue = ExtKt.getPreference().getAutoStopMinutes();
                    }
                }
                break;
            default:
                break;
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Adding 1 makes the slider's first position mean 1, so dragging never yields
                    // the 0 that means off.
                    selectedValue = progress + 1;
                    // Only the title follows the slider here; no preference is written in this
                    // method.
                    switch (settingItem.getType()){
                        /*每隔几秒提示*/
                        case 3:
                            if (null != titleView) {
                                titleView.setText(getString(R.string.how_many_seconds, selectedValue));
                            }
                            break;
                        case 2:
                            if (null != titleView) {
                                // Type 2 shows ten times the value; for example, progress 4 gives
                                // value 5, shown as 50 m.
                                titleView.setText(getString(R.string.less_than_meters, selectedValue*10));
                            }
                            break;
                        /*自动暂停/自动结束*/
                        case 5:
                            // Pause shows the value times 10 seconds (progress 2 gives 30), while
                            // stop shows the value itself.
                            if (Objects.equals(settingItem.getTitle(), getString(R.string.timed_automatic_pause))) {
                                if (null != titleView) {
                                    titleView.setText(getString(R.string.auto_pause_after_seconds, selectedValue * 10));
                                }
                            } else {
                                if (null != titleView) {
                                    titleView.setText(getString(R.string.auto_stop_after_seconds, selectedValue));
                                }
                            }
                            break;
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Overrides a supertype hook with an empty body, since this class keeps no view cache of its
     * own.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
