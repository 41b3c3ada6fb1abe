/*
 * Caps the workout name field at 50 characters, cutting longer input back and showing a toast.
 */
package sport.workout.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.garvefen.base.ext.toast
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.workout.CreateWorkoutActivity

class WorkoutNameWatcher(private val activity: CreateWorkoutActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence?.let {
            if (sequence.isNotEmpty() && sequence.length > 50) {
                // The truncated text is exactly 50 characters, so if it re-enters this method the
                // check fails. Pasting 60 characters keeps the first 50 and toasts once.
                activity.findViewById<EditText>(R.id.etName).setText(sequence.subSequence(0, 50).toString())
                toast(activity.getString(R.string.toast_maximum_words))
            }
        }
    }
}
