/*
 * Lists games in a RecyclerView with pull-to-refresh, using data from WorkoutViewModel.fetchGames.
 * onViewCreated creates a new adapter and hands this fragment to the click handler, the refresh
 * listener and the list observer, then starts the first load. The adapter exists only while the
 * view does.
 */
package com.jalmezo.sport.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import app.game.GameItemClickHandler
import app.game.GameListAdapter
import app.game.GameListFragmentBase
import app.game.GameListObserver
import app.game.GameListRefreshListener

@Route(path = "/sport/game_list")
class GameListFragment : GameListFragmentBase() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The ViewModel is scoped to this fragment.
     */
    private val viewModelDelegate by viewModels<WorkoutViewModel>()

    /**
     * This is null before onViewCreated and after onDestroyView.
     */
    var adapter: GameListAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置recyclerView
        adapter = GameListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setOnItemClickListener(GameItemClickHandler(this))

        // 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(GameListRefreshListener(this))

        // 观察数据
        viewModelDelegate.run {
            // Uses viewLifecycleOwner, so updates stop when the view is destroyed and start again
            // for each new view.
            gameListLiveData.observe(viewLifecycleOwner, GameListObserver(this@GameListFragment))
        }

        loadGames()
    }

    fun loadGames() {
        // This is public, so code outside this class can start a reload.
        viewModelDelegate.fetchGames()
    }
}
