/*
 * Shows a game's stages as paged cards with a circle indicator and opens play for the chosen stage
 * if it is not locked. initView sets up the pager, indicator, confirm button and LiveData
 * observers, and initData asks WorkoutViewModel for the game, on every resume as well. When stages
 * arrive, gameInfo fills the adapter and finds the last unlocked stage. It stores the stage count
 * and that index in the indicator config, then posts a runnable one second later with the index.
 * Selecting a page writes the new position into the same config.
 */
package com.jalmezo.sport.ui.game

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.checkOverseaBluetooth
import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.toast
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.GameItemResponse
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import com.jalmezo.sport.ui.widget.indicator.CircleIndicator
import app.game.GameDetailActivityBase
import app.game.GameDetailPageRunnable
import app.game.GameStageAdapter
import app.sport.controls.ScalePageTransformer
import app.sport.style.StyleConfig

/**
 * Explain: 游戏详情
 */
@Route(path = "/sport/game_detail")
class GameDetailActivity: GameDetailActivityBase() {

    // 游戏Id
    private val gameId: Int by lazy { intent.getIntExtra("id", 0) }

    // 游戏适配器
    private val gameAdapter = GameStageAdapter()

    // 组合Transformer，设置给ViewPager2
    private val pageTransformer = CompositePageTransformer()

    // WorkoutViewModel : ViewModel，用于装载LiveDate
    private val viewModelDelegate by viewModels<WorkoutViewModel>()

    private fun getWorkoutViewModel() = viewModelDelegate

    /**
     * Built once, on first use inside initView, because getDp and getColor need the activity to be
     * set up.
     */
    private val indicatorConfigLazy: StyleConfig by lazy {
        val config = StyleConfig()
        config.colorPrimary = getColor(R.color.athens_gray)
        config.colorShadow = getColor(R.color.black)
        config.defaultPaddingLeft = getDp(5)
        config.defaultPaddingTop = getDp(5)
        config.defaultPaddingRight = getDp(7)
        config
    }

    // 获取布局的ID
    override fun getLayoutId(): Int? = R.layout.activity_game_detail

    // 加载游戏信息
    override fun initData() {
        // The id comes from the "id" intent extra, or 0 if it is missing.
        getWorkoutViewModel().fetchGameInfo(gameId)
    }

    override fun initView() {
        super.initView()

        val pageChangeListener = PageChangeListener()

        findViewById<ViewPager2>(R.id.viewPager).run {
            // Keeps one page on each side of the current one attached to the pager.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeListener)
        }

        //ViewPager2的缩放设置
        val marginPg = MarginPageTransformer(getDp(10))
        // The composite runs its transformers in the order they are added, so the margin is
        // applied before the 0.85 scale.
        pageTransformer.addTransformer(marginPg)
        val scalePg = ScalePageTransformer(0.85f)
        pageTransformer.addTransformer(scalePg)

        findViewById<ViewPager2>(R.id.viewPager).setPageTransformer(pageTransformer)

        findViewById<ViewPager2>(R.id.viewPager).run {
            adapter = gameAdapter
            // The pager's first child is its internal RecyclerView. 80dp side padding with
            // clipToPadding off lets the neighbouring cards show at both edges.
            val recyclerView = getChildAt(0) as RecyclerView
            recyclerView.run {
                setPadding(getDp(80), 0, getDp(80), 0)
                clipToPadding = false
            }
        }

        // 设置指示器的配置
        findViewById<CircleIndicator>(R.id.indicator).run {
            setIndicatorConfig(indicatorConfigLazy)
        }

        findViewById<TextView>(R.id.tvConfirm).setDebouncedClick {
            val data = gameAdapter.data
            // Clicks before any data has loaded do nothing, and the adapter index is taken from
            // the pager's current page.
            if (!data.isNullOrEmpty()) {
                val i = findViewById<ViewPager2>(R.id.viewPager).currentItem
                val gameItem = data[i]
                // Locked stages are ignored without any message, and navigation only happens
                // inside the checkOverseaBluetooth callback.
                if (!gameItem.is_lock) {
                    checkOverseaBluetooth {
                        ARouter.getInstance()
                            .build("/sport/play")
                            .withParcelable("game_item", gameItem)
                            .navigation(this@GameDetailActivity)
                    }
                }
            }
        }

        getWorkoutViewModel().gameItemsLiveData.observe(this, ::gameInfo)
        getWorkoutViewModel().pageState.observe(this, ::pageState)
    }

    override fun onResume() {
        super.onResume()
        // Requests the game info again each time the activity resumes.
        initData()
    }

    // 处理游戏信息数据
    private fun gameInfo(gameItems: List<GameItemResponse>) {
        // The adapter is filled before the index is worked out, and the delayed runnable below
        // gets that index.
        gameAdapter.setList(gameItems)

        // 获取最后一个未锁定的索引位置
        val index: Int = gameItems.listIterator(gameItems.size)
            .takeIf { it.hasPrevious() }
            ?.let { iterator ->
                while (iterator.hasPrevious()) {
                    val item = iterator.previous()
                    // After previous(), nextIndex() is the index of the item just returned. For
                    // locks [false, false, true], the walk skips index 2 and returns 1. An empty
                    // list or an all-locked list gives -1.
                    if (!item.is_lock) return@let iterator.nextIndex()
                }
                -1
            } ?: -1

        // 获取指示器的配置
        findViewById<CircleIndicator>(R.id.indicator).apply {
            // 根据list 来初始化指示器
            val total = gameItems.size
            // The config may be null. Its width field holds the stage count and its height field
            // holds the selected index.
            config?.also {
                it.width = total
                it.height = index
            }
            // Asks for a new layout because the config values changed.
            requestLayout()
        }

        // 延迟1秒，传入未锁定的页码
        findViewById<ViewPager2>(R.id.viewPager).postDelayed(GameDetailPageRunnable(this, index), 1000)
    }

    // 页面状态：加载失败或没有网络时提示
    private fun pageState(state: Int) {
        // Only -1 (load failed) and -4 (no connection) show a toast; every other state is ignored.
        when (state) {
            -1 -> getString(R.string.game_load_failed).toast()
            -4 -> getString(R.string.no_internet_connection).toast()
        }
    }

    internal inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            findViewById<CircleIndicator>(R.id.indicator)
        }

        override fun onPageSelected(position: Int) {
            findViewById<CircleIndicator>(R.id.indicator)
                .run {
                    // Only the selected index changes, so a redraw is enough and no new layout is
                    // needed.
                    config?.height = position
                    invalidate()
                }
        }
    }
}
