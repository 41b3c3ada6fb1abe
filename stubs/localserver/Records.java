// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;

import static localserver.LocalServer.BAD_REQUEST;
import static localserver.LocalServer.DAY;
import static localserver.LocalServer.fail;
import static localserver.LocalServer.list;
import static localserver.LocalServer.map;
import static localserver.LocalServer.success;

/**
 * Part of the local server stand-in (see LocalServer): the user's settings, the sessions the app
 * uploads (/ares/upload/) and everything computed from them: totals, month lists, calories,
 * charts and the record list.
 */
final class Records {
    static final int ALL_MODES = 99;
    /** The upload's machine data keys by device type (0 rowing .. 3 treadmill). */
    private static final String[] MACHINES = {"rowing_machine", "bike_machine", "elliptical_machine", "treadmill_machine"};
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-M");

    /** One uploaded session, kept as sent plus the values the server computes with. */
    static final class Record {
        final int id;
        final String userId;
        final JsonObject raw;
        final LocalDateTime start;
        final Instant uploaded;
        final int deviceType;
        final int mode;
        final double distance;
        final int duration;
        final double calorie;

        Record(int id, String userId, JsonObject raw, LocalDateTime start, Instant uploaded) {
            this.id = id;
            this.userId = userId;
            this.raw = raw;
            this.start = start;
            this.uploaded = uploaded;
            this.deviceType = raw.has("device_type") ? raw.get("device_type").getAsInt() : 0;
            this.mode = raw.has("mode") ? raw.get("mode").getAsInt() : 0;
            this.distance = raw.has("distance") ? raw.get("distance").getAsDouble() : 0;
            this.duration = raw.has("duration") ? raw.get("duration").getAsInt() : 0;
            this.calorie = raw.has("calorie") ? raw.get("calorie").getAsDouble() : 0;
        }

        LocalDate day() {
            return start.toLocalDate();
        }
    }

    final List<Record> records = new ArrayList<>();
    private final LocalServer server;
    private final Map<String, JsonObject> settings = new HashMap<>();
    private int nextId = 1;

    Records(LocalServer server) {
        this.server = server;
        server.route("/nyx/user/setting/", c -> map("content", settings(c.user)));
        server.route("/nyx/user/set_setting/", this::setSetting);
        server.route("/ares/upload/", this::upload);
        server.route("/ares/sport_data/", this::totals);
        server.route("/ares/sport_month_list/", this::monthList);
        server.route("/ares/sport_month_times/", this::monthTimes);
        server.route("/ares/sport_calorie/", this::calorie);
        server.route("/ares/sport_record/", this::chart);
        server.route("/ares/sport_record_list/", this::recordList);
    }

    /** Until the user saves settings: one entry per device type (0 rowing .. 3 treadmill). */
    private JsonObject settings(Accounts.User user) {
        return settings.computeIfAbsent(user.id, id -> {
            JsonArray items = new JsonArray();
            for (int type = 0; type < 4; type++) {
                items.add(server.gson.toJsonTree(map("rotation", 1, "record_threshold", 0, "auto_finish", 0,
                        "auto_pause", 0, "speed_unit", type == 0 ? "/500m" : "km/h", "prepare_time", 3, "device_type", type)));
            }
            JsonObject content = new JsonObject();
            content.addProperty("current_device", 0);
            content.add("settings", items);
            return content;
        });
    }

    private Object setSetting(LocalServer.Call c) {
        JsonObject content = c.obj("content");
        if (!content.has("settings") || !content.get("settings").isJsonArray()) throw fail(BAD_REQUEST, "settings are missing");
        settings.put(c.user.id, content.deepCopy());
        return success(true);
    }

    /** A later upload with the same start time replaces the earlier one. */
    private Object upload(LocalServer.Call c) {
        LocalDateTime start = parseTime(c.s("start_time", ""));
        records.removeIf(r -> r.userId.equals(c.user.id) && r.start.equals(start));
        records.add(new Record(nextId++, c.user.id, c.body.deepCopy(), start, server.now()));
        return success(true);
    }

    static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text.trim().replace('T', ' ').replace("Z", "").split("\\.")[0],
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (RuntimeException e) {
            throw fail(BAD_REQUEST, "start_time must read yyyy-MM-dd HH:mm:ss");
        }
    }

    /** The user named by user_id (another user's page) or else the caller. */
    private Accounts.User subject(LocalServer.Call c) {
        Accounts.User named = c.has("user_id") ? server.accounts.find(c.s("user_id", "")) : null;
        return named == null ? c.user : named;
    }

    List<Record> of(Accounts.User user, Integer deviceType) {
        List<Record> result = new ArrayList<>();
        for (Record r : records) {
            if (r.userId.equals(user.id) && (deviceType == null || r.deviceType == deviceType)) result.add(r);
        }
        result.sort(Comparator.comparing(r -> r.start));
        return result;
    }

    private Integer deviceType(LocalServer.Call c) {
        return c.has("device_type") ? c.i("device_type", 0) : null;
    }

    private Object totals(LocalServer.Call c) {
        List<Record> mine = of(subject(c), deviceType(c));
        double distance = 0;
        int duration = 0;
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Record r : mine) {
            distance += r.distance;
            duration += r.duration;
            days.add(r.day());
        }
        return map("distance", distance, "duration", duration, "record_times", mine.size(),
                "standard_times", days.isEmpty() ? 0.0 : (double) mine.size() / days.size(), "sport_days", days.size());
    }

    /** Days with a session in [start_time, end_time), both "yyyy-M". */
    private Object monthList(LocalServer.Call c) {
        LocalDate from = YearMonth.parse(c.s("start_time", ""), MONTH).atDay(1);
        LocalDate to = YearMonth.parse(c.s("end_time", ""), MONTH).atDay(1);
        TreeSet<String> days = new TreeSet<>();
        for (Record r : of(c.user, null)) {
            if (!r.day().isBefore(from) && r.day().isBefore(to)) days.add(DAY.format(r.day()));
        }
        return map("record_list", new ArrayList<>(days));
    }

    private Object monthTimes(LocalServer.Call c) {
        YearMonth month = YearMonth.of(c.i("year", 0), c.i("month", 0));
        TreeSet<String> days = new TreeSet<>();
        for (Record r : of(subject(c), null)) if (YearMonth.from(r.day()).equals(month)) days.add(DAY.format(r.day()));
        List<Object> items = new ArrayList<>();
        for (String day : days) items.add(map("record_list", day));
        return list(items);
    }

    /** Total calories, their fat equivalent (7700 kcal a kg) and the last four weeks' calories. */
    private Object calorie(LocalServer.Call c) {
        List<Record> mine = of(subject(c), deviceType(c));
        double total = 0;
        for (Record r : mine) total += r.calorie;
        LocalDate monday = server.today().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        List<Object> weeks = new ArrayList<>();
        for (int w = 3; w >= 0; w--) {
            LocalDate from = monday.minusWeeks(w);
            double sum = 0;
            for (Record r : mine) if (!r.day().isBefore(from) && r.day().isBefore(from.plusWeeks(1))) sum += r.calorie;
            weeks.add(map("calorie", sum, "week", DateTimeFormatter.ofPattern("MM/dd").format(from)));
        }
        return map("total_calorie", total, "fat", total / 7700.0, "week", weeks);
    }

    /** Distance, time and calories summed per day, week (from Monday), month and year. */
    private Object chart(LocalServer.Call c) {
        List<Record> mine = of(c.user, deviceType(c));
        return map("day", buckets(mine, d -> d), "week", buckets(mine, d -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))),
                "month", buckets(mine, d -> d.withDayOfMonth(1)), "year", buckets(mine, d -> d.withDayOfYear(1)));
    }

    private static List<Object> buckets(List<Record> mine, Function<LocalDate, LocalDate> bucket) {
        TreeMap<LocalDate, double[]> sums = new TreeMap<>();
        for (Record r : mine) {
            double[] s = sums.computeIfAbsent(bucket.apply(r.day()), k -> new double[3]);
            s[0] += r.distance;
            s[1] += r.duration;
            s[2] += r.calorie;
        }
        List<Object> items = new ArrayList<>();
        sums.forEach((day, s) -> items.add(map("start_time", DAY.format(day), "distance", s[0], "duration", (int) s[1], "calorie", s[2])));
        return items;
    }

    /**
     * The uploaded sessions, newest first. mode 99 is every mode; date_type 0 all, 1 today,
     * 2 yesterday, 3 this week, 4 this month; duration_type 1 leaves out sessions under a minute.
     */
    private Object recordList(LocalServer.Call c) {
        int mode = c.i("mode", ALL_MODES);
        int dateType = c.i("date_type", 0);
        boolean oneMinute = c.i("duration_type", 0) == 1;
        LocalDate today = server.today();
        List<Record> picked = new ArrayList<>();
        for (Record r : of(c.user, deviceType(c))) {
            LocalDate day = r.day();
            boolean inRange = dateType == 1 ? day.equals(today)
                    : dateType == 2 ? day.equals(today.minusDays(1))
                    : dateType == 3 ? !day.isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))) && !day.isAfter(today)
                    : dateType == 4 ? YearMonth.from(day).equals(YearMonth.from(today)) : true;
            if (inRange && (mode == ALL_MODES || r.mode == mode) && (!oneMinute || r.duration >= 60)) picked.add(0, r);
        }
        List<Object> items = new ArrayList<>();
        for (Record r : LocalServer.page(picked, c.i("page", 0), c.i("num", 20))) {
            JsonObject item = r.raw.deepCopy();
            item.addProperty("id", r.id);
            // The app reads the session's machine data as machine_info, whatever its device.
            String machine = MACHINES[Math.max(0, Math.min(MACHINES.length - 1, r.deviceType))];
            if (r.raw.has(machine)) item.add("machine_info", r.raw.get(machine).deepCopy());
            items.add(item);
        }
        return list(items);
    }

    double calorieOn(Accounts.User user, LocalDate day) {
        double sum = 0;
        for (Record r : of(user, null)) if (r.day().equals(day)) sum += r.calorie;
        return sum;
    }

    int longestStreak(Accounts.User user) {
        int best = 0;
        int run = 0;
        LocalDate last = null;
        for (LocalDate day : new TreeSet<>(daysOf(user))) {
            run = last != null && last.plusDays(1).equals(day) ? run + 1 : 1;
            best = Math.max(best, run);
            last = day;
        }
        return best;
    }

    private List<LocalDate> daysOf(Accounts.User user) {
        List<LocalDate> days = new ArrayList<>();
        for (Record r : of(user, null)) days.add(r.day());
        return days;
    }

    Object recentLog(Accounts.User user) {
        List<Record> mine = of(user, null);
        if (mine.isEmpty()) return map("distance", 0, "mode", 0, "upload_time", "");
        Record last = mine.get(mine.size() - 1);
        return map("distance", (int) last.distance, "mode", last.mode, "upload_time", LocalServer.utc(last.uploaded));
    }

    Object summary(Accounts.User user) {
        List<Record> mine = of(user, null);
        double calorie = 0;
        int duration = 0;
        for (Record r : mine) {
            calorie += r.calorie;
            duration += r.duration;
        }
        int n = Math.max(1, mine.size());
        return map("average_calorie", (int) (calorie / n), "average_duration", duration / n,
                "total_calorie", (int) calorie, "total_duration", duration);
    }
}
