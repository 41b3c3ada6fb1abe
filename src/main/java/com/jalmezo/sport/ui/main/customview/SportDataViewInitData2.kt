/*
 * When invoked, keeps the given text view and SportFView as the data view's auxiliary views.
 */
package com.jalmezo.sport.ui.main.customview

import android.widget.TextView
import app.sport.dataview.SportDataView

class SportDataViewInitData2(val dataView: SportDataView): Function2<TextView, SportFView,Unit> {
    override fun invoke(it1: TextView, it2: SportFView) {
        dataView.auxTextView = it1
        dataView.auxFView = it2
    }
}
