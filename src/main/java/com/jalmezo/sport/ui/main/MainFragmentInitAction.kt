/*
 * Suspend callback taking a scope and any value that sets up the main fragment's view through its
 * initView.
 */
package com.jalmezo.sport.ui.main

import app.inject.sport.main.MainFragment
import kotlinx.coroutines.CoroutineScope

class MainFragmentInitAction(private val fragment: MainFragment) : suspend (CoroutineScope, Any) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Any) {
        fragment.apply {
            initView()
        }
    }
}
