/*
 * LiveData observer that feeds one metric into a SportDataView. Kinds 0 and 2 write the value,
 * rounded to an int, into the power text and its auxiliary text when the device is the rowing
 * machine. Kinds 1 and 3 push it into the fView and auxFView charts. Each view is touched only
 * when its field is set, and other kinds throw.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.database.db.DeviceType;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.jalmezo.sport.R;
import kotlin.math.MathKt;
import app.sport.dataview.SportDataView;

public final class SportValueObserver<T> implements Observer
{
  public final Object target;
  // Selects which of the grouped observers runs.
  public final int kind;

  public SportValueObserver(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onChanged(Object t) {
    // One class serves as four observers, and kind, set in the constructor, fixes the branch for
    // every value received.
    int i = kind;
    switch (i) {
		  default:
		    throw null;
		  case 0:
		    Double metric = (Double)t;
		    // Device type codes: 0 is the rowing machine, 3 the treadmill.
		    int deviceType = MotionStateMachine.INSTANCE.getDeviceType();
		    DeviceType rowingMachine = DeviceType.ROWING_MACHINE;
		    // Only the rowing machine shows the value here; for any other device type the text
		    // views are left as they are.
		    if (deviceType == 0) {
		      if (((SportDataView)target).powerText != null) {
		        TextView textView = ((SportDataView)target).powerText;
		        // roundToInt gives the nearest int, so 12.4 shows as 12 and 12.6 as 13.
		        textView.setText(String.valueOf(MathKt.roundToInt(metric.doubleValue())));
		      }
		      if (((SportDataView)target).auxTextView != null) {
		        TextView textView2 = ((SportDataView)target).auxTextView;
		        textView2.setText(String.valueOf(MathKt.roundToInt(metric.doubleValue())));
		      }
		    } else {
		      DeviceType treadmill = DeviceType.TREADMILL;
		      if (deviceType == 3) {
		        String string = ((SportDataView)target).context.getString(R.string.heart_rate);
		      } else {
		        String str = ((SportDataView)target).context.getString(R.string.power);
		      }
		    }
		    return;
		  case 1:
		    metric = (Double)t;
		    // A null value calls buildBackground on both charts, and any other value is appended
		    // with addValue.
		    if (metric == null) {
		      if (((SportDataView)target).fView != null) {
		        ((SportDataView)target).fView.buildBackground();
		      }
		      if (((SportDataView)target).auxFView != null) {
		        ((SportDataView)target).auxFView.buildBackground();
		      }
		    } else {
		      // Both charts get the same value, so the auxiliary chart follows the main one.
		      if (((SportDataView)target).fView != null) {
		        ((SportDataView)target).fView.addValue(metric);
		      }
		      if (((SportDataView)target).auxFView != null) {
		        ((SportDataView)target).auxFView.addValue(metric);
		      }
		    }
		    return;
		  // Kind 2 follows the same steps as kind 0.
		  case 2:
		    metric = (Double)t;
		    deviceType = MotionStateMachine.INSTANCE.getDeviceType();
		    rowingMachine = DeviceType.ROWING_MACHINE;
		    if (deviceType == 0) {
		      if (((SportDataView)target).powerText != null) {
		        TextView textView3 = ((SportDataView)target).powerText;
		        textView3.setText(String.valueOf(MathKt.roundToInt(metric.doubleValue())));
		      }
		      if (((SportDataView)target).auxTextView != null) {
		        TextView textView4 = ((SportDataView)target).auxTextView;
		        textView4.setText(String.valueOf(MathKt.roundToInt(metric.doubleValue())));
		      }
		    } else {
		      DeviceType treadmill = DeviceType.TREADMILL;
		      if (deviceType == 3) {
		        String string = ((SportDataView)target).context.getString(R.string.heart_rate);
		      } else {
		        String str = ((SportDataView)target).context.getString(R.string.power);
		      }
		    }
		    return;
		  // Kind 3 follows the same steps as kind 1.
		  case 3:
		    metric = (Double)t;
		    if (metric == null) {
		      if (((SportDataView)target).fView != null) {
		        ((SportDataView)target).fView.buildBackground();
		      }
		      if (((SportDataView)target).auxFView != null) {
		        ((SportDataView)target).auxFView.buildBackground();
		      }
		    } else {
		      if (((SportDataView)target).fView != null) {
		        ((SportDataView)target).fView.addValue(metric);
		      }
		      if (((SportDataView)target).auxFView != null) {
		        ((SportDataView)target).auxFView.addValue(metric);
		      }
		    }
    }
  }
}
