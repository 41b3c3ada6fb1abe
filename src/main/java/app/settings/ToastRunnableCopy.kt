/*
 * Runnable that shows its public text through the toast extension when run.
 */
package app.settings

import com.garvefen.base.ext.toast

class ToastRunnableCopy(val text: CharSequence) : Runnable {
  override fun run() {
    text.toast()
  }
}
