/*
 * Describes one rowing quest as a pair of a task type (Event) and a prop type (Item), with a
 * level, a distance and UI hooks held per instance. Event.eventEffect rolls a level-based target
 * as a (count, low, high) triple, which Event.detail turns into task text. Event.text and
 * updateImageView read names and icons from the static AdventureTypeInfo bean by ordinal.
 * itemEffect turns itemType, level and distance into one number, which detailInfo and successInfo
 * format as label pairs. The bean must be set through Companion.setBean before the Event lookups
 * run, otherwise they fall back to placeholders; Companion also keeps the current quest.
 */
package com.garvefen.base.di.response;

import android.widget.ImageView;

import com.garvefen.base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public final class Quest {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared by every quest and read by Event.text and Event.updateImageView; it stays null until
     * setBean is called.
     */
    private static AdventureTypeInfo bean;
    /**
     * Static, so it holds at most one active quest for the whole process; it is read and written
     * only through Companion.
     */
    private static Quest current;
    /**
     * Only stored and returned here; this class never invokes it.
     */
    private Function1<? super Boolean, Unit> finishAction;
    /**
     * A nullable Boolean, so it can also hold "not decided yet" as null, which is its initial
     * value.
     */
    private Boolean finished;
    private ImageView imageView;
    private Item itemType = Item.Speed;
    /**
     * itemEffect reads this as level % 3, so it picks a tier even beyond 3.
     */
    private int level = 1;
    private float waterSpeed;
    /**
     * The Time and Distance effects scale with this, and successInfo shows it as the duration for
     * the other items.
     */
    private float distance = 100.0f;
    /**
     * Only stored and returned in this class.
     */
    private float progress = 0.5f;
    private Event eventType = Event.Distance;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AdventureTypeInfo getBean() {
            return Quest.bean;
        }

        public final Quest getCurrent() {
            return Quest.current;
        }

        public final void setBean(AdventureTypeInfo adventureTypeInfo) {
            Quest.bean = adventureTypeInfo;
        }

        public final void setCurrent(Quest quest) {
            Quest.current = quest;
        }
    }

    public enum Event {
        Distance,
        Stroke,
        Spm;

        /**
         * The first value is always the count. Only Spm also uses the second and third as a rate
         * range; for example Spm with (4, 15, 23) gives "以 15 ～ 23 的桨频\n划桨 4 次". A null component
         * throws on unboxing.
         */
        public final String detail(Triple<Integer, Integer, Integer> triple) {
            Integer first = triple.getFirst();
            int intValue = first.intValue();
            Integer second = triple.getSecond();
            int intValue2 = second.intValue();
            Integer third = triple.getThird();
            int intValue3 = third.intValue();
            int ordinal = ordinal();
            if (ordinal == 0) {
                return "划行 " + intValue + " m";
            }
            if (ordinal == 1) {
                return "划桨 " + intValue + " 次";
            }
            if (ordinal == 2) {
                return "以 " + intValue2 + " ～ " + intValue3 + " 的桨频\n划桨 " + intValue + " 次";
            }
            // Reached only if a constant is added to Event without a branch here.
            throw new NoWhenBranchMatchedException();
        }

        // Target for the given level (1-3), lowered by a small random amount
        public final Triple<Integer, Integer, Integer> eventEffect(int i) {
            // Level 1 maps to index 0, so i must be 1 to 3, or the array lookups below throw
            // ArrayIndexOutOfBoundsException.
            int index = i - 1;
            Integer num;
            // Distance and Stroke leave the range at 0 to 0; only Spm fills it.
            Integer num2 = 0;
            Integer num3 = 0;
            int ordinal = ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Per-level rate ranges, paired with the stroke counts below.
                        Pair[] ranges = {new Pair<>(12, 22), new Pair<>(17, 25), new Pair<>(22, 28)};
                        Integer[] counts = {3, 4, 5};
                        Pair pair = ranges[index];
                        // A jitter of 0 to 2 is subtracted from both ends, so the range keeps its
                        // width. For example, level 2 with jitter 1 gives (4, 16, 24).
                        int jitter = Random.Default.nextInt(3);
                        num = counts[index];
                        Number number = (Number) pair.getFirst();
                        num2 = Integer.valueOf(number.intValue() - jitter);
                        Number number2 = (Number) pair.getSecond();
                        num3 = Integer.valueOf(number2.intValue() - jitter);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // With nextInt(2) the jitter is 0 or 1, so level 3 asks for 11 or 12 strokes.
                    Integer[] strokes = {6, 9, 12};
                    int jitter = Random.Default.nextInt(2);
                    num = Integer.valueOf(strokes[index].intValue() - jitter);
                }
            } else {
                Integer[] meters = {40, 50, 60};
                // nextInt(6) subtracts 0 to 5, so level 1 asks for 35 to 40 m.
                int jitter = Random.Default.nextInt(6);
                num = Integer.valueOf(meters[index].intValue() - jitter);
            }
            // The order is count, range low, range high, which is the order detail reads.
            return new Triple<>(num, num2, num3);
        }

        public final String text() {
            String event_name;
            AdventureTypeInfo.EventInfo eventInfo;
            List<AdventureTypeInfo.EventInfo> event_info;
            // Shown when the bean, its list, the entry or the name is missing.
            String str = "???";
            AdventureTypeInfo bean = Companion.getBean();
            // The list is indexed by ordinal, so its entries must follow Distance, Stroke, Spm. A
            // list shorter than that makes List.get throw rather than fall back.
            if (!(bean == null || (event_info = bean.getEvent_info()) == null || (eventInfo = event_info.get(ordinal())) == null || (event_name = eventInfo.getEvent_name()) == null)) {
                str = event_name;
            }
            return str;
        }

        /**
         * Uses the same ordinal lookup as text, and ties the Glide request to the view's lifecycle
         * through Glide.with(imageView).
         */
        public final void updateImageView(ImageView imageView) {
            String event_icon;
            AdventureTypeInfo.EventInfo eventInfo;
            List<AdventureTypeInfo.EventInfo> event_info;
            RequestManager manager = Glide.with(imageView);
            AdventureTypeInfo bean = Quest.Companion.getBean();
            if (bean == null || (event_info = bean.getEvent_info()) == null || (eventInfo = event_info.get(ordinal())) == null || (event_icon = eventInfo.getEvent_icon()) == null) {
                // When any link in the chain is missing, an empty path is passed to Glide instead
                // of skipping the load.
                event_icon = "";
            }
            manager.load(event_icon).into(imageView);
        }
    }

    public enum Item {
        Water,
        Speed,
        Time,
        Distance,
        Auto;

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        /**
         * Leaves out Time, so getAll returns four of the five items. It hands out this same array
         * each time, so a caller that changes it changes it for everyone.
         */
        private static final Item[] all = {Water, Speed, Distance, Auto};

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public final Item[] getAll() {
                return all;
            }
        }

        public final int imageId() {
            // The five drawables follow declaration order, Water through Auto; adding a constant
            // needs a matching entry here.
            return new Integer[]{Integer.valueOf(R.drawable.ic_props_dj02), Integer.valueOf(R.drawable.ic_props_dj03), Integer.valueOf(R.drawable.ic_props_dj04), Integer.valueOf(R.drawable.ic_props_dj05), Integer.valueOf(R.drawable.ic_props_dj06)}[ordinal()].intValue();
        }

        /**
         * One description per constant, chosen by ordinal in declaration order.
         */
        public final String subTitle() {
            int ordinal = ordinal();
            if (ordinal == 0) {
                return "富含魔法的神奇之笔，加快水的顺流速度";
            }
            if (ordinal == 1) {
                return "蕴藏神力的奇妙图章，增加船的前进速度";
            }
            if (ordinal == 2) {
                return "穿越黑洞的魔法沙漏，将时间的流速停止";
            }
            if (ordinal == 3) {
                return "操纵空间的精密机器，瞬间移动船的位置";
            }
            if (ordinal == 4) {
                return "来自未来的智能管家，激活船的代驾模式";
            }
            throw new NoWhenBranchMatchedException();
        }

        public final String text() {
            // The names are indexed by ordinal and must stay in declaration order.
            return new String[]{"引水之笔", "加速图章", "时间沙漏", "时空转换器", "飞鱼机器人"}[ordinal()];
        }
    }

    /**
     * f is the remaining distance and is truncated to whole metres. Time and Distance show the
     * effect itself, truncated, instead.
     */
    public final Pair<String, String> detailInfo(float f) {
        float itemEffect = itemEffect();
        int i = (int) itemEffect;
        int i2 = (int) f;
        int ordinal = this.itemType.ordinal();
        if (ordinal == 0) {
            return new Pair<>("水流加速 " + itemEffect + " 米/秒", "剩余 " + i2 + " m");
        } else if (ordinal == 1) {
            // Converts the multiplier to a percentage gain: level 1 gives 1.3, then 130 - 100,
            // shown as "30 %".
            return new Pair<>("小船加速 " + ((int) ((itemEffect * ((float) 100)) - ((float) 100))) + " %", "剩余 " + i2 + " m");
        } else if (ordinal == 2) {
            return new Pair<>("时间静止", "剩余 " + i + " s");
        } else {
            if (ordinal == 3) {
                return new Pair<>("瞬间移动", "前进 " + i + " m");
            }
            if (ordinal == 4) {
                return new Pair<>("自动划行", "剩余 " + i2 + " m");
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    public final float getDistance() {
        return this.distance;
    }

    public final Event getEventType() {
        return this.eventType;
    }

    public final Function1<Boolean, Unit> getFinishAction() {
        return (Function1<Boolean, Unit>) this.finishAction;
    }

    public final Boolean getFinished() {
        return this.finished;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final Item getItemType() {
        return this.itemType;
    }

    public final int getLevel() {
        return this.level;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final float getWaterSpeed() {
        return this.waterSpeed;
    }

    // Effect values cycle through three tiers by level
    public final float itemEffect() {
        // Level 1 gives index 1, level 2 gives index 2 and level 3 gives index 0, so level 3 reads
        // the first value of each table. A negative level gives a negative index and throws.
        int i = this.level % 3;
        int ordinal = this.itemType.ordinal();
        if (ordinal == 0) {
            // For Water the value is used as is, in metres per second; detailInfo prints it
            // unrounded, for example 0.75.
            Float[] byLevel = {Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)};
            return byLevel[i].floatValue();
        } else if (ordinal == 1) {
            // For Speed it is a multiplier; detailInfo turns it into a percentage.
            Float[] byLevel = {Float.valueOf(1.2f), Float.valueOf(1.3f), Float.valueOf(1.4f)};
            return byLevel[i].floatValue();
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                Float[] byLevel = {Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.4f)};
                // For Distance it is a share of distance; level 1 with distance 100 gives 0.3 ×
                // 100 = 30 m.
                return byLevel[i].floatValue() * this.distance;
            } else if (ordinal == 4) {
                Float[] byLevel = {Float.valueOf(180.0f), Float.valueOf(165.0f), Float.valueOf(150.0f)};
                // For Auto it is 500 divided by the table value; level 1 gives 500 / 165, about
                // 3.03.
                return ((float) 500) / byLevel[i].floatValue();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Float[] byLevel = {Float.valueOf(0.2f), Float.valueOf(0.3f), Float.valueOf(0.4f)};
            // For Time it is (share × distance / 500) × 180; level 1 with distance 100 gives about
            // 10.8, which callers truncate to 10 s.
            return ((byLevel[i].floatValue() * this.distance) / ((float) 500)) * ((float) 180);
        }
    }

    public final void setDistance(float f) {
        // Changing this changes the Time and Distance effects and the durations shown by
        // successInfo.
        this.distance = f;
    }

    public final void setEventType(Event event) {
        this.eventType = event;
    }

    public final void setFinishAction(Function1<? super Boolean, Unit> finishAction) {
        this.finishAction = finishAction;
    }

    public final void setFinished(Boolean bool) {
        this.finished = bool;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void setItemType(Item item) {
        this.itemType = item;
    }

    public final void setLevel(int i) {
        // eventEffect takes its level as an argument, so setting this alone does not change event
        // targets.
        this.level = i;
    }

    public final void setProgress(float f) {
        this.progress = f;
    }

    public final void setWaterSpeed(float f) {
        this.waterSpeed = f;
    }

    public final Pair<String, String> successInfo() {
        // The effect is truncated once here, so Time and Distance show whole seconds or metres.
        int itemEffect = (int) itemEffect();
        int i = (int) this.distance;
        int ordinal = this.itemType.ordinal();
        if (ordinal == 0) {
            // Water, Speed and Auto all report the quest distance as how long the effect lasts.
            return new Pair<>("水流加速", "持续 " + i + " m");
        } else if (ordinal == 1) {
            return new Pair<>("小船加速", "持续 " + i + " m");
        } else if (ordinal == 2) {
            return new Pair<>("时间静止", "持续 " + itemEffect + " s");
        } else {
            if (ordinal == 3) {
                return new Pair<>("瞬间移动", "前进 " + itemEffect + " m");
            }
            if (ordinal == 4) {
                return new Pair<>("自动划行", "持续 " + i + " m");
            }
            throw new NoWhenBranchMatchedException();
        }
    }
}
