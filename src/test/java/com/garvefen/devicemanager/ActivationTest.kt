/*
 * Runs device activation against a LocalServer. The test signs a user up, opens /device/activate
 * through ARouter from a plain host activity, and builds ActivateDeviceActivity from the started
 * intent. A 19-character serial must be refused with a toast. A 20-character serial must be sent,
 * close the screen and show a success toast.
 */
package com.garvefen.devicemanager

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.devicemanager.ui.main.ActivateDeviceActivity
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.user.signUp
import com.garvefen.user.startedActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Activating a machine by its typed serial number, in the running app (Hilt screen and view model). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class ActivationTest {
    /**
     * Started when the test class is instantiated and stopped after each test by stop.
     */
    private val server = LocalServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun onlyATwentyCharacterSerialIsSentAndAKnownOneActivates() {
        signUp(server, "act@mail.example", "secret12")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/device/activate").navigation(host)
        val screen = Robolectric.buildActivity(ActivateDeviceActivity::class.java, startedActivity()).setup().get()
        screen.findViewById<android.view.View>(R.id.tv_no_barcode).performClick()
        val serial = screen.findViewById<EditText>(R.id.et_serial_number)
        val send = screen.findViewById<android.view.View>(R.id.bt_device_control)

        // Nineteen characters, one short. The expected result is the fill-in toast rather than a
        // server call.
        serial.setText("mbrw000000000000001")
        send.performClick()
        assertEquals(screen.getString(R.string.toast_fill_the_number), ShadowToast.getTextOfLatestToast())

        // Exactly twenty characters, which is the length that is accepted and sent.
        serial.setText("mbrw0000000000000001")
        send.performClick()
        // The reply can arrive asynchronously, so the loop drains the main looper in 5 ms steps
        // until the screen finishes or 10 seconds pass.
        val end = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the deadline passes without finish being called, this assertion fails.
        assertTrue("the screen closes once the server accepts the serial", screen.isFinishing)
        // The latest toast must be the success text, not the earlier fill-in message.
        assertEquals(screen.getString(R.string.toast_succeed_activate_device), ShadowToast.getTextOfLatestToast())
    }
}
