/*
 * Animator repeat callback that starts a new round for an elliptical race view. It zeroes the
 * group's progress and moves each user's distance window forward, then re-measures the window ends
 * against the local device's distance from MotionData. The passes must run in this order because
 * the second reads the start and end values the first has just written.
 */
package app.sport.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.result.data.response.RoomSync;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.ui.widget.elliptical.EllipticalCompetitionViewGroup;

import java.util.Iterator;

public final class EllipticalRoundResetListener extends AnimatorListenerAdapter {
    public final EllipticalCompetitionViewGroup competitionGroup;

    public EllipticalRoundResetListener(EllipticalCompetitionViewGroup ellipticalCompetitionViewGroup) {
        this.competitionGroup = ellipticalCompetitionViewGroup;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        EllipticalCompetitionViewGroup ellipticalCompetitionViewGroup = this.competitionGroup;
        ellipticalCompetitionViewGroup.progress = 0.0f;
        Iterator<RoomSync.User> it = ellipticalCompetitionViewGroup.users.iterator();
        while (it.hasNext()) {
            RoomSync.User next = it.next();
            // Shift the window: the old end becomes the new start, and the queued next distance
            // becomes the new end.
            next.setStartDistance(next.getEndDistance());
            next.setEndDistance(next.getNextDistance());
        }
        for (RoomSync.User user : this.competitionGroup.users) {
            // The user whose mobi id matches the stored preference id is the local device, so its
            // end is pinned to 0. For any other user, e.g. start 10, next 30 and local distance
            // 12, the end becomes 18 and the speed becomes |18 - 10| / 2 = 4.
            if (user.getMobi_id() == ExtKt.getPreference().getMobiId()) {
                user.setEndDistance(0.0f);
                user.setSpeed(MotionData.INSTANCE.getSpeed());
            } else {
                user.setEndDistance((float) (user.getEndDistance() - MotionData.INSTANCE.getDistance()));
                user.setSpeed(((double) Math.abs(user.getEndDistance() - user.getStartDistance())) / 2.0d);
            }
        }
    }
}
