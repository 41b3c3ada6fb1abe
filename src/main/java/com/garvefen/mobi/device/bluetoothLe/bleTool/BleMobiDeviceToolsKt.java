package com.garvefen.mobi.device.bluetoothLe.bleTool;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import com.garvefen.database.db.entity.MobiDeviceEntity;
import com.clj.fastble.BleManager;
import com.clj.fastble.bluetooth.MultipleBluetoothController;
import com.clj.fastble.data.BleDevice;

import java.util.List;
import java.util.Objects;

import app.build.BuildFlavor;

public final class BleMobiDeviceToolsKt {
   /**
    * Does nothing when the build flavor disables disconnects, or when the controller does not hold
    * this device. getRemoteDevice throws IllegalArgumentException for a malformed address.
    */
   public static final void disconnectDevice(String address) {
      if (!BuildFlavor.isDisconnectDisabled()) {
         BleManager bleManager = BleManager.getInstance();
         BluetoothDevice remoteDevice = bleManager.getBluetoothAdapter().getRemoteDevice(address);
         // Built only as a lookup key for the controller; rssi, scan record and timestamp are
         // placeholders.
         BleDevice bleDevice = new BleDevice(remoteDevice, 0, null, 0L);
         MultipleBluetoothController bleConnector = bleManager.getMultipleBluetoothController();
         if (bleConnector != null) {
            // Holds the controller lock so that the check and the disconnect see the same device
            // set.
            synchronized (bleConnector) {
               if (bleConnector.isContainDevice(bleDevice)) {
                  bleConnector.getBleBluetooth(bleDevice).disconnect();
               }
            }
         }
      }
   }

   @SuppressLint({"MissingPermission"})
   public static final String getDeviceAlias(List<? extends MobiDeviceEntity> allDeviceInDB, BluetoothDevice device) {
      if (!allDeviceInDB.isEmpty()) {
         for (MobiDeviceEntity mobiDeviceEntity : allDeviceInDB) {
            if (Objects.equals(device.getAddress(), mobiDeviceEntity.getAddress())) {
               return mobiDeviceEntity.getAlias();
            }
         }
      }

      String alias = device.getName();
      if (alias == null) {
         alias = "";
      }

      return alias;
   }
}
