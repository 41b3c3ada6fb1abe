/*
 * When invoked with a step position, opens the step detail screen through the deep-link route. It
 * passes that step as a Serializable along with its position, which must be a valid index into
 * step_details.
 */
package com.jalmezo.sport.ui.plan

import com.alibaba.android.arouter.launcher.ARouter
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import java.io.Serializable

class PlanDetailStepClickListener(
    private val response: PlanDetailResponse
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        ARouter.getInstance().build("/base/deep_link")
            .withString("open_fragment", "/plan/stepDetail")
            .withSerializable("step_detail", response.step_details[position] as Serializable)
            .withInt("step_position", position)
            .navigation()
    }
}
