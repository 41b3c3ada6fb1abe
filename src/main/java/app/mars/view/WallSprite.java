/*
 * Wall that collides only through its left half: b must overlap the area from the left edge to the
 * centre line, over the full height, for the test to return 1.
 */
package app.mars.view;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class WallSprite extends GameSprite {
    public WallSprite() {
        super();
    }

    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        return b.intersects(this.bounds.left, this.bounds.top, this.bounds.centerX(), this.bounds.bottom) ? 1 : 0;
    }
}
