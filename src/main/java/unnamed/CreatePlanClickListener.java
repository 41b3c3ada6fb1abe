/*
 * Routes the click handlers of a CreatePlanFragment through one listener, picking the action by
 * kind. Kind 0 goes back through the host activity. Kinds 1 to 5 all open the height and weight
 * editor. Kind 6 opens the plan adjust screen through ARouter with an AdjustPlanBean built from
 * the fragment's current values. Kind 7 submits a CreatePlanRequest to the PlanViewModel. Any
 * other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmezo.sport.data.api.request.CreatePlanRequest;
import com.jalmezo.sport.data.api.response.AdjustPlanBean;
import com.jalmezo.sport.ui.plan.CreatePlanFragment;
import com.jalmezo.sport.ui.vm.PlanViewModel;

import kotlin.Pair;

public final class CreatePlanClickListener implements View.OnClickListener
{
  public final Object target;
  // Selects which of the grouped click actions runs.
  public final int kind;

  public CreatePlanClickListener(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onClick(View view) {
    // Stays null unless kind 7 finds a target weight, and the request then carries null for it.
    Double value = null;
    switch (kind) {
		  default:
		    throw null;
		  case 0:
		    ComponentActivity fragmentActivity = ((CreatePlanFragment)target).getActivity();
		    // getActivity returns null once the fragment is detached, and the click then does
		    // nothing.
		    if (fragmentActivity != null) {
		      fragmentActivity.onBackPressed();
		    }
		    return;
		  case 1:
		    CreatePlanFragment.navigateToAdjustHeightWeight((CreatePlanFragment)target);
		    return;
		  case 2:
		    CreatePlanFragment.navigateToAdjustHeightWeight((CreatePlanFragment)target);
		    return;
		  case 3:
		    CreatePlanFragment.navigateToAdjustHeightWeight((CreatePlanFragment)target);
		    return;
		  case 4:
		    CreatePlanFragment.navigateToAdjustHeightWeight((CreatePlanFragment)target);
		    return;
		  case 5:
		    CreatePlanFragment.navigateToAdjustHeightWeight((CreatePlanFragment)target);
		    return;
		  case 6:
		    // The adjust screen opens only when height and weight, target weight and plan months
		    // are all set; otherwise the click is ignored.
		    if ((((CreatePlanFragment)target).heightWeight.getValue() != null) &&
		      (((CreatePlanFragment)target).targetWeight.getValue() != null)) {
		      if (((CreatePlanFragment)target).planMonths != null) {
		        Object value2 = ((CreatePlanFragment)target).heightWeight.getValue();
		        // first goes in as an int, and second fills both of the next two double arguments.
		        int i = ((Number)((Pair)value2).getFirst()).intValue();
		        Object value3 = ((CreatePlanFragment)target).heightWeight.getValue();
		        double v1 = ((Number)((Pair)value3).getSecond()).doubleValue();
		        Object value4 = ((CreatePlanFragment)target).heightWeight.getValue();
		        double v2 = ((Number)((Pair)value4).getSecond()).doubleValue();
		        Object value5 = ((CreatePlanFragment)target).targetWeight.getValue();
		        double v3 = ((Number)value5).doubleValue();
		        Integer mPlanMonths = ((CreatePlanFragment)target).planMonths;
		        // Unboxing here relies on the null check of planMonths above.
		        int i2 = mPlanMonths;
		        AdjustPlanBean adjustPlanBean = new AdjustPlanBean(
		          null,
		          i,
		          v1,
		          v2,
		          v3,
		          i2,
		          0,
		          ((CreatePlanFragment)target).defaultExerciseDays,
		          ((CreatePlanFragment)target).dailyConsumption);
		        // The bean goes into the deep-link route under adjust_bean, and navigation starts
		        // from the fragment's activity with request code 315.
		        ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/plan/adjust").withSerializable("adjust_bean",adjustPlanBean)
		          .navigation(((CreatePlanFragment)target).requireActivity(), 315);
		      }
		    }
		    return;
		  case 7:
		    // hasLoaded chooses between a full request, with target weight and plan months, and a
		    // minimal one that sends null for both.
		    if (((CreatePlanFragment)target).hasLoaded) {
		      PlanViewModel planViewModel = ((CreatePlanFragment)target).getPlanViewModel();
		      Object value6 = ((CreatePlanFragment)target).heightWeight.getValue();
		      double d1 = ((Number)((Pair)value6).getSecond()).doubleValue();
		      Object value7 = ((CreatePlanFragment)target).heightWeight.getValue();
		      // The Pair's first value, an int, is widened to double, so a first of 170 becomes
		      // 170.0; the second value goes in ahead of it.
		      double d2 = ((Number)((Pair)value7).getFirst()).intValue();
		      Double value8 = ((CreatePlanFragment)target).targetWeight.getValue();
		      if (value8 != null) {
		        value = value8.doubleValue();
		      }
		      Integer mPlanMonths2 = ((CreatePlanFragment)target).planMonths;
		      CreatePlanRequest createPlanRequest =
		        new CreatePlanRequest(
		          d1,
		          d2,
		          value,
		          mPlanMonths2,
		          ((CreatePlanFragment)target).dailyConsumption,
		          ((CreatePlanFragment)target).daysOfExercise);
		      planViewModel.createPlan(createPlanRequest);
		    } else {
		      // Before loading, only the height and weight values and the two daily settings are
		      // sent; heightWeight must already hold a Pair here.
		      PlanViewModel planViewModel2 = ((CreatePlanFragment)target).getPlanViewModel();
		      Object value9 = ((CreatePlanFragment)target).heightWeight.getValue();
		      double d3 = ((Number)((Pair)value9).getSecond()).doubleValue();
		      Object value10 = ((CreatePlanFragment)target).heightWeight.getValue();
		      double d4 = ((Number)((Pair)value10).getFirst()).intValue();
		      CreatePlanRequest createPlanRequest =
		        new CreatePlanRequest(
		          d3,
		          d4,
		          null,
		          null,
		          ((CreatePlanFragment)target).dailyConsumption,
		          ((CreatePlanFragment)target).daysOfExercise);
		      planViewModel2.createPlan(createPlanRequest);
		    }
		    return;
    }
  }
}
