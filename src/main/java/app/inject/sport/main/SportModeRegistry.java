/*
 * Maps each sport mode and device number to the provider of that page's view type, filled once
 * when the class is first initialized. Each key is the enum name joined to a literal digit, so
 * EASE with 1 becomes EASE1, which maps to the bike ease provider. The four groups use 0, 1, 2 and
 * 3 under the rowing, bike, elliptical and treadmill headings, giving fourteen entries. Only 1 and
 * 2 have a SMART entry, so a lookup such as SMART0 returns null from the map.
 */
package app.inject.sport.main;

import com.garvefen.base.data.SportMode;
import com.garvefen.database.db.DeviceType;

import java.util.HashMap;

import k.a.a.a.c.bike.competition.BikeCompetitionIdProvider;
import k.a.a.a.c.bike.ease.BikeEaseIdProvider;
import k.a.a.a.c.bike.smart.BikeSmartIdProvider;
import k.a.a.a.c.bike.workout.BikeWorkoutIdProvider;
import k.a.a.a.c.elliptical.competition.EllipticalCompetitionIdProvider;
import elliptical.ease.inject.EllipticalEaseViewId;
import elliptical.smart.inject.EllipticalSmartViewId;
import elliptical.workout.inject.EllipticalWorkoutViewId;
import rowing.competition.inject.RowingCompetitionsViewId;
import rowing.ease.inject.RowingEaseViewId;
import app.sport.rowing.workout.RowingWorkoutsFragmentId;
import app.sport.treadmill.competition.TreadmillCompetitionFragmentId;
import app.sport.treadmill.ease.TreadmillEaseFragmentId;
import app.treadmill.hilt.TreadmillWorkoutViewId;

public final class SportModeRegistry {

    public static final SportModeRegistry instance = new SportModeRegistry();

    /**
     * Public and mutable; a lookup key must be built the same way, mode name then digit, or get
     * finds nothing.
     */
    public static final HashMap<String, ViewTypeProvider> modeRegistry = new HashMap<>();

    // Keys are the sport mode name followed by the device type number
    static {
        SportMode easeMode = SportMode.EASE;
        SportMode workoutMode = SportMode.WORKOUT;
        SportMode competitionMode = SportMode.COMPETITION;
        SportMode smartMode = SportMode.SMART;

        DeviceType rowingMachine = DeviceType.ROWING_MACHINE;
        // Rowing group: keys EASE0, WORKOUT0 and COMPETITION0.
        modeRegistry.put(new StringBuilder(easeMode.name())
                .append(0).toString(), new RowingEaseViewId());
        modeRegistry.put(new StringBuilder(workoutMode.name())
                .append(0).toString(), new RowingWorkoutsFragmentId());
        modeRegistry.put(new StringBuilder(competitionMode.name())
                .append(0).toString(), new RowingCompetitionsViewId());

        DeviceType bike = DeviceType.BIKE;
        // Bike group: EASE1, SMART1, WORKOUT1 and COMPETITION1. Digit 1 is also the device type
        // MainFragment tests before adding its fourth page.
        modeRegistry.put(new StringBuilder(easeMode.name())
                .append(1).toString(), new BikeEaseIdProvider());
        modeRegistry.put(new StringBuilder(smartMode.name())
                .append(1).toString(), new BikeSmartIdProvider());
        modeRegistry.put(new StringBuilder(workoutMode.name())
                .append(1).toString(), new BikeWorkoutIdProvider());
        modeRegistry.put(new StringBuilder(competitionMode.name())
                .append(1).toString(), new BikeCompetitionIdProvider());

        DeviceType ellipticalMachine = DeviceType.ELLIPTICAL_MACHINE;
        // Elliptical group: EASE2, SMART2, WORKOUT2 and COMPETITION2.
        modeRegistry.put(new StringBuilder(easeMode.name())
                .append(2).toString(), new EllipticalEaseViewId());
        modeRegistry.put(new StringBuilder(smartMode.name())
                .append(2).toString(), new EllipticalSmartViewId());
        modeRegistry.put(new StringBuilder(workoutMode.name())
                .append(2).toString(), new EllipticalWorkoutViewId());
        modeRegistry.put(new StringBuilder(competitionMode.name())
                .append(2).toString(), new EllipticalCompetitionIdProvider());

        DeviceType treadmill = DeviceType.TREADMILL;
        // Treadmill group: EASE3, WORKOUT3 and COMPETITION3.
        modeRegistry.put(new StringBuilder(easeMode.name())
                .append(3).toString(), new TreadmillEaseFragmentId());
        modeRegistry.put(new StringBuilder(workoutMode.name())
                .append(3).toString(), new TreadmillWorkoutViewId());
        modeRegistry.put(new StringBuilder(competitionMode.name())
                .append(3).toString(), new TreadmillCompetitionFragmentId());
    }
}
