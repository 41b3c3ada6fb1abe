/*
 * Robolectric tests of the base layer. Values set through UserSettings are read back by a new
 * instance, and the device type set once is seen by three different readers. RxBus delivers each
 * posted event only to subscribers of the event's exact class.
 */
package com.garvefen.base;

import static org.junit.Assert.assertEquals;

import app.settings.UserSettings;
import com.garvefen.base.event.RxBus;
import com.garvefen.base.ui.base.BaseApplication;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseLayerTest {

    @Test
    public void tokenAndUserSurviveANewSettingsObject() {
        UserSettings settings = new UserSettings();
        settings.setAccessToken("access-1");
        settings.setRefreshToken("refresh-1");
        settings.setUserId("u-7");
        settings.setMobiId(42);

        // A second, separate instance, so these reads must come from storage that both objects
        // share.
        UserSettings again = new UserSettings();
        assertEquals("access-1", again.getAccessToken());
        assertEquals("refresh-1", again.getRefreshToken());
        assertEquals("u-7", again.getUserId());
        assertEquals(42, again.getMobiId());
        // MainAppService logs out by blanking the "token" key: the settings read it back empty
        again.getPreferenceLazy().edit().putString("token", "").commit();
        // After the token key is blanked, getToken is expected to return an empty string, not
        // null.
        assertEquals("", new UserSettings().getToken());
    }

    @Test
    public void deviceTypeIsOneValueForEveryReader() {
        UserSettings settings = new UserSettings();
        settings.setCurrentDevice(2);
        // All three readers are expected to return the value stored by setCurrentDevice.
        assertEquals(2, new UserSettings().getDeviceType());
        assertEquals(2, com.garvefen.base.ext.ExtKt.getPreferences().getDeviceType());
        assertEquals(2, com.garvefen.net.bean.RequestBean.INSTANCE.getDeviceType());
    }

    /**
     * Empty classes used as event types, so only their class decides who receives them.
     */
    static class Ping {}

    static class Pong {}

    @Test
    public void rxBusDeliversEachEventToSubscribersOfItsType() {
        TestObserver<Ping> pings = RxBus.INSTANCE.toObservable(Ping.class).test();
        TestObserver<Pong> pongs = RxBus.INSTANCE.toObservable(Pong.class).test();
        Ping ping = new Ping();
        RxBus.INSTANCE.post(ping);
        RxBus.INSTANCE.post(new Pong());
        // A String matches neither subscription, so neither observer may receive it.
        RxBus.INSTANCE.post("neither");
        // assertValuesOnly checks that exactly this Ping instance arrived and that the stream has
        // neither completed nor failed.
        pings.assertValuesOnly(ping);
        pongs.assertValueCount(1);
    }
}
