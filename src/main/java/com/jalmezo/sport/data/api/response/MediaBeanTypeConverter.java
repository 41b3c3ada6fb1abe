/*
 * Converts a list of strings to a JSON string and back, using ExtKt's toJson and getGson helpers.
 * Both directions reject a null argument.
 */
package com.jalmezo.sport.data.api.response;

import com.garvefen.base.ext.ExtKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaBeanTypeConverter {
    public final String objectListToString(List<String> objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        return ExtKt.toJson(objects);
    }

    public final List<String> stringToObjectList(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The token supplies the full generic List<String> type, which a plain class literal would
        // lose to erasure.
        return (List) ExtKt.getGson().fromJson(data, new StringListTypeToken().getType());
    }
}
