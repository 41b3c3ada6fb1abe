// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.LocalServer.NOT_FOUND;
import static localserver.LocalServer.fail;
import static localserver.LocalServer.list;
import static localserver.LocalServer.map;
import static localserver.LocalServer.success;

/**
 * Part of the local server stand-in (see LocalServer): competition types (seed.json), rooms
 * (their shared state is the ext JSON the app keeps in them) and each user's best result per
 * competition type: the shortest time to cover the type's distance. A competition type is numbered
 * within its machine type (the app sends device_type with every competition_type).
 */
final class Competitions {
    private static final class Room {
        final String groupId;
        final String ownerId;
        final int competitionType;
        final int deviceType;
        final String desc;
        String ext = "";
        boolean finished;

        Room(String groupId, String ownerId, int competitionType, int deviceType, String desc) {
            this.groupId = groupId;
            this.ownerId = ownerId;
            this.competitionType = competitionType;
            this.deviceType = deviceType;
            this.desc = desc;
        }
    }

    private static final class Best {
        final String userId;
        final int duration;
        final double score;
        final List<String> section;

        Best(String userId, int duration, double score, List<String> section) {
            this.userId = userId;
            this.duration = duration;
            this.score = score;
            this.section = section;
        }
    }

    private final LocalServer server;
    private final Instant opened;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Map<String, Best>> bests = new LinkedHashMap<>();
    private long nextGroup = 100000001L;

    Competitions(LocalServer server) {
        this.server = server;
        this.opened = server.now();
        server.route("/nyx/competition/competition_info_list/", this::types);
        server.route("/nyx/competition/competition_room_list/", this::roomList);
        server.route("/nyx/competition/competition_create/", this::create);
        server.route("/nyx/competition/competition_update/", c -> {
            room(c).ext = c.s("ext", "");
            return success(true);
        });
        server.route("/nyx/competition/competition_info/", c -> {
            Room r = room(c);
            return map("competition_type", r.competitionType, "desc", r.desc, "device_type", String.valueOf(r.deviceType),
                    "ext", r.ext, "group_id", r.groupId, "success", true);
        });
        server.route("/nyx/competition/competition_finish/", c -> {
            Room r = room(c);
            if (!r.ownerId.equals(c.user.id)) return success(false);
            r.finished = true;
            return success(true);
        });
        server.route("/nyx/competition/competition_user_list/", this::shadows);
        server.route("/nyx/competition/user_score/", this::scores);
        server.route("/nyx/competition/competition_upload/", this::upload);
    }

    private JsonObject type(int device, int id) {
        for (JsonElement e : server.seed.getAsJsonArray("competition_types")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("device_type").getAsInt() == device && t.get("id").getAsInt() == id) return t;
        }
        throw fail(NOT_FOUND, "No such competition type.");
    }

    /** Live users' bests for a type, fastest first. */
    private List<Best> ranking(int device, int type) {
        List<Best> result = new ArrayList<>();
        for (Best b : bests.getOrDefault(device + "/" + type, new LinkedHashMap<>()).values()) {
            if (server.accounts.users.containsKey(b.userId)) result.add(b);
        }
        result.sort(Comparator.comparingInt(b -> b.duration));
        return result;
    }

    private Object types(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("competition_types")) {
            JsonObject t = e.getAsJsonObject();
            if (c.has("device_type") && t.get("device_type").getAsInt() != c.i("device_type", 0)) continue;
            List<Best> ranking = ranking(t.get("device_type").getAsInt(), t.get("id").getAsInt());
            double achievement = 0;
            int rank = 0;
            for (int k = 0; k < ranking.size(); k++) {
                if (ranking.get(k).userId.equals(c.user.id)) {
                    achievement = ranking.get(k).duration;
                    rank = k + 1;
                }
            }
            JsonObject item = t.deepCopy();
            item.addProperty("type", t.get("id").getAsInt());
            item.addProperty("create_time", LocalServer.utc(opened));
            item.addProperty("achievement", achievement);
            item.addProperty("rank", rank);
            items.add(item);
        }
        return list(items);
    }

    private Object roomList(LocalServer.Call c) {
        int type = c.i("competition_type", 0);
        List<Object> items = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.finished || (type > 0 && r.competitionType != type)) continue;
            if (c.has("device_type") && r.deviceType != c.i("device_type", 0)) continue;
            items.add(0, map("ext", r.ext, "group_id", r.groupId));
        }
        return list(LocalServer.page(items, c.i("page", 0), c.i("num", 20)));
    }

    private Object create(LocalServer.Call c) {
        JsonObject t = type(c.i("device_type", 0), c.i("competition_type", -1));
        Room r = new Room(String.valueOf(nextGroup++), c.user.id, t.get("id").getAsInt(),
                t.get("device_type").getAsInt(), c.s("desc", "match"));
        rooms.put(r.groupId, r);
        // the room's chat group, owned by its creator (the real server makes it over the chat service's REST API)
        com.hyphenate.chat.ChatServer.createGroup(r.groupId, "mobi_id_" + c.user.mobiId);
        return map("group_id", r.groupId);
    }

    private Room room(LocalServer.Call c) {
        Room r = rooms.get(c.s("group_id", ""));
        if (r == null) throw fail(NOT_FOUND, "No such room.");
        return r;
    }

    /** Other users' best runs of a type, to race against as shadow players. */
    private Object shadows(LocalServer.Call c) {
        List<Object> users = new ArrayList<>();
        for (Best b : ranking(c.i("device_type", 0), c.i("competition_type", 1))) {
            if (b.userId.equals(c.user.id) || users.size() >= 10) continue;
            Accounts.User u = server.accounts.users.get(b.userId);
            JsonObject t = type(c.i("device_type", 0), c.i("competition_type", 1));
            users.add(map("nickname", u.nickname, "head_img_path", u.avatar, "mobi_id", u.mobiId, "real", 0,
                    "section", b.section, "speed", b.duration > 0 ? t.get("distance").getAsDouble() / b.duration : 0.0,
                    "score", b.score, "duration", b.duration, "online", false));
        }
        return map("user_list", users);
    }

    private Object scores(LocalServer.Call c) {
        Map<String, Best> ofType = bests.getOrDefault(c.i("device_type", 0) + "/" + c.i("competition_type", 0), new LinkedHashMap<>());
        List<Object> items = new ArrayList<>();
        if (c.body.has("user_id_list") && c.body.get("user_id_list").isJsonArray()) {
            for (JsonElement id : c.body.getAsJsonArray("user_id_list")) {
                Best b = ofType.get(id.getAsString());
                if (b != null) items.add(map("user_id", b.userId, "duration", b.duration));
            }
        }
        return list(items);
    }

    /** Keeps the run when it is the user's first or fastest for this type. */
    private Object upload(LocalServer.Call c) {
        int device = c.i("device_type", 0);
        int type = type(device, c.i("competition_type", -1)).get("id").getAsInt();
        int duration = c.i("duration", 0);
        if (duration <= 0) return success(false);
        List<String> section = new ArrayList<>();
        if (c.body.has("section") && c.body.get("section").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("section")) section.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        Map<String, Best> ofType = bests.computeIfAbsent(device + "/" + type, k -> new LinkedHashMap<>());
        Best old = ofType.get(c.user.id);
        if (old == null || duration < old.duration) ofType.put(c.user.id, new Best(c.user.id, duration, c.d("score", 0), section));
        return success(true);
    }
}
