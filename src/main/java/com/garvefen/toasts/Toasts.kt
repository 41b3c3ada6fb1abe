package com.garvefen.toasts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A powerful but easy to use features packed Toast class.
 */
@SuppressLint("InflateParams")
object Toasts {

    /**
     * Const for short toast display time.
     */
    const val LENGTH_SHORT = 0
    /**
     * Const for long toast display time.
     */
    const val LENGTH_LONG = 1

    // an allowance for configuring the toast typeface style
    private val LOADED_TOAST_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    /**
     * Shared by every toast built after a Config.apply(); views take it at build time, so later
     * changes don't restyle existing toasts.
     */
    private var currentTypeface = LOADED_TOAST_TYPEFACE
    /**
     * Read as sp when applied, so 12 renders as 12sp.
     */
    private var textSize = 12
    private var allowQueue = true
    /**
     * Only set while queueing is off, so only such toasts can be cancelled by a later one.
     */
    private var lastToast: Toast? = null

    /**
     * Displays a normal toast.
     *
     * @param context The CONTEXT to use.
     * @param message The text of the toast.
     * @param duration How long to display the message.
     * @param icon The icon on the left side of the message
     * @param withIcon Whether to show the icon
     * @return The newly created toast.
     */
    fun normal(context: Context, message: CharSequence, duration: Int = LENGTH_SHORT, icon: Drawable? = null, withIcon: Boolean = false): Toast {
        // Always uses the default text color; the icon shows only if withIcon is true and icon is
        // non-null.
        return custom(context, message, icon, ToastsUtils.getColor(context, R.color.defaultTextColor), duration, withIcon)
    }

    /**
     * Displays an error toast.
     *
     * @param context The CONTEXT to use.
     * @param message The text of the toast.
     * @param duration How long to display the message.
     * @return The newly created toast.
     */
    fun error(context: Context, message: CharSequence, duration: Int = LENGTH_SHORT): Toast {
        // Always passes withIcon = true, so the no-icon drawable is always visible.
        return custom(context, message, ToastsUtils.getDrawable(context, R.drawable.ic_icon_no), ToastsUtils.getColor(context, R.color.defaultTextColor), duration, true)
    }

    /**
     * Displays a success toast.
     *
     * @param context The CONTEXT to use.
     * @param message The text of the toast.
     * @param duration How long to display the message.
     * @return The newly created toast.
     */
    fun success(context: Context, message: CharSequence, duration: Int = LENGTH_SHORT): Toast {
        return custom(context, message, ToastsUtils.getDrawable(context, R.drawable.ic_icon_yes), ToastsUtils.getColor(context, R.color.defaultTextColor), duration, true)
    }

    /**
     * Displays a normal toast.
     *
     * @param context The CONTEXT to use.
     * @param messageId The id of text of the toast.
     * @param duration How long to display the message.
     * @param icon The icon on the left side of the message
     * @param withIcon Whether to show the icon
     * @return The newly created toast.
     */
    fun normal(context: Context, @StringRes messageId: Int, duration: Int = LENGTH_SHORT, icon: Drawable? = null, withIcon: Boolean = false): Toast {
        // getString throws Resources.NotFoundException for an unknown id.
        val message = context.getString(messageId)
        return custom(context, message, icon, ToastsUtils.getColor(context, R.color.defaultTextColor), duration, withIcon)
    }

    /**
     * Displays an error toast.
     *
     * @param context The CONTEXT to use.
     * @param messageId The id of text of the toast.
     * @param duration How long to display the message.
     * @return The newly created toast.
     */
    fun error(context: Context, @StringRes messageId: Int, duration: Int = LENGTH_SHORT): Toast {
        val message = context.getString(messageId)
        return custom(context, message, ToastsUtils.getDrawable(context, R.drawable.ic_icon_no), ToastsUtils.getColor(context, R.color.defaultTextColor), duration, true)
    }

    /**
     * Displays a success toast.
     *
     * @param context The CONTEXT to use.
     * @param messageId The id of text of the toast.
     * @param duration How long to display the message.
     * @return The newly created toast.
     */
    fun success(context: Context, @StringRes messageId: Int, duration: Int = LENGTH_SHORT): Toast {
        val message = context.getString(messageId)
        return custom(context, message, ToastsUtils.getDrawable(context, R.drawable.ic_icon_yes), ToastsUtils.getColor(context, R.color.defaultTextColor), duration, true)
    }

    /**
     * Displays a custom toast.
     *
     * @param context The CONTEXT to use.
     * @param messageId The id of text of the toast.
     * @param duration How long to display the message.
     * @param icon The icon on the left side of the message
     * @param withIcon Whether to show the icon
     * @return The newly created toast.
     */
    fun custom(context: Context, @StringRes messageId: Int, icon: Drawable?, @ColorRes textColor: Int = R.color.defaultTextColor, duration: Int, withIcon: Boolean = false): Toast {
        val message = context.getString(messageId)
        // textColor is a resource id here and is resolved to a color int before the CharSequence
        // overload is chosen.
        return custom(context, message, icon, ToastsUtils.getColor(context, textColor), duration, withIcon)
    }

    @SuppressLint("ShowToast")
    /**
     * Displays a custom toast.
     *
     * @param context The CONTEXT to use.
     * @param message The text to show.
     * @param icon The icon on the left side of the message
     * @param textColor The color of the message
     * @param duration How long to display the message.
     * @param withIcon Whether to show the icon
     * @return The newly created toast.
     */
    fun custom(context: Context, message: CharSequence, icon: Drawable?, @ColorInt textColor: Int, duration: Int, withIcon: Boolean = false): Toast {
        // The empty text is replaced by the inflated view below. The toast is never shown here, so
        // callers must call show().
        val currentToast = Toast.makeText(context, "", duration)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null root drops the layout params declared on the layout's root element.
        val layout: View = inflater.inflate(R.layout.toast_layout, null)
        val toastIcon: ImageView = layout.findViewById(R.id.toast_icon)
        val toastTextView: TextView = layout.findViewById(R.id.toast_text)

        // Either condition hides the icon, so passing an icon with withIcon = false still hides
        // it.
        if (!withIcon || icon == null) {
            toastIcon.visibility = View.GONE
        } else {
            toastIcon.setImageDrawable(icon)
        }

        toastTextView.text = message
        toastTextView.setTextColor(textColor)
        toastTextView.typeface = currentTypeface
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        currentToast.view = layout
        // The previous toast is cancelled when this one is built, not when it is shown. One that
        // is built but never shown still cancels the earlier one.
        if (!allowQueue) {
            lastToast?.cancel()
            lastToast = currentToast
        }
        return currentToast
    }

    /**
     * Used for configuring and tweaking Toasts properties
     */
    class Config private constructor() {

        /**
         * Starts from the current global typeface and size, so unset values stay as they are on
         * apply().
         */
        private var typeface: Typeface = currentTypeface
        private var textSize: Int = Toasts.textSize
        /**
         * Unlike the other fields, this starts as true, not from the global value. An apply()
         * without allowQueue(false) turns queueing back on.
         */
        private var allowQueue: Boolean = true

        companion object {
            /**
             * Each access makes a new Config, so setters must be chained on one instance before
             * apply().
             */
            val instance: Config
                get() = Config()

            /**
             * Resets Toasts to its original state
             */
            fun reset() {
                // Matches the initial values. lastToast is kept, so a pending toast can still be
                // cancelled later.
                currentTypeface = LOADED_TOAST_TYPEFACE
                textSize = 12
                allowQueue = true
            }
        }

        /**
         * Sets the typeface to be used for a toast
         *
         * @param typeface The typeface that is to be used
         * @return The [Config] instance so you can chain calls
         */
        fun setToastTypeface(typeface: Typeface): Config {
            this.typeface = typeface
            return this
        }

        /**
         * Determines whether to allow multiple toasts
         *
         * @param allowQueue Flag for allowing toasts to be queued
         * @return The [Config] instance so you can chain calls
         */
        fun allowQueue(allowQueue: Boolean): Config {
            this.allowQueue = allowQueue
            return this
        }

        /**
         * Sets the text size of the toast's text
         *
         * @param textSize The size to use for the toast's text
         * @return The [Config] instance so you can chain calls
         */
        fun setTextSize(textSize: Int): Config {
            this.textSize = textSize
            return this
        }

        /**
         * Applies the configuration to a Toast
         */
        fun apply() {
            // Only toasts created after this call are affected.
            currentTypeface = typeface
            Toasts.textSize = textSize
            Toasts.allowQueue = allowQueue
        }
    }
}
