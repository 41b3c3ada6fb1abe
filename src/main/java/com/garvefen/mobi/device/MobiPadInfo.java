/*
 * Holds descriptive details of the tablet in static fields, which every caller shares through the
 * INSTANCE getters and setters. When the class loads, brand, device, board, manufacturer, model
 * and product are copied from android.os.Build. Model number, manufacturer name, hardware revision
 * and firmware revision are not read from Build and start as empty strings. A setter overwrites
 * the one process-wide value, so every other caller sees the change.
 */
package com.garvefen.mobi.device;

import android.os.Build;

//pad信息 只能获取个数有限的信息
public final class MobiPadInfo {
    public static final MobiPadInfo INSTANCE
            = new MobiPadInfo();
    public static String brand;
    public static String device;
    public static String firmwareRevision;
    public static String hardwareRevision;
    public static String manufacturer;
    public static String manufacturerName;
    public static String model;
    public static String modelNumber;
    public static String product;
    public static String board;

    private MobiPadInfo() {
    }

    public final String getBoard() {
        return board;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getDevice() {
        return device;
    }

    public final String getFirmwareRevision() {
        return firmwareRevision;
    }

    public final String getHardwareRevision() {
        return hardwareRevision;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getManufacturerName() {
        return manufacturerName;
    }

    public final String getModel() {
        return model;
    }

    public final String getModelNumber() {
        return modelNumber;
    }

    public final String getProduct() {
        return product;
    }

    /**
     * Setters accept any String, including null. After a null is set, the matching getter returns
     * null instead of the Build value or the empty default.
     */
    public final void setBoard(String board) {
        MobiPadInfo.board = board;
    }

    public final void setBrand(String brand) {
        MobiPadInfo.brand = brand;
    }

    public final void setDevice(String device) {
        MobiPadInfo.device = device;
    }

    public final void setFirmwareRevision(String firmwareRevision) {
        MobiPadInfo.firmwareRevision = firmwareRevision;
    }

    public final void setHardwareRevision(String hardwareRevision) {
        MobiPadInfo.hardwareRevision = hardwareRevision;
    }

    public final void setManufacturer(String manufacturer) {
        MobiPadInfo.manufacturer = manufacturer;
    }

    public final void setManufacturerName(String manufacturerName) {
        MobiPadInfo.manufacturerName = manufacturerName;
    }

    public final void setModel(String model) {
        MobiPadInfo.model = model;
    }

    public final void setModelNumber(String modelNumber) {
        MobiPadInfo.modelNumber = modelNumber;
    }

    public final void setProduct(String product) {
        MobiPadInfo.product = product;
    }

    static {
        // These four start as empty strings rather than null, so a caller that reads them before
        // any setter runs gets "".
        modelNumber = "";
        manufacturerName = "";
        hardwareRevision = "";
        firmwareRevision = "";
        // Build values are copied once, at class initialization. After that they change only
        // through the setters.
        brand = Build.BRAND;
        device = Build.DEVICE;
        board = Build.BOARD;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;
    }
}
