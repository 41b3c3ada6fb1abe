/*
 * Logging helpers that tag each Bluetooth LE characteristic event with its UUID and send it to
 * Timber, with errors at error level and text or raw bytes at info level.
 */
package com.garvefen.mobi.device.bluetoothLe;

import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import timber.log.Timber;

public final class TimberBleKt {
   public static final void timberBleError(String characteristicUuid, BleException err) {
      String msg = "BluetoothLeService-characteristic exception :" + characteristicUuid + " : " + err;
      Timber.e(msg, new Object[0]);
   }

   public static final void timberBleInfo(String characteristicUuid, String message) {
      String msg = "BluetoothLeService-characteristic :" + characteristicUuid + " : " + message;
      Timber.i(msg, new Object[0]);
   }

   /**
    * Byte payloads go through HexUtil.formatHexString, so the log shows hex text rather than the
    * array reference.
    */
   public static final void timberBleInfo(String characteristicUuid, byte[] message) {
      String builderAction = "BluetoothLeService-characteristic " + characteristicUuid + ": ";
      StringBuilder msg = new StringBuilder();
      msg.append(builderAction);
      msg.append(HexUtil.formatHexString(message, true));
      Timber.i(msg.toString(), new Object[0]);
   }
}
