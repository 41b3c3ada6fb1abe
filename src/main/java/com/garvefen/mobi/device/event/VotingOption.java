/*
 * Closed set of four plain option constants, A through D.
 */
package com.garvefen.mobi.device.event;

public enum VotingOption {
    A,
    B,
    C,
    D
}
