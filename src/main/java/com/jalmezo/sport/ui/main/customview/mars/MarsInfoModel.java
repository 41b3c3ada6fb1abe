package com.jalmezo.sport.ui.main.customview.mars;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class MarsInfoModel {
    public int defaultIndex = 1;

    public enum MarsEventType {
        ADVANCE,
        ATTACK,
        SILVERY,
        GOLD,
        DIAMOND
    }

    /**
     * Picks a random index, each index weighted by its value in {@code weights}
     * (one pool entry per tenth of a weight).
     */
    public final int pickWeightedFromFloats(float[] weights) {
        ArrayList<Integer> pool = new ArrayList<>();
        int index = 0;
        for (float weight : weights) {
            int nextIndex = index + 1;
            ArrayList<Integer> entries = new ArrayList<>();
            // Truncates to whole tenths, so 0.25 adds 2 entries, 0.3 adds 3, and any weight below
            // 0.1 or negative adds none.
            int count = (int) (weight * 10);
            for (int n = 0; n < count; n++) {
                entries.add(Integer.valueOf(index));
            }
            pool.addAll(entries);
            index = nextIndex;
        }
        // If the array is empty or every weight is below 0.1, the pool is empty and Kotlin's
        // random throws NoSuchElementException.
        return ((Number) CollectionsKt.random(pool, Random.Default)).intValue();
    }
}
