/*
 * A stateless callback object whose invocation does nothing at all.
 */
package com.jalmezo.sport.ui.main.customview.mars

object MarsViewSetupEmptyAction : () -> Unit {
    override fun invoke() {}
}
