package app.sport.plan;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalmezo.sport.ui.plan.StepFragment;

public final class StepFragmentBackClickListener implements View.OnClickListener {
    public final StepFragment fragment;

    public StepFragmentBackClickListener(StepFragment stepFragment) {
        this.fragment = stepFragment;
    }

    @Override
    public final void onClick(View view) {
        // The activity is null once the fragment is detached, so a late click is ignored instead
        // of crashing.
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
