/*
 * Advances each competitor's animated distance window every time the competition animation loops,
 * then re-bases positions on the local rider. A first pass shifts every window forward, with start
 * taking the old end and end taking the next distance. A second pass, which needs the shifted
 * start, sets the local rider to zero with the live speed. It also moves every other rider to
 * their end minus the distance the local rider has travelled.
 */
package app.ui.bike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.result.data.response.RoomSync;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.ui.widget.bike.BikeCompetitionViewGroup;

import java.util.Iterator;

public final class CompetitionRepeatListener extends AnimatorListenerAdapter {

    public final BikeCompetitionViewGroup competitionView;

    public CompetitionRepeatListener(BikeCompetitionViewGroup bikeCompetitionViewGroup) {
        this.competitionView = bikeCompetitionViewGroup;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        Iterator<RoomSync.User> it = this.competitionView.users.iterator();
        while (it.hasNext()) {
            RoomSync.User user = it.next();
            user.setStartDistance(user.getEndDistance());
            user.setEndDistance(user.getNextDistance());
        }
        Iterator<RoomSync.User> it2 = this.competitionView.users.iterator();
        while (it2.hasNext()) {
            RoomSync.User user2 = it2.next();
            // The local rider is drawn at the origin; others are placed relative to them
            if (user2.getMobi_id() == ExtKt.getPreference().getMobiId()) {
                user2.setEndDistance(0.0f);
                user2.setSpeed(MotionData.INSTANCE.getSpeed());
            } else {
                user2.setEndDistance((float) (user2.getEndDistance() - MotionData.INSTANCE.getDistance()));
                // Speed is half the window span, e.g. start 10 and end 30 give 10.
                user2.setSpeed((double) Math.abs(user2.getEndDistance() - user2.getStartDistance()) / 2);
            }
        }
    }
}
