/*
 * Runnable that shows the given text through the toast extension when run.
 */
package app.settings

import com.garvefen.base.ext.toast

class ToastRunnable(private val text: CharSequence) : Runnable {
  override fun run() {
    text.toast()
  }
}
