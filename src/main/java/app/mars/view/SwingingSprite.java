/*
 * Sprite that sways sideways without changing its bounds. Each update sets velocity.x to 60*sin(6
 * degrees per frame), a 60-frame cycle between -60 and 60, and reports the shifted rectangle
 * through onMove. Collision is tested against that shifted rectangle.
 */
package app.mars.view;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class SwingingSprite extends GameSprite {
    public int frameCount;

    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        return RectF.intersects(this.getWorldBounds(), b) ? 1 : 0;
    }

    @Override
    public void update() {
        this.velocity.x = 60.0F * ((float) Math.sin((float) this.frameCount * 3.1415927F / 180 * 6));
        ++this.frameCount;
        kotlin.jvm.functions.Function1<? super RectF, kotlin.Unit> onMove = this.onMove;
        if (onMove != null) {
            onMove.invoke(this.getWorldBounds());
        }

    }
}
