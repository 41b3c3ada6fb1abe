package com.jalmezo.sport.ui.main

import app.inject.sport.main.MainFragment
import kotlinx.coroutines.CoroutineScope

class MainFragmentInitAction(private val fragment: MainFragment) {
    /**
     * Each invocation calls the fragment's initView again.
     */
    suspend fun invoke(scope: CoroutineScope, value: Any) {
        fragment.apply {
            initView()
        }
    }
}
