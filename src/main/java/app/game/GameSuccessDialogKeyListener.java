package app.game;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back (4) and menu (82) keys so the dialog cannot be closed with them.
 */
public final class GameSuccessDialogKeyListener implements DialogInterface.OnKeyListener {
    public GameSuccessDialogKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Both key-down and key-up are consumed, since the action is not checked. Returning false
        // leaves every other key to default handling.
        if (keyCode == 4 || keyCode == 82) {
            return true;
        }
        return false;
    }
}
