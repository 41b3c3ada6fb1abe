package com.garvefen.mobi.device;

import com.garvefen.base.Mobi;
import com.garvefen.base.data.User;
import com.garvefen.base.ext.NormalExtendsKt;

//设备模块常量
public final class MobiDeviceConstant {

    public static final MobiDeviceConstant INSTANCE
            = new MobiDeviceConstant();

    private MobiDeviceConstant() {
    }

    /**
     * Reads stored preferences on every call; nothing is cached here.
     */
    public final int getSpDeviceType$mobidevice_release() {
        return NormalExtendsKt.getPreferences().getDeviceType();
    }

    public final int getUserWeight$mobidevice_release() {
        User user = Mobi.INSTANCE.getUser();
        // Falls back to a weight of 60 when no user is set.
        return user != null ? user.getWeight() : 60;
    }

    public final void setCurrentDeviceTypeName$mobidevice_release(String name) {
        Mobi.INSTANCE.setCurrentDeviceTypeName(name);
    }
}
