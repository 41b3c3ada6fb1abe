/*
 * A RecyclerView holder that looks up child views of its item view by id once and caches them in a
 * SparseArray, so later binds skip findViewById; setText2 returns the holder for chained calls.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(private val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val views: SparseArray<View> = SparseArray()

    fun setText2(viewId: Int, text: CharSequence): ViewHolder {
        val view: TextView = getView(viewId)
        view.text = text
        return this
    }

    /**
     * The cast to T is unchecked, so the caller's requested type must match the real view class.
     */
    fun <T : View> getView(viewId: Int): T {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun <T : View> getViewOrNull(viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        // An id with no view is cached as null, so each call on it searches again and returns
        // null.
        return if (view !is View) null else view as T
    }
}
