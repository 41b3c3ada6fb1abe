package app.ui.bike;

import android.view.View;

import com.jalmezo.sport.ui.widget.bike.BikeEaseViewGroup;

import java.util.Objects;

import com.blankj.utilcode.util.ActivityUtils;

public final class EaseClickListener implements View.OnClickListener {

    public final BikeEaseViewGroup easeView;

    public EaseClickListener(BikeEaseViewGroup bikeEaseViewGroup) {
        this.easeView = bikeEaseViewGroup;
    }

    /**
     * The click view is ignored. A null view group throws NullPointerException before the top activity is looked up.
     */
    @Override
    public final void onClick(View view) {
        BikeEaseViewGroup bikeEaseViewGroup = this.easeView;
        int i = BikeEaseViewGroup.DEFAULT_VALUE;
        Objects.requireNonNull(bikeEaseViewGroup);
        ActivityUtils.getTopActivity();
    }
}
