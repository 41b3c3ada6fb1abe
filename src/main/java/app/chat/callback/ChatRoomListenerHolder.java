/*
 * Holds one process-wide leave listener in a static field; LeaveRoomCallback reads it after a
 * successful leave.
 */
package app.chat.callback;

public final class ChatRoomListenerHolder {
    public static RoomLeaveListener listener;

    public static void setRoomLeaveListener(RoomLeaveListener roomLeaveListener) {
        // Replaces any earlier listener; passing null clears it.
        listener = roomLeaveListener;
    }

    public interface RoomLeaveListener {
        void onLeave();
    }
}
