/*
 * Click listener bound to one data model; on each click it passes that model to the adapter's
 * item-selected callback.
 */
package app.sport.dataview;

import android.view.View;

import com.jalmezo.sport.data.api.response.SportDataModelEnum;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SportDataAdapter adapter;

    public final SportDataModelEnum dataModel;

    public ItemClickListener(SportDataAdapter receiver, SportDataModelEnum model) {
        adapter = receiver;
        dataModel = model;
    }

    @Override
    public final void onClick(View v) {
        Function1 onItemClick = adapter.getOnItemSelected();
        if (onItemClick != null) {
            onItemClick.invoke(dataModel);
        } else {
            // A click before the adapter's callback is set throws an uninitialized-property
            // exception naming onItemClick, rather than being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
    }
}
