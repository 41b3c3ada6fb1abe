package modular.app.init.core.loader.data;

import android.app.Application;

import com.garvefen.message.MessageApplication;
import com.garvefen.mobi.device.MobiDeviceApplication;
import com.garvefen.mobi.sportstatemachine.app.SportStateMachineApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.crash.CrashApplication;

/**
 * The modules' own Application classes, to which App forwards its lifecycle. Built when the class
 * is first used, before App.attachBaseContext hands them its base context.
 */
public final class AppInit {
    public static final List<Application> packageDatas = Collections.unmodifiableList(Arrays.asList(
            new CrashApplication(),
            new SportStateMachineApplication(),
            new MobiDeviceApplication(),
            new MessageApplication()));

    private AppInit() {
    }
}
