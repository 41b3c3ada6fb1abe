/*
 * Orders users by ascending position, casting each argument to User whatever T is.
 */
package com.jalmezo.sport.ui.widget.elliptical

import com.garvefen.result.data.response.RoomSync.User
import java.util.Comparator

class PositionComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as User).position, (o2 as User).position)
    }
}
