/*
 * Describes the plan API as Retrofit suspend calls: each method posts its request object as the
 * body and resumes the caller's coroutine with a BaseResult wrapper. The overview, abandon,
 * continue and finish calls all identify the plan with the same PlanIdRequest body. Queries about
 * the current plan state (info, daily, history) send only the generic Request body. Mutations such
 * as edits and weight, fat-rate or calorie entries return a BooleanBean rather than plan data.
 */
package com.jalmezo.sport.data.api.service;

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean;
import com.garvefen.net.bean.BaseList;
import com.garvefen.net.bean.Request;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.sport.data.api.request.AddCalorieRequest;
import com.jalmezo.sport.data.api.request.AddFatRateRequest;
import com.jalmezo.sport.data.api.request.AddWeightRequest;
import com.jalmezo.sport.data.api.request.CreatePlanRequest;
import com.jalmezo.sport.data.api.request.EditPlanRequest;
import com.jalmezo.sport.data.api.request.LossWeightRecordRequest;
import com.jalmezo.sport.data.api.request.PlanDetailRequest;
import com.jalmezo.sport.data.api.request.PlanIdRequest;
import com.jalmezo.sport.data.api.request.PlanStepDetailRequest;
import com.jalmezo.sport.data.api.request.PreviewPlanRequest;
import com.jalmezo.sport.data.api.request.SportMonthRequest;
import com.jalmezo.sport.data.api.request.WeightRecordRequest;
import com.jalmezo.sport.data.api.response.CreatePlanResponse;
import com.jalmezo.sport.data.api.response.LossWeightRecordResponse;
import com.jalmezo.sport.data.api.response.PlanDailyResponse;
import com.jalmezo.sport.data.api.response.PlanDetailResponse;
import com.jalmezo.sport.data.api.response.PlanInfoResponse;
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse;
import com.jalmezo.sport.data.api.response.PreviewPlanResponse;
import com.jalmezo.sport.data.api.response.SportMonthResponse;
import com.jalmezo.sport.data.api.response.WeightRecordBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface PlanService {

    /**
     * Returns a CreatePlanResponse, the same shape that overviewPlan and each historyPlan entry
     * use.
     */
    @POST("/tartarus/plan/plan_create/")
    Object createPlan(@Body CreatePlanRequest createPlanRequest, Continuation<? super BaseResult<CreatePlanResponse>> continuation);

    @POST("/tartarus/plan/plan_preview/")
    Object previewPlan(@Body PreviewPlanRequest previewPlanRequest, Continuation<? super BaseResult<PreviewPlanResponse>> continuation);

    /**
     * Weight, fat-rate and calorie entries each have their own request type, but all resolve to a
     * BooleanBean.
     */
    @POST("/tartarus/plan/plan_add_weight/")
    Object addWeight(@Body AddWeightRequest addWeightRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/tartarus/plan/plan_add_fat_rate/")
    Object addFatRate(@Body AddFatRateRequest addFatRateRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/tartarus/plan/plan_add_calorie/")
    Object addCalorie(@Body AddCalorieRequest addCalorieRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    /**
     * Sends only the generic Request body, so no plan id is passed; planDaily and historyPlan do
     * the same.
     */
    @POST("/tartarus/plan/plan_info/")
    Object planInfo(@Body Request baseRequest, Continuation<? super BaseResult<PlanInfoResponse>> continuation);

    /**
     * Reuses CreatePlanResponse as its result, so a change to that class alters parsing for both
     * creation and overview.
     */
    @POST("/tartarus/plan/plan_overview/")
    Object overviewPlan(@Body PlanIdRequest planIdRequest, Continuation<? super BaseResult<CreatePlanResponse>> continuation);

    @POST("/tartarus/plan/plan_detail/")
    Object planDetail(@Body PlanDetailRequest planDetailRequest, Continuation<? super BaseResult<PlanDetailResponse>> continuation);

    @POST("/tartarus/plan/plan_step_detail/")
    Object planStepDetail(@Body PlanStepDetailRequest planStepDetailRequest, Continuation<? super BaseResult<PlanStepDetailResponse>> continuation);

    /**
     * Editing returns only a BooleanBean, so updated plan data has to come from another call such
     * as planDetail.
     */
    @POST("/tartarus/plan/plan_edit/")
    Object editPlan(@Body EditPlanRequest editPlanRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/tartarus/plan/plan_daily/")
    Object planDaily(@Body Request baseRequest, Continuation<? super BaseResult<PlanDailyResponse>> continuation);

    @POST("/tartarus/plan/plan_abandon/")
    Object abandonPlan(@Body PlanIdRequest planIdRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    @POST("/tartarus/plan/plan_continue/")
    Object continuePlan(@Body PlanIdRequest planIdRequest, Continuation<? super BaseResult<BooleanBean>> continuation);

    /**
     * The history comes wrapped as a BaseList around a List of CreatePlanResponse, not as a bare
     * list.
     */
    @POST("/tartarus/plan/plan_history/")
    Object historyPlan(@Body Request baseRequest, Continuation<? super BaseResult<BaseList<List<CreatePlanResponse>>>> continuation);

    /**
     * Weight records also arrive inside a BaseList wrapper around a List of WeightRecordBean.
     */
    @POST("/tartarus/plan/plan_weight_record/")
    Object weightRecord(@Body WeightRecordRequest weightRecordRequest, Continuation<? super BaseResult<BaseList<List<WeightRecordBean>>>> continuation);

    @POST("/tartarus/plan/plan_record_list/")
    Object lossWeightRecord(@Body LossWeightRecordRequest lossWeightRecordRequest, Continuation<? super BaseResult<LossWeightRecordResponse>> continuation);

    /**
     * Unlike the other calls here, this path sits under the ares prefix, and
     * UserService.getSportMonth posts to the same path with the same request and response types.
     */
    @POST("/ares/sport_month_times/")
    Object getSportMonth(@Body SportMonthRequest sportMonthRequest, Continuation<? super BaseResult<BaseList<List<SportMonthResponse>>>> continuation);

    /**
     * Finishing a plan takes the same PlanIdRequest body as abandoning or continuing it.
     */
    @POST("/tartarus/plan/plan_finish/")
    Object finishPlan(@Body PlanIdRequest planIdRequest, Continuation<? super BaseResult<BooleanBean>> continuation);
}
