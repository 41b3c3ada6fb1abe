/*
 * Updates the game list fragment from each Resource it observes. The pull-to-refresh spinner is
 * stopped for every status, including loading. Success replaces the adapter's whole list with the
 * returned items, and error hides the progress bar and toasts the message. There is no paging or
 * load-more handling, so each success overwrites earlier contents. Every branch calls requireView,
 * so values must only arrive while the fragment has a view.
 */
package app.game

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.net.bean.BaseList
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.GameListResponse
import com.jalmezo.sport.ui.game.GameListFragment

class GameListObserver<T>(private val gameListFragment: GameListFragment) : Observer<T> {
    override fun onChanged(value: T) {
        value as Resource<*>
        gameListFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        when (value.status) {
            Status.SUCCESS -> {
                gameListFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                gameListFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visible()
                (value.data as BaseList<List<GameListResponse>>?)?.list?.let {
                    gameListFragment.adapter?.setList(it)
                }
            }
            Status.ERROR -> {
                gameListFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                value.message.toast()
            }
            Status.LOADING -> {
                if (gameListFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE) {
                    gameListFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visible()
                    gameListFragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
                }
            }
        }
    }

}
