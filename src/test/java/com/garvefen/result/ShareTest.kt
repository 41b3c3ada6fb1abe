package com.garvefen.result

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.getAuto
import com.garvefen.base.spi.ISocial
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.base.util.ImageUtil
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment
import com.garvefen.result.ui.fragment.ShareSheetBottomDialogFragment.Companion.ShareType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing a result: the share sheet's choices, the album save and WeChat (not installed here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun shareSheetHandsOnTheChosenTargetAndTheAlbumKeepsTheImage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.user_AppTheme)
        val activity = controller.setup().get()
        val chosen = mutableListOf<Int>()
        ShareSheetBottomDialogFragment({ chosen.add(type) }).show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("share") as ShareSheetBottomDialogFragment).requireView()
        val rows = dialog.findViewById<RecyclerView>(R.id.result_share_rv)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 600)
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(ShareType.SHARE_DOWNLOAD.ordinal), chosen)

        // what the album choice does with the screenshot
        val shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        var saved: Boolean? = null
        ImageUtil.bitmap2Album(app, shot, "result.jpg") { ok, _ -> saved = ok }
        assertEquals(true, saved)
    }

    @Test
    fun weChatSharingSaysWhenWeChatIsMissing() {
        val social = getAuto(ISocial::class)!!
        social.shareImage2Wx(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有安装微信"))
    }
}
