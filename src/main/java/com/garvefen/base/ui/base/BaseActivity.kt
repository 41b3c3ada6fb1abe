package com.garvefen.base.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: sets the layout that getLayoutId names (none when null), then initView and
 * initData.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun getLayoutId(): Int? = null

    open fun initView() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLayoutId()?.let { setContentView(it) }
        initView()
        initData()
    }

    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    open fun `_$_clearFindViewByIdCache`() {}
}
