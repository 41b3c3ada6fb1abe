/*
 * Names three formats, GSON, BYTE and STRING, with no behaviour.
 */
package com.jalmezo.base.data.response;

public enum Type {
    GSON,
    BYTE,
    STRING
}
