/*
 * Configures a TileView for one of four scrolling layers by giving it its drawable (or, for items,
 * a list of drawable lists), a start point, a scroll rate and a size. A random index picks among
 * each layer's image variants. Every start point has x at the negative base length, and its y is
 * measured upward from baseX by a per-layer offset.
 */
package com.jalmezo.sport.ui.main.customview.mars;

import android.graphics.PointF;
import android.util.Size;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import kotlin.collections.CollectionsKt;

public final class TileHelper {
    /**
     * Start points take x as -baseY (one track length back) and y as baseX (the layers' 375 dp
     * strip) minus a per-layer offset in dp, so the ground tiles start at the ground line.
     */
    public final float baseX = MarsGame.baseHeight;
    public final float baseY = MarsGame.baseLength;

    public enum Tivalype {
        Far,
        Middle,
        Close,
        Item
    }

    /** Sets image, start point, scroll rate and size of a tile for its layer. */
    public final void configureTile(TileView tileView, Tivalype tivalype, int randomInt) {
        // Dispatch depends on the declaration order of Tivalype (Far 0, Middle 1, Close 2, Item
        // 3), so reordering its constants changes which layer gets which setup.
        int ordinal = tivalype.ordinal();
        if (ordinal == 0) {
            // randomInt indexes a three-element list, so it must be 0, 1 or 2; any other value
            // throws IndexOutOfBoundsException.
            tileView.setImageName(CollectionsKt.listOf(Integer.valueOf(R.drawable.sport_mars_season_01_2), Integer.valueOf(R.drawable.sport_mars_season_02_2_1), Integer.valueOf(R.drawable.sport_mars_season_03_2_1)).get(randomInt).intValue());
            tileView.setTileCreatePoint(new PointF(-this.baseY, 0.0f));
            tileView.setRate(0.1f);
            tileView.setSize(new Size(ExtKt.getDp(667), ExtKt.getDp(375) + ExtKt.getDp(100)));
        } else if (ordinal == 1) {
            tileView.setImageName(CollectionsKt.listOf(Integer.valueOf(R.drawable.sport_mars_season_01_3), Integer.valueOf(R.drawable.sport_mars_season_02_3), Integer.valueOf(R.drawable.sport__mars_season_03_3)).get(randomInt).intValue());
            // The top edge is 300 dp above baseX and the tile is 300 dp tall, so its bottom edge
            // lands exactly on baseX.
            tileView.setTileCreatePoint(new PointF(-this.baseY, this.baseX - ((float) ExtKt.getDp(300))));
            tileView.setRate(0.2f);
            tileView.setSize(new Size(ExtKt.getDp(1930), ExtKt.getDp(300)));
        } else if (ordinal == 2) {
            tileView.setImageName(R.drawable.sport_mars_ground);
            // The ground starts 124 dp above baseX but is 150 dp tall, so 26 dp of it extend below
            // baseX.
            tileView.setTileCreatePoint(new PointF(-this.baseY, this.baseX - ExtKt.getDp(124.0f)));
            tileView.setRate(1.0f);
            tileView.setSize(new Size(ExtKt.getDp(667), ExtKt.getDp(150)));
        } else if (ordinal == 3) {
            tileView.setImageNames(CollectionsKt.listOf(CollectionsKt.listOf(Integer.valueOf(R.drawable.sport_mars_icon_za_02_1_2), Integer.valueOf(R.drawable.sport_mars_icon_za_03_1_2), Integer.valueOf(R.drawable.sport_mars_icon_za_03_2_2), Integer.valueOf(R.drawable.sport_mars_icon_za_05_2)), CollectionsKt.listOf(Integer.valueOf(R.drawable.sport_mars_icon_za_06_1_2), Integer.valueOf(R.drawable.sport_mars_icon_za_03_2_3), Integer.valueOf(R.drawable.sport_mars_icon_za_06_2_2)), CollectionsKt.listOf(Integer.valueOf(R.drawable.sport_mars_icon_za_06_1_3), Integer.valueOf(R.drawable.sport_mars_icon_za_07_1_3), Integer.valueOf(R.drawable.sport_mars_icon_za_07_2_3), Integer.valueOf(R.drawable.sport_mars_icon_za_04_3))).get(randomInt));
            tileView.setTileCreatePoint(new PointF(-this.baseY, this.baseX - ((float) ExtKt.getDp(97))));
            tileView.setRate(0.5f);
            tileView.setSize(new Size(ExtKt.getDp(930), ExtKt.getDp(300)));
        }
    }
}
