/*
 * Puts a picked SportDataModelEnum into the data view's selected slot. It then compacts the list
 * to five slots with EMPTY entries moved to the end, and rebuilds the item views.
 */
package com.jalmezo.sport.ui.main.customview

import app.sport.dataview.SportDataView
import com.jalmezo.sport.data.api.response.SportDataModelEnum

class SportDataViewInitData3(val dataView:SportDataView): Function1<SportDataModelEnum, Unit> {
    override fun invoke(sdme: SportDataModelEnum) {
        // With no slot selected there is nothing to replace.
        if (dataView.selectedIndex == -1) return
        // sdme如果已经被选过则与其交换位置
        val indexOf = dataView.selectedItems.indexOf(sdme)
        // A new item overwrites the selected slot. An item already shown swaps places with it:
        // picking C at slot 0 in [A, B, C] gives [C, B, A].
        if (indexOf == -1) {
            dataView.selectedItems[dataView.selectedIndex] = sdme
        } else {
            val temp = dataView.selectedItems[indexOf]
            dataView.selectedItems[indexOf] = dataView.selectedItems[dataView.selectedIndex]
            dataView.selectedItems[dataView.selectedIndex] = temp
        }
        dataView.fillAllItems()
        // 选择的过程中去掉所有 EMPTY

        val collect: List<SportDataModelEnum> = dataView.selectedItems
            .filter {
                it != SportDataModelEnum.EMPTY
            }

        dataView.selectedItems.clear()
        dataView.selectedItems.addAll(collect)
        // Both branches give 5 minus the size. More than five items gives a negative count, and no
        // padding is added.
        val newEmptys: Int = dataView.selectedItems.size.let {
            when (it) {
                0 -> 5
                else -> 5 - it
            }
        }
        for (i in 0 until newEmptys) {
            dataView.selectedItems.add(
                0 + dataView.selectedItems.size,
                SportDataModelEnum.EMPTY
            )
        }
        // The views are rebuilt only after the list reaches its final order.
        dataView.inflateItemViews()
    }
}
