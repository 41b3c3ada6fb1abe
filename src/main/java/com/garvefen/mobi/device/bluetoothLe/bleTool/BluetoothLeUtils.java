/*
 * Helpers for Bluetooth LE data: a guard that the adapter is on, plus content-based equality and
 * text forms for byte-array maps keyed by int (SparseArray) or by any type.
 */
package com.garvefen.mobi.device.bluetoothLe.bleTool;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BluetoothLeUtils {
   @SuppressLint({"MissingPermission"})
   public static void checkAdapterStateOn(BluetoothAdapter adapter) {
      // A missing adapter is treated the same as a disabled one; either case throws
      // IllegalStateException.
      if (adapter == null || !adapter.isEnabled()) {
         throw new IllegalStateException("BT Adapter is not turned ON");
      }
   }

   public static boolean equals(SparseArray<byte[]> a, SparseArray<byte[]> b) {
      if (a == b) {
         return true;
      } else if (a != null && b != null) {
         if (a.size() != b.size()) {
            return false;
         } else {
            int i = 0;

            // Compares entries at the same index; SparseArray keeps its keys sorted ascending, so
            // equal contents line up. For example, with {1=[0x0a]} against {1=[0x0b]} the keys
            // match, Arrays.equals fails, and the result is false.
            for(int size = a.size(); i < size; ++i) {
               if (a.keyAt(i) != b.keyAt(i)) {
                  return false;
               }

               if (!Arrays.equals(a.valueAt(i), b.valueAt(i))) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public static String toString(SparseArray<byte[]> array) {
      if (array == null) {
         return "null";
      } else if (array.size() == 0) {
         return "{}";
      } else {
         StringBuilder buffer = new StringBuilder().append('{');
         int i = 0;

         // Entries are appended with no separator between them, e.g. keys 1 and 2 holding {10} and
         // {20} give {1=[10]2=[20]}.
         for(int size = array.size(); i < size; ++i) {
            buffer.append(array.keyAt(i));
            buffer.append("=");
            buffer.append(Arrays.toString(array.valueAt(i)));
         }

         buffer.append('}');
         return buffer.toString();
      }
   }

   public static <T> boolean equals(Map<T, byte[]> a, Map<T, byte[]> b) {
      if (a == b) {
         return true;
      } else if (a != null && b != null) {
         if (a.size() != b.size()) {
            return false;
         } else {
            Set<T> keys = a.keySet();
            // Key sets must match first, so every key of a looked up below also exists in b.
            if (!keys.equals(b.keySet())) {
               return false;
            } else {
               Iterator<T> iterator = keys.iterator();

               T key;
               do {
                  if (!iterator.hasNext()) {
                     return true;
                  }

                  key = iterator.next();
               } while(Objects.deepEquals(a.get(key), b.get(key)));

               return false;
            }
         }
      } else {
         return false;
      }
   }

   public static <T> String toString(Map<T, byte[]> map) {
      if (map == null) {
         return "null";
      } else if (map.isEmpty()) {
         return "{}";
      } else {
         StringBuilder buffer = new StringBuilder().append('{');
         Iterator<Map.Entry<T, byte[]>> iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<T, byte[]> entry = iterator.next();
            T key = entry.getKey();
            buffer.append(key);
            buffer.append("=");
            // Arrays print in signed decimal through Arrays.toString, with entries separated by ",
            // ", e.g. {a=[1, 2], b=[3]}, in the map's own iteration order.
            buffer.append(Arrays.toString(map.get(key)));
            if (iterator.hasNext()) {
               buffer.append(", ");
            }
         }

         buffer.append('}');
         return buffer.toString();
      }
   }
}
