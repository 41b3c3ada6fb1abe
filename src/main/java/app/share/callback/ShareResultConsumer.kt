/*
 * Acts on a prepared bitmap when an Rx value arrives, based on the share option the user picked.
 * It either saves the bitmap to the album or hands it to the social module for a single-chat or
 * group share. The emitted value itself is ignored. The bitmap is read from a shared holder at
 * accept time, so the holder must be filled before the emission.
 */
package app.share.callback

import android.graphics.Bitmap
import com.garvefen.base.ext.getAuto
import com.garvefen.base.spi.ISocial
import com.garvefen.base.util.ImageUtil
import com.garvefen.result.ui.SaveResultHandler
import com.garvefen.result.ui.ShareTypeHandler
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ShareResultConsumer<T>(
    val outer: ShareTypeHandler,
    private val shareBean: ShareSheetBottomDialogFragment.ShareTypeBean,
    val bitmapRef: Ref.ObjectRef<Bitmap?>
) : Consumer<T> {

    override fun accept(result: T) {
        // shareBean.type holds an enum ordinal, so each branch compares against ordinal; a type
        // matching none of the three branches does nothing.
        when (shareBean.type) {
            ShareSheetBottomDialogFragment.Companion.ShareType.SHARE_DOWNLOAD.ordinal -> {
                // Throws if the holder is still null; the file name is the current epoch
                // milliseconds plus .jpg, and the save handler receives this consumer.
                ImageUtil.bitmap2Album(
                    outer.clickListener.activity, bitmapRef.element!!, "${System.currentTimeMillis()}.jpg",
                    SaveResultHandler(this)
                )
            }
            ShareSheetBottomDialogFragment.Companion.ShareType.SHARE_WECHART.ordinal -> {
                // When getAuto finds no ISocial implementation, the safe call skips the share
                // silently; the same holds for the group branch below.
                getAuto(ISocial::class)?.shareImage2Wx(outer.clickListener.activity, bitmapRef.element!!)
            }
            ShareSheetBottomDialogFragment.Companion.ShareType.SHARE_WECHART_GROUP.ordinal -> {
                getAuto(ISocial::class)?.shareImage2WxGroup(
                    outer.clickListener.activity,
                    bitmapRef.element!!
                )
            }
        }
    }
}
