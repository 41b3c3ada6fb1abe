// Stand-in for the Bluetooth fitness machines and the heart-rate strap, which are devices and can't
// be had here. It advertises what the app's scan filter looks for (the FTMS service 1826, or the
// heart-rate service 180D, or the HuanTong box's fff0/ffe0 under a "MOBI-" name), offers the GATT
// services the app reads and subscribes to (reads answer the machine's features and ranges), and
// answers notifications with data frames encoded as the
// Fitness Machine Service and Heart Rate Service specifications lay them out, from a simple
// simulated workout (steady cadence, speed, power and heart rate; distance, energy and time grow
// with tick()). The app's own parsers, state machine and formulas compute from these frames.
package devicestandin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FitnessMachineStandIn {
    public enum Kind { BIKE, ROWER, CROSS_TRAINER, TREADMILL, HEART_RATE_STRAP, HUANTONG_BIKE }

    private static final int NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
    private static final int READ = BluetoothGattCharacteristic.PROPERTY_READ;
    private static final int WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE;

    public final Kind kind;
    public final String name;
    private final List<BluetoothGattService> services = new ArrayList<>();

    // the simulated workout
    public double cadence = 80;        // rpm, strokes or steps per minute
    public double speedKmh = 24;       // km/h
    public int power = 150;            // W
    public int heartRate = 120;        // bpm
    public int resistanceLevel = 8;
    public int elapsedSeconds;
    public double distanceMeters;
    public double energyKcal;

    public FitnessMachineStandIn(Kind kind, String name) {
        this.kind = kind;
        this.name = name;
        if (kind == Kind.HEART_RATE_STRAP) {
            services.add(service("180d", chr("2a37", NOTIFY)));
        } else if (kind == Kind.HUANTONG_BIKE) {
            services.add(service("fff0", chr("fff4", NOTIFY), chr("fff2", WRITE)));
            services.add(service("ffe0", chr("ffe1", NOTIFY), chr("ffe4", NOTIFY), chr("ffe3", WRITE)));
        } else {
            services.add(service("1826", chr("2acc", READ), chr(dataCharacteristic(), NOTIFY), chr("2ad3", NOTIFY),
                    chr("2ada", NOTIFY), chr("2ad9", WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE),
                    chr("2ad6", READ), chr("2ad8", READ), chr("2ad4", READ), chr("2ad5", READ)));
            services.add(service("180f", chr("2a19", READ | NOTIFY)));
            services.add(service("180a", chr("2a24", READ), chr("2a25", READ), chr("2a26", READ)));
            // what a read answers: features (a bike's: cadence, distance, resistance, energy, heart
            // rate, elapsed time, power; resistance target setting), resistance 1..24 in steps of 1
            // and power 0..1000 W (FTMS ranges: min, max, increment), battery level, device information
            value("2acc", kind == Kind.TREADMILL
                    // a treadmill: distance, inclination, energy, heart rate, elapsed time; speed and incline targets
                    ? new Frame().u16(0x160C).u16(0).u16(0x0003).u16(0).bytes()
                    : new Frame().u16(0x5686).u16(0).u16(0x0004).u16(0).bytes());
            value("2ad6", new Frame().s16(10).s16(240).u16(10).bytes());
            value("2ad8", new Frame().s16(0).s16(1000).u16(1).bytes());
            // speed 1..30 km/h in 0.01 km/h, incline 0..15 % in 0.1 %
            value("2ad4", new Frame().u16(100).u16(3000).u16(10).bytes());
            value("2ad5", new Frame().s16(0).s16(150).u16(5).bytes());
            value("2a19", new byte[]{100});
            value("2a24", name.getBytes(StandardCharsets.UTF_8));
            value("2a25", "SN0001".getBytes(StandardCharsets.UTF_8));
            value("2a26", "1.0".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void value(String shortUuid, byte[] value) {
        for (BluetoothGattService s : services) {
            BluetoothGattCharacteristic c = s.getCharacteristic(uuid(shortUuid));
            if (c != null) c.setValue(value);
        }
    }

    public static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    /** The advertisement: flags, the complete list of 16-bit service UUIDs, the complete local name. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        List<Integer> uuids = new ArrayList<>();
        for (BluetoothGattService s : services) uuids.add((int) (s.getUuid().getMostSignificantBits() >>> 32));
        out.write(1 + 2 * uuids.size());
        out.write(0x03);
        for (int u : uuids) {
            out.write(u & 0xFF);
            out.write(u >> 8 & 0xFF);
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(1 + nameBytes.length);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    public List<BluetoothGattService> services() {
        return services;
    }

    /** The characteristic this machine sends its workout data on. */
    public String dataCharacteristic() {
        switch (kind) {
            case ROWER: return "2ad1";
            case CROSS_TRAINER: return "2ace";
            case TREADMILL: return "2acd";
            case HEART_RATE_STRAP: return "2a37";
            case HUANTONG_BIKE: return "fff4";
            default: return "2ad2";
        }
    }

    /** One second of the workout. */
    public void tick() {
        elapsedSeconds++;
        distanceMeters += speedKmh / 3.6;
        energyKcal += power * 4 * 0.8604 / 3600 + 300.0 / 3600;
    }

    /** The next data frame of the machine, as its specification encodes it. */
    public byte[] frame() {
        Frame f = new Frame();
        switch (kind) {
            case BIKE:
                // flags: more data (bit 0) clear = speed present; cadence, distance, resistance,
                // power, energy, heart rate, elapsed time
                f.u16(0x0004 | 0x0010 | 0x0020 | 0x0040 | 0x0100 | 0x0200 | 0x0800);
                f.u16((int) Math.round(speedKmh * 100)).u16((int) Math.round(cadence * 2)).u24((int) Math.round(distanceMeters))
                        .s16(resistanceLevel).s16(power).u16((int) Math.round(energyKcal)).u16(0xFFFF).u8(0xFF).u8(heartRate)
                        .u16(elapsedSeconds);
                break;
            case ROWER:
                // stroke rate and count, distance, pace, power, energy, heart rate, elapsed time
                f.u16(0x0004 | 0x0008 | 0x0020 | 0x0100 | 0x0200 | 0x0800);
                f.u8((int) Math.round(cadence * 2)).u16(elapsedSeconds * (int) cadence / 60).u24((int) Math.round(distanceMeters))
                        .u16((int) Math.round(500 / (speedKmh / 3.6))).s16(power).u16((int) Math.round(energyKcal)).u16(0xFFFF)
                        .u8(0xFF).u8(heartRate).u16(elapsedSeconds);
                break;
            case CROSS_TRAINER:
                // speed, distance, step count, resistance, power, energy, heart rate, elapsed time
                f.u24(0x0004 | 0x0008 | 0x0080 | 0x0100 | 0x0400 | 0x0800 | 0x2000);
                f.u16((int) Math.round(speedKmh * 100)).u24((int) Math.round(distanceMeters)).u16((int) Math.round(cadence))
                        .u16((int) Math.round(cadence / 2)).s16(resistanceLevel).s16(power).u16((int) Math.round(energyKcal))
                        .u16(0xFFFF).u8(0xFF).u8(heartRate).u16(elapsedSeconds);
                break;
            case TREADMILL:
                // speed, distance, inclination, energy, heart rate, elapsed time
                f.u16(0x0004 | 0x0008 | 0x0080 | 0x0100 | 0x0400);
                f.u16((int) Math.round(speedKmh * 100)).u24((int) Math.round(distanceMeters)).s16(20).s16(11)
                        .u16((int) Math.round(energyKcal)).u16(0xFFFF).u8(0xFF).u8(heartRate).u16(elapsedSeconds);
                break;
            case HEART_RATE_STRAP:
                f.u8(0x00).u8(heartRate);
                break;
            case HUANTONG_BIKE:
                // magnet interval of one flywheel turn at the cadence, big-endian ms
                int interval = (int) Math.round(60000 / cadence);
                f.u8(0x02).u8(interval >> 8 & 0xFF).u8(interval & 0xFF);
                break;
        }
        return f.bytes();
    }

    /** Sends the next frame to the app's GATT callback, as the machine's notification. */
    public void notify(BluetoothGatt gatt, BluetoothGattCallback callback) {
        for (BluetoothGattService s : services) {
            BluetoothGattCharacteristic c = s.getCharacteristic(uuid(dataCharacteristic()));
            if (c != null) {
                callback.onCharacteristicChanged(gatt, c, frame());
                return;
            }
        }
    }

    private static BluetoothGattService service(String uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) service.addCharacteristic(c);
        return service;
    }

    private static BluetoothGattCharacteristic chr(String uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & NOTIFY) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(uuid("2902"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return c;
    }

    /** Little-endian field writer. */
    private static final class Frame {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Frame u8(int v) {
            out.write(v & 0xFF);
            return this;
        }

        Frame u16(int v) {
            return u8(v).u8(v >> 8);
        }

        Frame s16(int v) {
            return u16(v);
        }

        Frame u24(int v) {
            return u16(v).u8(v >> 16);
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
