/*
 * Runs a callback only when a GATT characteristic has a given property bit: 16 for notify, 2 for
 * read and 8 for write, the values of Android's PROPERTY_NOTIFY, PROPERTY_READ and PROPERTY_WRITE.
 * The three-argument forms also require the UUID text to equal BleManagerExtKt.getToUuid of the
 * given code; otherwise the block is silently skipped.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BluetoothGattCharacteristicExtKt {
   public static final void isNotify(BluetoothGattCharacteristic gattCharacteristic, String characteristic, Function0<Unit> block) {
      // Objects.equals compares the text exactly, so the case must agree. A characteristic with
      // properties 0x12 (read plus notify) passes the bit test here and in isRead.
      if ((gattCharacteristic.getProperties() & 16) > 0 && Objects.equals(gattCharacteristic.getUuid().toString(), BleManagerExtKt.getToUuid(characteristic))) {
         block.invoke();
      }

   }

   public static final void isRead(BluetoothGattCharacteristic gattCharacteristic, String characteristic, Function0<Unit> block) {
      if ((gattCharacteristic.getProperties() & 2) > 0 && Objects.equals(gattCharacteristic.getUuid().toString(), BleManagerExtKt.getToUuid(characteristic))) {
         block.invoke();
      }

   }

   public static final void isWrite(BluetoothGattCharacteristic gattCharacteristic, String characteristic, Function0<Unit> block) {
      if ((gattCharacteristic.getProperties() & 8) > 0 && Objects.equals(gattCharacteristic.getUuid().toString(), BleManagerExtKt.getToUuid(characteristic))) {
         block.invoke();
      }

   }

   /**
    * Tests the property bit only, with no UUID filter.
    */
   public static final void isNotify(BluetoothGattCharacteristic gattCharacteristic, Function0<Unit> block) {
      if ((gattCharacteristic.getProperties() & 16) > 0) {
         block.invoke();
      }

   }

   public static final void isRead(BluetoothGattCharacteristic gattCharacteristic, Function0<Unit> block) {
      if ((gattCharacteristic.getProperties() & 2) > 0) {
         block.invoke();
      }

   }

   public static final void isWrite(BluetoothGattCharacteristic gattCharacteristic, Function0<Unit> block) {
      if ((gattCharacteristic.getProperties() & 8) > 0) {
         block.invoke();
      }

   }
}
