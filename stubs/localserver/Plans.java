// Stand-in for the app's REST server (stubs/localserver, not the app's own code); see LocalServer.java.
package localserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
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
 * Part of the local server stand-in (see LocalServer): weight-loss plans. A plan runs from its
 * start day for its months; its type is the BMI band of the weight and height it was made with
 * (0 thin, 1 normal, 2 overweight, 3 fat, 4 obese: the bands of the app's ArithUtil). Calories
 * count the user's uploaded sessions plus calories added by hand; 7700 kcal make a kilogram.
 * Steps are four-week blocks; a week is done (state 0) when it had days_per_week exercise days.
 */
final class Plans {
    static final int ONGOING = 0, FINISHED = 1, ABANDONED = 2;
    static final int DAYS_PER_WEEK = 5;
    static final int OTHER_CONSUME = 1000;

    static final class Plan {
        final int id;
        final String userId;
        final List<Object[]> weights = new ArrayList<>();
        final List<Object[]> added = new ArrayList<>();
        int state = ONGOING;
        int planType;
        LocalDate start;
        LocalDate end;
        int months;
        double initWeight;
        double currentWeight;
        double targetWeight;
        double initHeight;
        double initFatRate;
        double fatRate;
        double planCalorie;

        Plan(int id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private final LocalServer server;
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    private int nextId = 1;

    Plans(LocalServer server) {
        this.server = server;
        server.route("/tartarus/plan/plan_create/", this::create);
        server.route("/tartarus/plan/plan_preview/", this::preview);
        server.route("/tartarus/plan/plan_daily/", this::daily);
        server.route("/tartarus/plan/plan_info/", this::info);
        server.route("/tartarus/plan/plan_overview/", c -> json(own(c)));
        server.route("/tartarus/plan/plan_detail/", this::detail);
        server.route("/tartarus/plan/plan_step_detail/", this::stepDetail);
        server.route("/tartarus/plan/plan_add_calorie/", c -> {
            ongoing(own(c)).added.add(new Object[]{server.now(), c.d("calorie", 0)});
            return success(true);
        });
        server.route("/tartarus/plan/plan_add_weight/", c -> {
            Plan p = ongoing(own(c));
            p.currentWeight = c.d("weight", p.currentWeight);
            p.weights.add(new Object[]{server.now(), p.currentWeight});
            return success(true);
        });
        server.route("/tartarus/plan/plan_add_fat_rate/", c -> {
            Plan p = ongoing(own(c));
            p.fatRate = c.d("fat_rate", 0);
            if (p.initFatRate == 0) p.initFatRate = p.fatRate;
            return success(true);
        });
        server.route("/tartarus/plan/plan_edit/", this::edit);
        server.route("/tartarus/plan/plan_abandon/", c -> close(ongoing(own(c)), ABANDONED));
        server.route("/tartarus/plan/plan_finish/", c -> close(ongoing(own(c)), FINISHED));
        server.route("/tartarus/plan/plan_continue/", c -> {
            Plan p = ongoing(own(c));
            LocalDate from = p.end.isAfter(server.today()) ? p.end : server.today();
            p.end = from.plusMonths(p.months);
            return success(true);
        });
        server.route("/tartarus/plan/plan_history/", this::history);
        server.route("/tartarus/plan/plan_weight_record/", this::weightRecord);
        server.route("/tartarus/plan/plan_record_list/", this::recordList);
    }

    static int typeOf(double weight, double heightCm) {
        double bmi = weight / Math.pow(heightCm / 100.0, 2);
        return bmi < 18.5 ? 0 : bmi < 24 ? 1 : bmi < 30 ? 2 : bmi < 40 ? 3 : 4;
    }

    private Plan ongoing(Accounts.User user) {
        for (Plan p : plans.values()) if (p.userId.equals(user.id) && p.state == ONGOING) return p;
        return null;
    }

    private Plan ongoing(Plan p) {
        if (p.state != ONGOING) throw fail(FORBIDDEN, "This plan has ended.");
        return p;
    }

    private Plan own(LocalServer.Call c) {
        Plan p = plans.get(c.i("plan_id", -1));
        if (p == null || !p.userId.equals(c.user.id)) throw fail(NOT_FOUND, "No such plan.");
        return p;
    }

    private Object close(Plan p, int state) {
        p.state = state;
        if (server.today().isBefore(p.end)) p.end = server.today();
        return success(true);
    }

    private Object create(LocalServer.Call c) {
        double weight = c.d("weight", 0);
        double height = c.d("height", 0);
        if (weight <= 0 || height <= 0) throw fail(BAD_REQUEST, "weight and height are needed");
        Plan old = ongoing(c.user);
        if (old != null) close(old, ABANDONED);
        Plan p = new Plan(nextId++, c.user.id);
        p.planType = typeOf(weight, height);
        p.start = server.today();
        p.months = Math.max(1, c.i("month", 1));
        p.end = p.start.plusMonths(p.months);
        p.initWeight = weight;
        p.currentWeight = weight;
        p.targetWeight = c.d("target_weight", weight);
        p.initHeight = height;
        p.planCalorie = c.d("calorie_per_day", 0);
        plans.put(p.id, p);
        return json(p);
    }

    /**
     * preview_type 1 keeps the given months and works out the daily calories, 2 keeps the given
     * daily calories and works out the months, anything else proposes 2 kg a month.
     */
    private Object preview(LocalServer.Call c) {
        double loss = Math.max(0, c.d("weight_loss", 0));
        double total = loss * 7700;
        double exerciseDaysPerMonth = DAYS_PER_WEEK * 30.5 / 7;
        int type = c.i("preview_type", 0);
        int months;
        double daily;
        if (type == 2 && c.d("calorie_per_day", 0) > 0) {
            daily = c.d("calorie_per_day", 0);
            months = (int) Math.max(1, Math.ceil(total / (daily * exerciseDaysPerMonth)));
        } else {
            months = type == 1 && c.i("month", 0) > 0 ? c.i("month", 0) : (int) Math.max(1, Math.ceil(loss / 2));
            daily = total / (months * exerciseDaysPerMonth);
        }
        return map("month", months, "days", DAYS_PER_WEEK, "calorie_per_day", daily);
    }

    /** pop_type 1 (a task plan) or 2 (a weight plan) once the plan's end day has come. */
    private Object daily(LocalServer.Call c) {
        Plan p = ongoing(c.user);
        LocalDate today = server.today();
        if (p == null) return map("calorie", server.records.calorieOn(c.user, today), "target_calorie", 0.0, "pop_type", 0, "plan_id", 0);
        int pop = today.isBefore(p.end) ? 0 : p.planType < 2 ? 1 : 2;
        return map("calorie", calorieOn(p, today), "target_calorie", p.planCalorie, "pop_type", pop, "plan_id", p.id);
    }

    private Object info(LocalServer.Call c) {
        Set<String> owners = new LinkedHashSet<>();
        for (Plan p : plans.values()) if (server.accounts.users.containsKey(p.userId)) owners.add(p.userId);
        List<String> avatars = new ArrayList<>();
        for (String id : owners) {
            String avatar = server.accounts.users.get(id).avatar;
            if (!avatar.isEmpty() && avatars.size() < 5) avatars.add(avatar);
        }
        return map("image_list", avatars, "num", owners.size(), "success", true);
    }

    private Instant instant(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    private double calorieOn(Plan p, LocalDate day) {
        double sum = server.records.calorieOn(server.accounts.users.get(p.userId), day);
        for (Object[] a : p.added) if (((Instant) a[0]).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) sum += (double) a[1];
        return sum;
    }

    /** The plan's days from its start up to today or its end, whichever is first. */
    private List<LocalDate> daysSoFar(Plan p, LocalDate from, LocalDate until) {
        List<LocalDate> days = new ArrayList<>();
        LocalDate last = server.today().plusDays(1).isBefore(until) ? server.today().plusDays(1) : until;
        for (LocalDate d = from; d.isBefore(last); d = d.plusDays(1)) days.add(d);
        return days;
    }

    private Object json(Plan p) {
        Accounts.User user = server.accounts.users.get(p.userId);
        double calorie = 0;
        int activeDays = 0, successDays = 0, duration = 0, times = 0;
        for (LocalDate day : daysSoFar(p, p.start, p.end)) {
            double today = calorieOn(p, day);
            calorie += today;
            if (today > 0) activeDays++;
            if (p.planCalorie > 0 && today >= p.planCalorie) successDays++;
        }
        for (Records.Record r : server.records.of(user, null)) {
            if (!r.day().isBefore(p.start) && r.day().isBefore(p.end)) {
                duration += r.duration;
                times++;
            }
        }
        return map("plan_id", p.id, "state", p.state, "plan_type", p.planType, "start_date", LocalServer.utc(instant(p.start)),
                "end_date", LocalServer.utc(instant(p.end)), "active_days", activeDays, "success_days", successDays,
                "duration", duration, "calorie", calorie, "times", times, "fat_rate", p.fatRate, "init_fat_rate", p.initFatRate,
                "init_weight", p.initWeight, "target_weight", p.targetWeight, "init_height", p.initHeight,
                "current_weight", p.currentWeight, "plan_calorie", p.planCalorie);
    }

    private int weeks(Plan p) {
        return (int) Math.max(1, Math.ceil(ChronoUnit.DAYS.between(p.start, p.end) / 7.0));
    }

    /** 0 done, 1 running, 2 to come. */
    private int state(LocalDate from, LocalDate until) {
        LocalDate today = server.today();
        return !today.isBefore(until) ? 0 : !today.isBefore(from) ? 1 : 2;
    }

    private Object detail(LocalServer.Call c) {
        Plan p = own(c);
        List<Object> steps = new ArrayList<>();
        for (int s = 0; s * 4 < weeks(p); s++) {
            int stepWeeks = Math.min(4, weeks(p) - s * 4);
            LocalDate from = p.start.plusWeeks(s * 4L);
            steps.add(map("step_id", p.id * 100 + s + 1, "week", stepWeeks, "days_per_week", DAYS_PER_WEEK,
                    "state", state(from, from.plusWeeks(stepWeeks))));
        }
        return map("plan_id", p.id, "step_details", steps, "success", true);
    }

    private Object stepDetail(LocalServer.Call c) {
        int stepId = c.i("step_id", -1);
        Plan p = plans.get(stepId / 100);
        int s = stepId % 100 - 1;
        if (p == null || !p.userId.equals(c.user.id) || s < 0 || s * 4 >= weeks(p)) throw fail(NOT_FOUND, "No such step.");
        int stepWeeks = Math.min(4, weeks(p) - s * 4);
        LocalDate stepStart = p.start.plusWeeks(s * 4L);
        Accounts.User user = c.user;
        double calorie = 0;
        int duration = 0;
        List<Object> weeks = new ArrayList<>();
        for (int w = 0; w < stepWeeks; w++) {
            LocalDate from = stepStart.plusWeeks(w);
            List<Double> perDay = new ArrayList<>();
            int exerciseDays = 0;
            for (int d = 0; d < 7; d++) {
                double kcal = calorieOn(p, from.plusDays(d));
                perDay.add(kcal);
                calorie += kcal;
                if (kcal > 0) exerciseDays++;
            }
            int state = state(from, from.plusWeeks(1));
            if (state != 2) state = exerciseDays >= DAYS_PER_WEEK ? 0 : 1;
            weeks.add(map("start_time", LocalServer.utc(instant(from)), "days", exerciseDays, "state", state, "day_details", perDay));
        }
        for (Records.Record r : server.records.of(user, null)) {
            if (!r.day().isBefore(stepStart) && r.day().isBefore(stepStart.plusWeeks(stepWeeks))) duration += r.duration;
        }
        return map("step_id", stepId, "week", stepWeeks, "days_per_week", DAYS_PER_WEEK,
                "state", state(stepStart, stepStart.plusWeeks(stepWeeks)), "duration", duration, "calorie", calorie,
                "week_details", weeks, "success", true);
    }

    private Object edit(LocalServer.Call c) {
        Plan p = ongoing(own(c));
        p.targetWeight = c.d("target_weight", p.targetWeight);
        if (c.i("month", 0) > 0) {
            p.months = c.i("month", 0);
            p.end = p.start.plusMonths(p.months);
        }
        if (c.d("calorie_per_day", 0) > 0) p.planCalorie = c.d("calorie_per_day", 0);
        return success(true);
    }

    private Object history(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (Plan p : plans.values()) if (p.userId.equals(c.user.id) && p.state != ONGOING) items.add(0, json(p));
        return list(items);
    }

    /** Weights entered during the plan, newest first (the app adds the starting weight itself). */
    private Object weightRecord(LocalServer.Call c) {
        List<Object> items = new ArrayList<>();
        for (Object[] w : own(c).weights) items.add(0, map("weight", w[1], "date", LocalServer.utc((Instant) w[0])));
        return list(items);
    }

    /** One month ("yyyy-M") of the plan's sessions (type = sport mode) and added calories (1000). */
    private Object recordList(LocalServer.Call c) {
        Plan p = own(c);
        YearMonth month = YearMonth.parse(c.s("year_month", ""), java.time.format.DateTimeFormatter.ofPattern("yyyy-M"));
        List<Object[]> entries = new ArrayList<>();
        for (Records.Record r : server.records.of(c.user, null)) {
            if (!r.day().isBefore(p.start) && r.day().isBefore(p.end) && YearMonth.from(r.day()).equals(month)) {
                Instant at = r.start.atZone(ZoneId.systemDefault()).toInstant();
                entries.add(new Object[]{at, map("type", r.mode, "date", LocalServer.utc(at), "duration", r.duration,
                        "distance", (int) r.distance, "calorie", r.calorie), r.calorie});
            }
        }
        for (Object[] a : p.added) {
            Instant at = (Instant) a[0];
            if (YearMonth.from(at.atZone(ZoneId.systemDefault())).equals(month)) {
                entries.add(new Object[]{at, map("type", OTHER_CONSUME, "date", LocalServer.utc(at), "duration", 0,
                        "distance", 0, "calorie", a[1]), a[1]});
            }
        }
        entries.sort(Comparator.comparing((Object[] e) -> (Instant) e[0]).reversed());
        double total = 0;
        List<Object> items = new ArrayList<>();
        for (Object[] e : entries) {
            total += (double) e[2];
            items.add(e[1]);
        }
        return map("total_calorie", total, "record_list", LocalServer.page(items, c.i("page", 0), c.i("num", 20)),
                "success", true, "message", "");
    }
}
