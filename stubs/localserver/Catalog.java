// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static localserver.LocalServer.BAD_REQUEST;
import static localserver.LocalServer.FORBIDDEN;
import static localserver.LocalServer.NOT_FOUND;
import static localserver.LocalServer.fail;
import static localserver.LocalServer.list;
import static localserver.LocalServer.map;
import static localserver.LocalServer.success;

/**
 * Part of the local server stand-in (see LocalServer): workouts (official ones from seed.json and
 * the users' own, shared, stored and completed), courses with their join/leave records, real-scene
 * sceneries and games with chapters that unlock as the previous one is passed.
 */
final class Catalog {
    static final String OFFICIAL = "official", SHARE = "share", FAVORITE = "favorite", CREATED = "created";

    static final class Workout {
        final int id;
        final String ownerId;
        final Instant created;
        final Set<String> storedBy = new HashSet<>();
        final Set<String> completers = new HashSet<>();
        int deviceType;
        String name;
        String introduction;
        int level;
        int duration;
        JsonArray content;

        Workout(int id, String ownerId, Instant created) {
            this.id = id;
            this.ownerId = ownerId;
            this.created = created;
        }
    }

    private static final class CourseRecord {
        final int id;
        final String userId;
        final int episodeId;
        final boolean reserve;
        boolean open = true;

        CourseRecord(int id, String userId, int episodeId, boolean reserve) {
            this.id = id;
            this.userId = userId;
            this.episodeId = episodeId;
            this.reserve = reserve;
        }
    }

    private final LocalServer server;
    private final Map<Integer, Workout> workouts = new LinkedHashMap<>();
    private final List<CourseRecord> courseRecords = new ArrayList<>();
    /** chapter id -> user id -> best score; passed chapters per user */
    private final Map<Integer, Map<String, Integer>> bestScores = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> passed = new LinkedHashMap<>();
    private int nextWorkout = 1;
    private int nextCourseRecord = 1;

    Catalog(LocalServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("workouts")) {
            JsonObject o = e.getAsJsonObject();
            Workout w = new Workout(nextWorkout++, null, server.now());
            fill(w, o);
            workouts.put(w.id, w);
        }
        server.route("/tartarus/training/training_type_list/", this::typeList);
        server.route("/tartarus/training/training_list/", this::workoutList);
        server.route("/tartarus/training/training_info/", c -> detail(workout(c), c.user));
        server.route("/tartarus/training/training_create/", this::create);
        server.route("/tartarus/training/training_update/", this::update);
        server.route("/tartarus/training/training_delete/", c -> {
            workouts.remove(owned(c).id);
            return success(true);
        });
        server.route("/tartarus/training/training_store/", c -> {
            Workout w = workout(c);
            if (!w.storedBy.remove(c.user.id)) w.storedBy.add(c.user.id);
            return map("success", true, "is_store", w.storedBy.contains(c.user.id));
        });
        server.route("/tartarus/training/training_complete/", c -> {
            workout(c).completers.add(c.user.id);
            return success(true);
        });
        server.route("/achilles/episode/episode_list/", this::courseList);
        server.route("/achilles/episode/episode_info/", this::courseInfo);
        server.route("/achilles/episode/episode_join/", this::courseJoin);
        server.route("/achilles/episode/episode_record/", this::courseLeave);
        server.route("/achilles/scenery/scenery_list/", this::sceneries);
        server.route("/nyx/game/game_type_list/", this::games);
        server.route("/nyx/game/game_type_info/", this::chapters);
        server.route("/nyx/game/game_upload/", this::gameUpload);
    }

    // ---- workouts ----

    /** Name, level, introduction, content and device type from a body; duration from content's times. */
    private void fill(Workout w, JsonObject o) {
        LocalServer.Call c = new LocalServer.Call(o, null, null, null);
        if (c.has("name")) w.name = c.s("name", "");
        if (c.has("introduction")) w.introduction = c.s("introduction", "");
        if (w.introduction == null) w.introduction = "";
        if (c.has("level")) w.level = c.i("level", 1);
        if (c.has("device_type")) w.deviceType = c.i("device_type", 0);
        if (o.has("content") && o.get("content").isJsonArray()) w.content = o.getAsJsonArray("content").deepCopy();
        if (w.content == null) w.content = new JsonArray();
        int seconds = 0;
        for (JsonElement item : w.content) {
            JsonObject options = item.getAsJsonObject().getAsJsonObject("options");
            if (options != null && options.has("time")) seconds += options.get("time").getAsInt();
        }
        w.duration = c.i("duration", 0) > 0 ? c.i("duration", 0) : seconds;
    }

    private boolean inType(Workout w, String type, Accounts.User user) {
        switch (type) {
            case OFFICIAL:
                return w.ownerId == null;
            case SHARE:
                return w.ownerId != null && !w.ownerId.equals(user.id) && server.accounts.users.containsKey(w.ownerId);
            case FAVORITE:
                return w.storedBy.contains(user.id);
            case CREATED:
                return user.id.equals(w.ownerId);
            default:
                return false;
        }
    }

    private List<Workout> ofType(String type, Accounts.User user, int deviceType) {
        List<Workout> result = new ArrayList<>();
        for (Workout w : workouts.values()) if (w.deviceType == deviceType && inType(w, type, user)) result.add(w);
        return result;
    }

    private Object typeList(LocalServer.Call c) {
        int deviceType = c.i("device_type", 0);
        List<Object> items = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("workout_types")) {
            JsonObject t = e.getAsJsonObject();
            String type = t.get("training_type").getAsString();
            List<Workout> members = ofType(type, c.user, deviceType);
            Set<String> avatars = new LinkedHashSet<>();
            if (SHARE.equals(type)) {
                for (Workout w : members) if (avatars.size() < 3 && !author(w)[1].isEmpty()) avatars.add(author(w)[1]);
            }
            items.add(map("id", t.get("id").getAsInt(), "number", members.size(), "index", t.get("index").getAsInt(),
                    "training_type", type, "title", "", "subtitle", "", "image_list", new ArrayList<>(avatars)));
        }
        return map("training_list", items);
    }

    /** nickname and avatar of the workout's author; official ones carry seed.json's author. */
    private String[] author(Workout w) {
        if (w.ownerId == null) {
            JsonObject a = server.seed.getAsJsonObject("official_author");
            return new String[]{a.get("nickname").getAsString(), a.get("avatar").getAsString()};
        }
        Accounts.User u = server.accounts.users.get(w.ownerId);
        return u == null ? new String[]{"", ""} : new String[]{u.nickname, u.avatar};
    }

    private Object workoutList(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        List<Workout> members = ofType(c.s("training_type", ""), c.user, c.i("device_type", 0));
        for (Workout w : LocalServer.page(members, c.i("page", 0), c.i("num", 20))) {
            String[] a = author(w);
            items.add(map("avatar", a[1], "device_type", w.deviceType, "duration", w.duration, "id", w.id,
                    "level", w.level, "name", w.name, "nickname", a[0], "num_of_bars", w.content.size()));
        }
        return map("training_list", items);
    }

    private Workout workout(LocalServer.Call c) {
        Workout w = workouts.get(c.i("training_id", -1));
        if (w == null) throw fail(NOT_FOUND, "No such workout.");
        return w;
    }

    private Workout owned(LocalServer.Call c) {
        Workout w = workout(c);
        if (!c.user.id.equals(w.ownerId)) throw fail(FORBIDDEN, "Only the author may change this workout.");
        return w;
    }

    private Object detail(Workout w, Accounts.User user) {
        String[] a = author(w);
        return map("avatar", a[1], "completers", w.completers.size(), "content", w.content,
                "create_time", LocalServer.utc(w.created), "duration", w.duration, "introduction", w.introduction,
                "level", w.level, "name", w.name, "nickname", a[0], "num_of_bars", String.valueOf(w.content.size()),
                "training_id", w.id, "user_id", w.ownerId == null ? "" : w.ownerId, "is_store", w.storedBy.contains(user.id));
    }

    private void check(Workout w) {
        if (w.name == null || w.name.trim().isEmpty()) throw fail(BAD_REQUEST, "The workout needs a name.");
        if (w.content.size() == 0) throw fail(BAD_REQUEST, "The workout needs content.");
    }

    private Object create(LocalServer.Call c) {
        Workout w = new Workout(nextWorkout, c.user.id, server.now());
        w.level = 1;
        fill(w, c.body);
        check(w);
        workouts.put(nextWorkout++, w);
        return map("success", true, "training_id", w.id);
    }

    private Object update(LocalServer.Call c) {
        Workout w = owned(c);
        fill(w, c.body);
        check(w);
        return map("success", true, "training_id", w.id);
    }

    // ---- courses ----

    private JsonObject course(int episodeId) {
        for (JsonElement e : server.seed.getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("episode_id").getAsInt() == episodeId) return e.getAsJsonObject();
        }
        throw fail(NOT_FOUND, "No such course.");
    }

    private Object courseList(LocalServer.Call c) {
        List<Object> episodes = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("courses")) {
            JsonObject o = e.getAsJsonObject();
            if (c.has("device_type") && o.get("device_type").getAsInt() != c.i("device_type", 0)) continue;
            List<Object> coaches = new ArrayList<>();
            for (JsonElement coach : o.getAsJsonArray("coaches")) {
                coaches.add(map("nickname", coach.getAsJsonObject().get("nickname").getAsString(), "id", coach.getAsJsonObject().get("id").getAsInt()));
            }
            episodes.add(map("coach_name", coaches, "course_image", o.get("course_image").getAsString(),
                    "device_type", o.get("device_type").getAsInt(), "duration", o.get("duration").getAsInt(),
                    "episode_id", o.get("episode_id").getAsInt(), "level", o.get("level").getAsInt(), "title", o.get("title").getAsString()));
        }
        return map("episodes", LocalServer.page(episodes, c.i("page", 0), c.i("num", 20)));
    }

    private Object courseInfo(LocalServer.Call c) {
        int id = c.i("episode_id", -1);
        JsonObject info = course(id).deepCopy();
        Set<String> joined = new HashSet<>();
        Set<String> reserved = new HashSet<>();
        for (CourseRecord r : courseRecords) if (r.episodeId == id) (r.reserve ? reserved : joined).add(r.userId);
        info.addProperty("participated_user", joined.size());
        info.addProperty("reserved_user", reserved.size());
        info.addProperty("stored_user", 0);
        info.addProperty("success", true);
        return info;
    }

    private Object courseJoin(LocalServer.Call c) {
        int id = c.i("episode_id", -1);
        course(id);
        CourseRecord r = new CourseRecord(nextCourseRecord++, c.user.id, id, "true".equals(c.s("reserve", "false")));
        courseRecords.add(r);
        return map("record_id", r.id, "success", true);
    }

    private Object courseLeave(LocalServer.Call c) {
        for (CourseRecord r : courseRecords) {
            if (r.id == c.i("record_id", -1) && r.userId.equals(c.user.id) && r.open) {
                r.open = false;
                return Boolean.TRUE;
            }
        }
        throw fail(NOT_FOUND, "No open course record.");
    }

    private Object sceneries(LocalServer.Call c) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("sceneries")) {
            if (!c.has("device_type") || e.getAsJsonObject().get("device_type").getAsInt() == c.i("device_type", 0)) items.add(e);
        }
        return map("sceneries", items);
    }

    // ---- games ----

    private Object games(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            items.add(map("device_type", g.get("device_type").getAsString(), "game_id", g.get("game_id").getAsInt(),
                    "icon", g.get("icon").getAsString(), "title", g.get("title").getAsString()));
        }
        return list(items);
    }

    private JsonArray chaptersOf(int gameId) {
        for (JsonElement e : server.seed.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("game_id").getAsInt() == gameId) return e.getAsJsonObject().getAsJsonArray("chapters");
        }
        throw fail(NOT_FOUND, "No such game.");
    }

    /** A chapter is open when it is a game's first or the one before it was passed. */
    private boolean locked(JsonArray chapters, int index, Accounts.User user) {
        if (index == 0) return false;
        int before = chapters.get(index - 1).getAsJsonObject().get("game_chapter_id").getAsInt();
        return !passed.getOrDefault(user.id, new HashSet<>()).contains(before);
    }

    private Object chapters(LocalServer.Call c) {
        JsonArray chapters = chaptersOf(c.i("game_id", -1));
        List<Object> items = new ArrayList<>();
        for (int k = 0; k < chapters.size(); k++) {
            JsonObject ch = chapters.get(k).getAsJsonObject();
            int id = ch.get("game_chapter_id").getAsInt();
            Map<String, Integer> scores = bestScores.getOrDefault(id, new LinkedHashMap<>());
            Integer mine = scores.get(c.user.id);
            int rank = 0;
            if (mine != null) {
                rank = 1;
                for (int other : scores.values()) if (other > mine) rank++;
            }
            items.add(map("game_chapter_id", id, "credit", ch.get("credit").getAsInt(), "level", ch.get("level").getAsInt(),
                    "is_lock", locked(chapters, k, c.user), "max_score", mine == null ? 0 : mine, "user_rank", rank));
        }
        return list(items);
    }

    /** state 1 is a passed chapter; the best score per user and chapter is kept. */
    private Object gameUpload(LocalServer.Call c) {
        int chapterId = c.i("game_chapter_id", -1);
        for (JsonElement e : server.seed.getAsJsonArray("games")) {
            JsonArray chapters = e.getAsJsonObject().getAsJsonArray("chapters");
            for (int k = 0; k < chapters.size(); k++) {
                if (chapters.get(k).getAsJsonObject().get("game_chapter_id").getAsInt() != chapterId) continue;
                if (locked(chapters, k, c.user)) throw fail(FORBIDDEN, "This chapter is still locked.");
                int score = c.i("score", 0);
                Map<String, Integer> scores = bestScores.computeIfAbsent(chapterId, id -> new LinkedHashMap<>());
                Integer best = scores.get(c.user.id);
                boolean highest = best == null || score > best;
                if (highest) scores.put(c.user.id, score);
                if (c.i("state", 0) == 1) passed.computeIfAbsent(c.user.id, id -> new HashSet<>()).add(chapterId);
                return map("success", true, "highest", highest);
            }
        }
        throw fail(NOT_FOUND, "No such game chapter.");
    }
}
