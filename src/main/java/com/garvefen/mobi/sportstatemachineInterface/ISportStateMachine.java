/*
 * Contract exposing the current SportState with a setter, plus device type and resistance.
 */
package com.garvefen.mobi.sportstatemachineInterface;

public interface ISportStateMachine {

    void setStatus(SportState state);

    SportState status();

    int deviceType();

    int resistance();

}
