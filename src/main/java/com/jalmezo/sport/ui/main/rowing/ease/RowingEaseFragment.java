package com.jalmezo.sport.ui.main.rowing.ease;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.mobi.device.data.RowingInstantData;
import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.main.CalculateRowingParams;

import rowing.ease.inject.RowingEaseFragmentBase;

/**
 * Free rowing: the rower in the boat strokes along with the machine (the drive half of the
 * animation is kept in step with the machine's drive), with the stroke rate and strokes shown.
 */
public final class RowingEaseFragment extends RowingEaseFragmentBase {

    @Override
    public int getLayoutId() {
        return R.layout.sport_fragment_rowing_mode;
    }

    @Override
    public String setTitle() {
        return getString(R.string.brief);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewModel().getResumeCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer sportTime) {
                RowingInstantData instant = MotionData.INSTANCE.getNowInstant();
                // State 2 is the drive of a stroke.
                if (MotionData.INSTANCE.getSpm() > 0) {
                    CalculateRowingParams.Companion.getInstance().updateStroke(instant.getState() == 2);
                }
                ((TextView) requireView().findViewById(R.id.tvSpm)).setText(String.valueOf(Math.round(MotionData.INSTANCE.getSpm())));
                ((TextView) requireView().findViewById(R.id.tvStrokes)).setText(String.valueOf(MotionData.INSTANCE.getStrokes()));
                autoManualPause();
            }
        });
    }
}
