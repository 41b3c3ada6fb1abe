/*
 * Sprite for a track event. It carries a type (SILVERY by default), title, subtitle and
 * description texts (empty by default), and a priority, level, distance and triggered flag. Its
 * collision test ignores vertical position: it checks only horizontal closeness to the other
 * rectangle and returns 1 or 0.
 */
package app.mars.view;

import android.graphics.RectF;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.main.customview.mars.MarsInfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class EventSprite extends GameSprite {
    public MarsInfoModel.MarsEventType eventType;
    public String title;
    public String subtitle;
    public String description;
    public int priority;
    public double distance;
    public boolean triggered;
    public int level;

    public EventSprite() {
        super();
        this.eventType = MarsInfoModel.MarsEventType.SILVERY;
        this.title = "";
        this.subtitle = "";
        this.description = "";
    }

    @Override
    public int collidesWith(RectF b) {
        Intrinsics.checkNotNullParameter(b, "b");
        // ADVANCE events hit when the horizontal centres of b and the bounds are closer than
        // getDp(3). For example, centres at 100 and 101 collide whenever getDp(3) exceeds 1.
        if (this.eventType == MarsInfoModel.MarsEventType.ADVANCE) {
            return Math.abs(b.right - ((float)0.5) * b.width() - (this.bounds.right - this.bounds.width() * ((float)0.5))) < ExtKt.getDp(3) ? 1 : 0;
        } else {
            // For the other types, a hit means b's right edge lies within getDp(10) of the
            // sprite's left edge, on either side.
            return this.eventType == MarsInfoModel.MarsEventType.ADVANCE ? (Math.abs(b.right - this.bounds.left) < (float)ExtKt.getDp(100) ? 1 : 0) : (Math.abs(b.right - this.bounds.left) < (float)ExtKt.getDp(10) ? 1 : 0);
        }
    }

    public final void setSubtitle(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.subtitle = string;
    }

    public final void setDescription(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.description = string;
    }

    public final void setTitle(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.title = string;
    }
}
