/*
 * Covers sharing from the result screen and the social module's WeChat share. One test opens the
 * share sheet, lays out its list by hand so row views exist, taps the first row and expects the
 * save toast and the sheet to close. Another recreates the screen with the sheet open and expects
 * no sheet fragment after it. The last calls the ISocial service directly and expects a toast
 * saying WeChat is missing.
 */
package com.garvefen.result

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.getAuto
import com.garvefen.base.spi.ISocial
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.result.ui.CheckoutActivity
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing a result: the result screen's share sheet, the album save and WeChat (not installed here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theResultScreenSavesItsScreenshotToTheAlbum() {
        // Storage permissions are granted up front so the album save does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.result_share_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.mShareDialog!!
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.result_share_rv)
        // The sheet's list gets no size from the test, so measuring and laying it out at 1080×600
        // creates the row views that findViewHolderForAdapterPosition needs.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 600)
        // Row 0 is the album entry, tapped below.
        assertEquals("album, WeChat and WeChat moments", 3, rows.adapter!!.itemCount)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The expected toast is the exact text shown after a successful save.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertFalse("the sheet closes once the image is saved", sheet.isAdded)
    }

    @Test
    fun theShareSheetClosesWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.result_share_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up under its class's simple name; null means it was not brought back
        // with the recreated screen.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(ShareSheetBottomDialogFragment::class.simpleName))
    }

    @Test
    fun weChatSharingSaysWhenWeChatIsMissing() {
        // getAuto supplies the ISocial service; the !! fails the test if none is found.
        val social = getAuto(ISocial::class)!!
        // Any small bitmap will do, since the share is expected to stop at the missing-app check.
        social.shareImage2Wx(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有安装微信"))
    }
}
