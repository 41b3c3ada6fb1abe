/*
 * Handles a tap by showing the bound message's redirectionUrl, turned into text, in a toast.
 */
package com.garvefen.message.ui.conversation

import android.view.View
import com.garvefen.base.ext.toast
import com.garvefen.im.data.Message

class RedirectClickListener(private val message: Message) : View.OnClickListener {
    override fun onClick(v: View) {
        toast(message.redirectionUrl.toString())
    }

}
