/*
 * Robot figure built from four ImageViews: hand, body, head and wheel, added in that order, so
 * later ones draw on top. The parts are positioned once in the constructor and never laid out
 * again because onLayout is empty. Clipping is off, so moved or rotated parts can draw outside the
 * group. time is a frame counter that the animation posted at the end of the constructor reads and
 * advances.
 */
package app.mars.view;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.main.customview.mars.MarsRoverViewKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RobotView extends ViewGroup {
    public ImageView body;
    public ImageView hand;
    public ImageView head;
    public int time;
    public ImageView wheel;

    public final ImageView getBody() {
        return this.body;
    }

    public final ImageView getHand() {
        return this.hand;
    }

    public final ImageView getHead() {
        return this.head;
    }

    public final int getTime() {
        return this.time;
    }

    public final ImageView getWheel() {
        return this.wheel;
    }

    public final void setBody(ImageView body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setHand(ImageView hand) {
        Intrinsics.checkNotNullParameter(hand, "<set-?>");
        this.hand = hand;
    }

    public final void setHead(ImageView head) {
        Intrinsics.checkNotNullParameter(head, "<set-?>");
        this.head = head;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final void setWheel(ImageView wheel) {
        Intrinsics.checkNotNullParameter(wheel, "<set-?>");
        this.wheel = wheel;
    }


    @Override
    public void onLayout(boolean b, int l, int i1, int i2, int i3) {
    }

    public RobotView(Context context) {
        super(context);
        this.body = new ImageView(context);
        this.wheel = new ImageView(context);
        this.head = new ImageView(context);
        this.hand = new ImageView(context);
        this.setClipChildren(false);
        this.body.setImageResource(R.drawable.sport_icon_robot_03);
        this.head.setImageResource(R.drawable.sport_icon_robot_02);
        this.wheel.setImageResource(R.drawable.sport_icon_robot_04);
        this.hand.setImageResource(R.drawable.sport_icon_robot_01);
        this.addView((View)this.hand);
        this.addView((View)this.body);
        this.addView((View)this.head);
        this.addView((View)this.wheel);
        // After the layoutDp calls, every child is shifted by getDp(-819) horizontally and
        // getDp(-204) vertically. The positions given to layoutDp are therefore reduced by 819 and
        // 204; for example, the head's 831,185 becomes 12,-19.
        Point offset = new Point(-819, -204);
        MarsRoverViewKt.layoutDp(this.head, 831, 185, 16, 20);
        MarsRoverViewKt.layoutDp(this.body, 811, 204, 56, 70);
        MarsRoverViewKt.layoutDp(this.hand, 826, 206, 14, 40);
        MarsRoverViewKt.layoutDp(this.wheel, 826, 247, 26, 26);
        // The pivot is given in raw pixels, not through getDp, so the hand turns about the point
        // 30,8 px of its own box.
        this.hand.setPivotX((float)30);
        this.hand.setPivotY((float)8);
        // The offsets are applied after layoutDp so that they move the children's placed
        // positions. Because onLayout does nothing, no later layout pass resets them.
        Iterator views = ViewGroupKt.getChildren((ViewGroup)this).iterator();
        View child;

        while(views.hasNext()) {
            child = (View)views.next();
            child.offsetLeftAndRight(ExtKt.getDp(offset.x));
            child.offsetTopAndBottom(ExtKt.getDp(offset.y));
        }

        // Posting defers the start until the view's message queue runs it, so the draw listener
        // goes onto the observer the view has at that time.
        this.post((Runnable)(new RobotSwingRunnable(this)));
    }
}
