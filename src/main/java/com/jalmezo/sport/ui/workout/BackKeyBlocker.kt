/*
 * Swallows Back and Menu key presses for a dialog by reporting them handled; every other key
 * returns false and is passed on.
 */
package com.jalmezo.sport.ui.workout

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyBlocker : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU
    }
}
