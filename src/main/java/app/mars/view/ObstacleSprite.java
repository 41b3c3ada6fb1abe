/*
 * Obstacle that falls and then lands. While inactive, each update moves its velocity left and
 * down; getWorldBounds adds that velocity to the bounds, and the new world rectangle is reported
 * through onMove. Once velocity.y reaches the limit, it snaps to a fixed height, swaps its image,
 * fires onHit and then onFinish, and becomes active. After that it neither moves nor collides.
 */
package app.mars.view;

import android.graphics.RectF;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.main.customview.mars.MarsGame;

import kotlin.jvm.internal.Intrinsics;

public final class ObstacleSprite extends GameSprite {
    public int frameCount;

    public ObstacleSprite() {
        super();
    }

    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        // Active means the obstacle has landed, so from then on nothing collides with it.
        if (this.active) {
            return 0;
        }
        // The hit area is the world bounds trimmed by getDp(30) on the left and bottom and by
        // getDp(90) on the top and right. For example, a 200 by 200 box shrinks to 80 by 80.
        RectF rect = this.getWorldBounds();
        rect.left += ((float) ExtKt.getDp(30));
        rect.top += ((float) ExtKt.getDp(90));
        rect.right -= ((float) ExtKt.getDp(90));
        rect.bottom -= ((float) ExtKt.getDp(30));
        return RectF.intersects(rect, b) ? 1 : 0;
    }

    @Override
    public void update() {
        if (!this.active) {
            // Starting from zero velocity, each step adds getDp(3) to y and takes getDp(2) from x.
            // For example, if getDp(3) is 3 px and the limit is 300 px, landing comes on the 100th
            // call.
            if (this.velocity.y < MarsGame.radarOffsetDp + ((float) ExtKt.getDp(100))) {
                this.velocity.x -= ((float) ExtKt.getDp(2));
                this.velocity.y += ((float) ExtKt.getDp(3));
                ++this.frameCount;
                kotlin.jvm.functions.Function1<? super RectF, kotlin.Unit> onMove = this.onMove;
                if (onMove != null) {
                    onMove.invoke(this.getWorldBounds());
                }
            } else {
                // landed: settle on the ground and switch to the final image
                this.velocity.x -= ((float) ExtKt.getDp(24));
                this.velocity.y = MarsGame.radarOffsetDp + ((float) ExtKt.getDp(24));
                this.imageRes = R.drawable.sport_mars_icon_zt_01_1;
                kotlin.jvm.functions.Function0<kotlin.Unit> onHit = this.onHit;
                if (onHit != null) {
                    onHit.invoke();
                }

                kotlin.jvm.functions.Function0<kotlin.Unit> onFinish = this.onFinish;
                if (onFinish != null) {
                    onFinish.invoke();
                }

                // Set last, so this branch runs only once and every later update does nothing.
                this.active = true;
            }
        }

    }
}
