/*
 * Implements ISportStateMachine by forwarding every call to the shared MotionStateMachine and
 * MotionData singletons, so this class holds no state of its own and all its instances read and
 * write the same values.
 */
package com.garvefen.mobi.sportstatemachine;

import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.ISportStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;

import kotlin.jvm.internal.Intrinsics;

public final class SportStateMachineImpl implements ISportStateMachine {

    @Override
    public int deviceType() {
        return MotionStateMachine.INSTANCE.getDeviceType();
    }

    @Override
    public int resistance() {
        return MotionData.INSTANCE.getResistance();
    }

    @Override
    public SportState status() {
        return MotionStateMachine.INSTANCE.getSportStatus();
    }

    @Override
    public void setStatus(SportState state) {
        // A null state is rejected here with the name "sportState", before the shared state
        // machine is touched.
        Intrinsics.checkNotNullParameter(state, "sportState");
        MotionStateMachine.INSTANCE.setSportStatus(state);
    }
}
