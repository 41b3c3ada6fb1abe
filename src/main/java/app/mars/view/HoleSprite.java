/*
 * Hole in the track, built by create from an item type's enum position and a top-left point,
 * always with z-order 6. Its hit test has three results: 0 when b is not over the hole, 1 when b
 * has dropped into it, and -1 when b is over the hole but fails the drop test.
 */
package app.mars.view;

import android.graphics.PointF;
import android.graphics.RectF;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.main.customview.mars.MarsItemType;

import kotlin.jvm.internal.Intrinsics;

public final class HoleSprite extends GameSprite {
    public static final HoleSprite create(MarsItemType type, float x, float y) {
        Intrinsics.checkNotNullParameter(type, "type");
        PointF origin = new PointF(x, y);
        final HoleSprite hole = new HoleSprite();
        // Ordinals 2, 3 and 4 pick one of three images and set widths of getDp(148), getDp(172)
        // and getDp(216), all getDp(124) tall. Any other ordinal leaves imageRes null and the
        // bounds empty at the origin.
        switch (type.ordinal()) {
            case 2:
                hole.imageRes = R.drawable.sport_mars_hole_s;
                hole.setBounds(new RectF(origin.x, origin.y,
                        origin.x + ExtKt.getDp(148), origin.y + ((float) ExtKt.getDp(124))));
                break;
            case 3:
                hole.imageRes = R.drawable.sport_mars_hole_m;
                hole.setBounds(new RectF(origin.x, origin.y,
                        origin.x + ((float) ExtKt.getDp(172)), origin.y + ((float) ExtKt.getDp(124))));
                break;
            case 4:
                hole.imageRes = R.drawable.sport_mars_hole;
                hole.setBounds(new RectF(origin.x, origin.y,
                        origin.x + ((float) ExtKt.getDp(216)), origin.y + ((float) ExtKt.getDp(124))));
                break;
        }
        hole.zOrder = 6;
        return hole;
    }

    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        RectF area = bounds;
        // b counts as over the hole only when its centre is past the left edge and its right edge
        // is still short of the right edge.
        if (b.centerX() > area.left && b.right < area.right
        ) {
            PointF p1 = new PointF(b.right, b.bottom);
            PointF p2 = new PointF(area.right, area.top + ExtKt.getDp(25));
            // line through p2 with slope -1; p1In is true when p1 lies below it
            float pointInLineValue = -(p1.x - p2.x) + p2.y;
            boolean p1In = p1.y > pointInLineValue;
            // Worked case: with area.right = 300 and area.top + getDp(25) = 125, a corner at x =
            // 280 is tested against y = 145. A bottom of 150 therefore returns 1 and a bottom of
            // 140 returns -1, unless b.bottom is already below area.bottom.
            return (b.bottom > area.bottom || p1In) ? 1 : -1;
        }
        return 0;
    }
}
