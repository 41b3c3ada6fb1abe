package app.mars.view;

import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

/**
 * Results of collidesWith: 0 means no contact and 1 means a hit. Subclasses may also return -1.
 */
public class GameSprite {
    public RectF bounds = new RectF();
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        return RectF.intersects(this.bounds, b) ? 1 : 0;
    }
    public Integer imageRes;
    public void update() {
    }
    /**
     * velocity is added as a total displacement, not per frame. The result is a new rect, so
     * callers may change it.
     */
    public final RectF getWorldBounds() {
        float x = this.bounds.left + this.velocity.x;
        float y = this.bounds.top + this.velocity.y;
        return new RectF(x, y, this.bounds.right + this.velocity.x, this.bounds.bottom + this.velocity.y);
    }

    public PointF velocity = new PointF();
    public PointF offset = new PointF();

    public boolean visible;

    public int zOrder;

    public boolean paused;

    public boolean active;

    public int hitPoints;

    public int layer;

    public kotlin.jvm.functions.Function1<? super RectF, kotlin.Unit> onMove;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onFinish;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onHit;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onAppear;

    public final void setBounds(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "<set-?>");
        this.bounds = rectF;
    }
}
