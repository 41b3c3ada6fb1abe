/*
 * Builds a fixed success dialog. onCreateDialog inflates the result layout, writes a two-part
 * styled message and wires the close button. onStart sizes the dialog's window to a square once it
 * is shown. Cancel and outside touches are switched off, and the key listener swallows back and
 * menu, so the close button is the user's way out.
 */
package app.game;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.UIKt;
import com.jalmezo.sport.R;

import kotlin.Triple;

/**
 * Dialog shown when a game mission has been completed.
 */
public final class GameSuccessDialog extends DialogFragment {
    public static final int dismissCode = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.sport_fragment_game_play_success_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.tvGameResult);
        // pairColorSize gets two (text, colour, size) triples: a 12sp first line ended by a
        // newline, then the completion text at 24sp in #A57EFF.
        textView.setText(UIKt.pairColorSize(new Triple(getString(R.string.congratulations) + "\n", -1, Integer.valueOf(ExtKt.getSp(12))), new Triple(getString(R.string.mission_completed), Integer.valueOf(Color.parseColor("#A57EFF")), Integer.valueOf(ExtKt.getSp(24)))));
        ((ImageView) view.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new GameSuccessDialogKeyListener());
        return dialog;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the size set below applies to a window that is
        // already on screen.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Activity activity = getActivity();
            // If the activity, window manager or display is missing, the metrics stay at 0 and the
            // window is sized 0 by 0.
            if (!(activity == null)) {
                WindowManager windowManager = activity.getWindowManager();
                if (!(windowManager == null)) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (!(defaultDisplay == null)) {
                        defaultDisplay.getMetrics(displayMetrics);
                    }
                }
            }
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // Keeps the shorter side: on a 1080 by 2340 portrait screen width stays 1080, giving a
            // 972 by 972 window.
            if (width > height) {
                width = height;
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // Square window at 90% of the shorter screen side.
                int size = (int) (width * 0.9d);
                window.setLayout(size, size);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
