// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.NOT_FOUND;
import static localserver.LocalServer.fail;
import static localserver.LocalServer.map;
import static localserver.LocalServer.success;

/**
 * Part of the local server stand-in (see LocalServer): fitness devices activated by serial
 * number. A serial is 20 capitals and digits whose first four name a model in seed.json's
 * device_models; it belongs to the first user who activates it.
 */
final class Devices {
    private static final class Device {
        final int id;
        final String serial;
        final String userId;
        final JsonObject model;
        final Instant created;
        int times = 1;

        Device(int id, String serial, String userId, JsonObject model, Instant created) {
            this.id = id;
            this.serial = serial;
            this.userId = userId;
            this.model = model;
            this.created = created;
        }
    }

    private final LocalServer server;
    private final List<Device> devices = new ArrayList<>();
    private int nextId = 1;

    Devices(LocalServer server) {
        this.server = server;
        server.route("/eros/serial_number_check/", this::check);
        server.route("/eros/device/list/", this::list);
        server.route("/eros/device/delete/", c -> {
            if (!devices.removeIf(d -> d.id == c.i("id", -1) && d.userId.equals(c.user.id))) throw fail(NOT_FOUND, "No such device.");
            return success(true);
        });
    }

    private JsonObject model(String serial) {
        if (!serial.matches("[A-Z0-9]{20}")) return null;
        for (JsonElement e : server.seed.getAsJsonArray("device_models")) {
            if (serial.startsWith(e.getAsJsonObject().get("prefix").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private Object check(LocalServer.Call c) {
        String serial = c.s("serial_number", "").trim().toUpperCase();
        JsonObject model = model(serial);
        if (model == null) return map("success", false, "times", 0);
        Device device = null;
        for (Device d : devices) if (d.serial.equals(serial)) device = d;
        if (device != null && !device.userId.equals(c.user.id)) {
            return map("name", model.get("name").getAsString(), "success", false, "times", device.times);
        }
        if (device == null) {
            device = new Device(nextId++, serial, c.user.id, model, server.now());
            devices.add(device);
        } else {
            device.times++;
        }
        return map("name", model.get("name").getAsString(), "device_type_name", model.get("device_type_name").getAsString(),
                "brand_name", model.get("brand_name").getAsString(), "success", true, "times", device.times);
    }

    private Object list(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (Device d : devices) {
            if (!d.userId.equals(c.user.id)) continue;
            items.add(map("id", d.id, "device_name", d.model.get("name").getAsString(), "create_time", LocalServer.utc(d.created),
                    "image_url", d.model.get("image_url").getAsString(), "serial_number", d.serial, "check", 1,
                    "detail_url", d.model.get("detail_url").getAsString()));
        }
        return LocalServer.list(items);
    }
}
