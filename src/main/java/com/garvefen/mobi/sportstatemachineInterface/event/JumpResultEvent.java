/*
 * Declares no members; an instance conveys meaning solely by its type.
 */
package com.garvefen.mobi.sportstatemachineInterface.event;

public final class JumpResultEvent {
}
