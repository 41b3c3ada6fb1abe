package app.mars.view;

import android.graphics.RectF;

import y0.j.b.o;

public final class WallSprite extends GameSprite {
    public WallSprite() {
        super();
    }

    @Override
    public int collidesWith(RectF b) {
        o.e(b, "b");
        // Only the left half of the wall counts for collisions.
        return b.intersects(this.bounds.left, this.bounds.top, this.bounds.centerX(), this.bounds.bottom) ? 1 : 0;
    }
}
