/*
 * Ground block whose hit test ignores most of its bounds. It checks b against two narrow zones
 * measured from the left edge, and a hit in either zone returns 1.
 */
package app.mars.view;

import android.graphics.RectF;

import com.garvefen.base.ext.ExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class GroundBlockSprite extends GameSprite {
    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");

        // The first zone runs from getDp(10) to getDp(70) past the left edge, and vertically from
        // half of getDp(58) above the bottom edge to the same distance below it.
        boolean in = b.intersects(this.bounds.left + ((float)ExtKt.getDp(10)), this.bounds.bottom - ExtKt.getDp(58) / 2f
                , this.bounds.left + ((float)ExtKt.getDp(70)), this.bounds.bottom + ExtKt.getDp(58) / 2f);

        // The second zone is a strip from getDp(45) to getDp(46) past the left edge, covering the
        // full height.
        boolean in2 = b.intersects(this.bounds.left + ((float)ExtKt.getDp(45)), this.bounds.top
                , this.bounds.left + ((float)ExtKt.getDp(46)), this.bounds.bottom);
        if (!in &&!in2){
            return 0;
        }else {
            return 1;
        }
    }
}
