/*
 * Shows chat messages in a RecyclerView, with one of two data-bound layouts per message.
 * getItemViewType compares each message's toId with the current user's id. onCreateViewHolder
 * inflates message_to_item for type 0 and message_from_item for any other type. onBindViewHolder
 * then fills the views according to which binding class it finds. The adapter never calls the
 * notify methods itself, so whoever edits dataSet must call them.
 */
package com.garvefen.message.ui.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.im.data.Message
import com.garvefen.message.BR
import com.garvefen.im.MobiIM
import com.garvefen.message.R
import com.garvefen.message.databinding.MessageFromItemBinding
import com.garvefen.message.databinding.MessageToItemBinding

class MessageAdapter : RecyclerView.Adapter<ViewHolder>() {
    val dataSet = mutableListOf<Message>()

    var goProfile: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // 0: message addressed to the current user, 1: any other message
    override fun getItemViewType(position: Int): Int {
        // The ids are compared as strings, so toId must hold the decimal form of MobiIM.mobiId;
        // for example, mobiId 42 matches toId "42" and gives type 0.
        return if (dataSet[position].toId != MobiIM.mobiId.toString()) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bindings run at once, so the layout's own bindings finish before the direct view
        // assignments below.
        holder.binding.apply {
            setVariable(BR.item, dataSet[position])
            executePendingBindings()
        }

        val item = dataSet[position]

        // The branch is picked by the binding class, not by the view type; the two agree because
        // onCreateViewHolder inflated the layout for that type.
        when (holder.binding) {
            is MessageToItemBinding -> {
                (holder.binding as MessageToItemBinding).time.text = item.time
                (holder.binding as MessageToItemBinding).message.text = item.message
                // Null and empty text both hide the challenge view. Visibility is set in both
                // branches because a recycled holder keeps the visibility left by its previous
                // item.
                if (item.redirectionText.isNullOrEmpty()) {
                    (holder.binding as MessageToItemBinding).challenge.visibility = View.GONE
                } else {
                    (holder.binding as MessageToItemBinding).challenge.visibility = View.VISIBLE
                    (holder.binding as MessageToItemBinding).challenge.text = item.redirectionText
                }
                (holder.binding as MessageToItemBinding).challenge.setOnClickListener(
                    RedirectClickListener(item)
                )
            }
            else -> {
                (holder.binding as MessageFromItemBinding).time.text = item.time
                (holder.binding as MessageFromItemBinding).message.text = item.message
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself; the parent
        // is still passed so the inflated root gets its layout params.
        return ViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                when (viewType) {
                    0 -> R.layout.message_to_item
                    else -> R.layout.message_from_item
                },
                parent,
                false,
                null
            )
        )
    }
}
