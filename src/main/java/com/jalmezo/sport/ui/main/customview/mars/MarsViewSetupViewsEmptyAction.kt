/*
 * A stateless no-op callback; invoking it has no effect.
 */
package com.jalmezo.sport.ui.main.customview.mars

object MarsViewSetupViewsEmptyAction : () -> Unit {
    override fun invoke() {}
}
