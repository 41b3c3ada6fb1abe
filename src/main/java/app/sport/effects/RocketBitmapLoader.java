/*
 * Decodes and scales every bitmap a rocket-and-flame effect needs, once, in the constructor. It
 * builds one RocketBean per entry in rocketIcons, fills five three-frame flame arrays and derives
 * the flame's vertical offset from the rocket and flame heights. It then hands the tube width,
 * real width and rocket width to a RocketSimulator. All work happens eagerly, so constructing this
 * class costs a resource decode for every image.
 */
package app.sport.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.RocketBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RocketBitmapLoader {
    /**
     * Vertical offset that centres a flame frame on the rocket, plus 3, computed at the end of the
     * constructor.
     */
    public float baseY;
    public final Bitmap[] fireFrames1;
    public final Bitmap[] fireFrames2;
    public final Bitmap[] fireFrames3;
    public final Bitmap[] fireFrames4;
    public final Bitmap[] fireFrames5;
    public Context mContext;
    public int mRealWidth;
    /**
     * Holds a single drawable, so the rocket loop builds exactly one RocketBean; rockets.get(0)
     * below depends on this array being non-empty.
     */
    public final int[] rocketIcons;
    public int tubeWidth;
    public float rocketWidth;

    public final ArrayList<RocketBean> rockets;
    /**
     * Both are allocated empty here and are not filled by the constructor.
     */
    public List<Integer> rocketOrder;
    public Bitmap[] rocketBitmaps;
    public final RocketSimulator simulator;


    public RocketBitmapLoader(Context context, int tubeWidth, int realWidth) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.tubeWidth = tubeWidth;
        this.mRealWidth = realWidth;
        this.rockets = new ArrayList<>();
        this.rocketIcons = new int[]{R.drawable.sport_rocket_00000};
        this.fireFrames2 = new Bitmap[3];
        this.rocketOrder = new ArrayList<>();
        this.rocketBitmaps = new Bitmap[3];
        this.fireFrames1 = new Bitmap[3];
        this.fireFrames3 = new Bitmap[3];
        this.fireFrames4 = new Bitmap[3];
        this.fireFrames5 = new Bitmap[3];

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha; only the rocket decode passes these
        // options, while the flame decodes use default settings.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        int[] fireIds = new int[]{
                R.drawable.sport_rocket_00000,
                R.drawable.sport_rocket_00004,
                R.drawable.sport_rocket_00008,
                R.drawable.sport_rocket_00012,
                R.drawable.sport_rocket_00016};

        int j = 0;
        while(j < rocketIcons.length) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), rocketIcons[j], options);
            Bitmap scaledRocket = ViewExtendsKt.scaleBitmap(bitmap, 100, 200);
            // Spreads rockets evenly across mRealWidth. With one icon, j = 0 gives y = realWidth *
            // 1 / 2, e.g. 1080 → 540.
            float y = (mRealWidth * (float)(j + 1)) / (rocketIcons.length + 1);
            // Throws if scaleBitmap returned null, before a bean can hold a null bitmap.
            Intrinsics.checkNotNull(scaledRocket);
            rockets.add(new RocketBean(j + 1, 0f, y, 0f, 0f, 0f, scaledRocket, fireIds , null, 0, 0, false, false, 0, 16184, null));
            j++;
        }
        this.mContext = context;

        Bitmap firstRocket = this.rockets.get(0).getBitmap();
        // The width of the first rocket is taken as the width of every rocket and is passed to the
        // simulator.
        this.rocketWidth = firstRocket.getWidth();
        firstRocket.getHeight();
        int[] resIds = {R.drawable.sport_fire_00001, R.drawable.sport_fire_00003, R.drawable.sport_fire_00005};
        // Each flame array holds three frames taken from alternate fire drawables and is scaled
        // with getDp(200) and getDp(80), so every flame frame shares one size.
        for(int index = 0; index < 3; index++) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), resIds[index]);

            this.fireFrames1[index] = ViewExtendsKt.scaleBitmap(bitmap1, ExtKt.getDp(200), ExtKt.getDp(80));
        }

        int[] ids2 = new int[]{R.drawable.sport_fire_00007, R.drawable.sport_fire_00009, R.drawable.sport_fire_00011};
        for (int index = 0; index < 3; index++) {
            fireFrames2[index] = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ids2[index]), ExtKt.getDp(200), ExtKt.getDp(80));
        }
        int[] ids3 = {R.drawable.sport_fire_00013, R.drawable.sport_fire_00015, R.drawable.sport_fire_00017};
        for (int index = 0; index < 3; index++) {
            this.fireFrames3[index] = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ids3[index]), ExtKt.getDp(200), ExtKt.getDp(80));
        }
        int[] ids4 = {R.drawable.sport_fire_00019, R.drawable.sport_fire_00021, R.drawable.sport_fire_00023};
        for (int index = 0; index < 3; index++) {
            this.fireFrames4[index] = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ids4[index]), ExtKt.getDp(200), ExtKt.getDp(80));
        }
        int[] ids5 = {R.drawable.sport_fire_00025, R.drawable.sport_fire_00027, R.drawable.sport_fire_00029};
        for (int index = 0; index < 3; index++) {
            this.fireFrames5[index] = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), ids5[index]), ExtKt.getDp(200), ExtKt.getDp(80));
        }
        Bitmap firstFireFrame = this.fireFrames2[0];
        Intrinsics.checkNotNull(firstFireFrame);
        // Centres the flame on the rocket: for example, a rocket 200 high and a flame 80 high give
        // 100 - 40 + 3 = 63. The halving is done in double, so odd heights keep their .5 until the
        // float cast.
        this.baseY = (float) (firstRocket.getHeight() / 2.0) - (float) (firstFireFrame.getHeight() / 2.0) + 3;
        this.simulator = new RocketSimulator(this.tubeWidth, this.mRealWidth, this.rocketWidth);
    }
}
