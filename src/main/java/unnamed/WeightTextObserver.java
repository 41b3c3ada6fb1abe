/*
 * Writes each observed value from an AdjustHeightWeightFragment into its matching TextView, with
 * heights formatted by formatBodyHeight and weights run through convertBodyWeight and UIKt.format.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.base.ext.UIKt;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.plan.AdjustHeightWeightFragment;

/**
 * Observer for AdjustHeightWeightFragment values: kind 0 shows the height, 1 the weight, and 2
 * the target weight plus the recommended-weight line.
 */
public final class WeightTextObserver<T> implements Observer<T>
{
  public final Object target;
  // Selects which of the grouped observers runs.
  public final int kind;

  public WeightTextObserver(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onChanged(T t) {
    switch (kind) {
		  default:
		    throw null;
		  case 0:
		    // The cast expects an Integer height, which formatBodyHeight turns into the shown
		    // text.
		    Integer it2 = (Integer)t;
		    TextView textView = (TextView)((AdjustHeightWeightFragment)target)._$_findCachedViewById(R.id.tv_selected_height);
		    textView.setText(ExtKt.formatBodyHeight(it2));
		    return;
		  case 1:
		    Double it = (Double)t;
		    TextView textView2 = (TextView)((AdjustHeightWeightFragment)target)._$_findCachedViewById(R.id.tv_selected_weight);
		    // The weight is converted first and then formatted by UIKt.format with 1 as its second
		    // argument.
		    textView2.setText(UIKt.format(ExtKt.convertBodyWeight(it), 1));
		    return;
		  case 2:
		    it = (Double)t;
		    // The target weight is formatted once, and the same string fills both the
		    // selected-target text and the recommended line, so the two always agree.
		    String recommendWeight = UIKt.format(ExtKt.convertBodyWeight(it), 1);
		    TextView textView3 = (TextView)((AdjustHeightWeightFragment)target)._$_findCachedViewById(R.id.tv_selected_target_weight);
		    textView3.setText(recommendWeight);
		    TextView textView4 = (TextView)((AdjustHeightWeightFragment)target)._$_findCachedViewById(R.id.tv_recommended_target_weight);
		    AdjustHeightWeightFragment fragment = ((AdjustHeightWeightFragment)target);
		    // The recommended line is the course_recommended_target_weight string filled with that
		    // text and the unit from getUnitBodyWeight for the fragment's context.
		    textView4.setText(fragment.getString(R.string.course_recommended_target_weight, recommendWeight, ExtKt.getUnitBodyWeight(fragment.requireContext())));
    }
  }
}
