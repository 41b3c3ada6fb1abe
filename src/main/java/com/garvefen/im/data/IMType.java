/*
 * Three chat kinds, with ordinals 0 for CHAT, 1 for GROUP and 2 for ROOM.
 */
package com.garvefen.im.data;

public enum IMType {
    CHAT,
    GROUP,
    ROOM;

    private IMType() {

    }


}
