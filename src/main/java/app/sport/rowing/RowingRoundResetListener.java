/*
 * Animator repeat callback that begins a new round for a rowing race view. It zeroes the group's
 * progress and moves every user's start/end distance window forward. It then re-measures the end
 * distances against the local device's distance from MotionData. Unlike the elliptical version it
 * leaves each user's speed unchanged.
 */
package app.sport.rowing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.result.data.response.RoomSync;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.ui.widget.rowing.RowingCompetitionViewGroup;

import java.util.Iterator;

public final class RowingRoundResetListener extends AnimatorListenerAdapter {

    public final RowingCompetitionViewGroup competitionGroup;

    public RowingRoundResetListener(RowingCompetitionViewGroup rowingCompetitionViewGroup) {

        this.competitionGroup = rowingCompetitionViewGroup;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

        super.onAnimationRepeat(animator);
        competitionGroup.progress = 0.0F;
        Iterator<RoomSync.User> iterator = competitionGroup.users.iterator();

        // The first pass must finish before the second, because the second adjusts the end values
        // written here (end → start, next → end).
        while (iterator.hasNext()) {
            RoomSync.User userData = iterator.next();
            userData.setStartDistance(userData.getEndDistance());
            userData.setEndDistance(userData.getNextDistance());
        }

        iterator = competitionGroup.users.iterator();

        while (iterator.hasNext()) {
            RoomSync.User userData = iterator.next();
            // The local device is the user whose mobi id equals the stored preference id; the
            // others' end distances are reduced by the local distance, e.g. end 30 with local
            // distance 12 becomes 18.
            if (userData.getMobi_id() == ExtKt.getPreference().getMobiId()) {


                // 更新自己的距离
                userData.setEndDistance(0.0F);
            } else {
                // 更新其他玩家的距离
                userData.setEndDistance((float) (userData.getEndDistance() - MotionData.INSTANCE.getDistance()));

            }
        }

    }


}
