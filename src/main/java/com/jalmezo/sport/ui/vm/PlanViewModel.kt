/*
 * Turns PlanRepository calls into LiveData updates for plan, weight, calorie and monthly-sport
 * screens. Each action method starts a coroutine through launch and awaits one repository call.
 * Only when the result reports success does it post Resource.success with the payload to a private
 * MutableLiveData. The UI observes that value through a paired read-only LiveData. Apart from
 * getSportOfMouth, a failed result posts nothing, so observers keep their previous value and
 * receive no error state. getMonths and getYears are plain synchronous pass-throughs with no
 * coroutine.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.AutoDisposeViewModel
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.data.api.request.AddCalorieRequest
import com.jalmezo.sport.data.api.request.AddFatRateRequest
import com.jalmezo.sport.data.api.request.AddWeightRequest
import com.jalmezo.sport.data.api.request.CreatePlanRequest
import com.jalmezo.sport.data.api.request.EditPlanRequest
import com.jalmezo.sport.data.api.request.LossWeightRecordRequest
import com.jalmezo.sport.data.api.request.PlanDetailRequest
import com.jalmezo.sport.data.api.request.PlanIdRequest
import com.jalmezo.sport.data.api.request.PlanStepDetailRequest
import com.jalmezo.sport.data.api.request.PreviewPlanRequest
import com.jalmezo.sport.data.api.request.SportMonthRequest
import com.jalmezo.sport.data.api.request.WeightRecordRequest
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.data.api.response.LossWeightRecordResponse
import com.jalmezo.sport.data.api.response.PlanDailyResponse
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import com.jalmezo.sport.data.api.response.PlanInfoResponse
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse
import com.jalmezo.sport.data.api.response.PreviewPlanResponse
import com.jalmezo.sport.data.api.response.SportDateDayBean
import com.jalmezo.sport.data.api.response.WeightRecordBean
import com.jalmezo.sport.data.repository.PlanRepository

/**
 * Every stream is written with postValue, so values can be set from whatever thread launch runs
 * its block on. Delivery to observers still happens on the main thread.
 */
class PlanViewModel(private val repository: PlanRepository) : AutoDisposeViewModel() {
    /**
     * Each private MutableLiveData is exposed through a LiveData field that refers to the same
     * object, so observers see every post. Only this class can write to it.
     */
    private val planDailyResult = MutableLiveData<Resource<PlanDailyResponse>?>()
    val planDailyLive: LiveData<Resource<PlanDailyResponse>?> = planDailyResult

    private val overviewPlanResult = MutableLiveData<Resource<CreatePlanResponse>?>()
    val overviewPlanLive: LiveData<Resource<CreatePlanResponse>?> = overviewPlanResult

    private val continuePlanResult = MutableLiveData<Resource<BooleanBean>>()

    private val finishPlanResult = MutableLiveData<Resource<BooleanBean>>()

    private val abandonPlanResult = MutableLiveData<Resource<BooleanBean>>()
    val abandonPlanLive: LiveData<Resource<BooleanBean>> = abandonPlanResult

    private val planDetailResult = MutableLiveData<Resource<PlanDetailResponse>?>()
    val planDetailLive: LiveData<Resource<PlanDetailResponse>?> = planDetailResult

    private val previewPlanResult = MutableLiveData<Resource<PreviewPlanResponse>?>()
    val previewPlanLive: LiveData<Resource<PreviewPlanResponse>?> = previewPlanResult

    private val editPlanResult = MutableLiveData<Resource<BooleanBean>?>()
    val editPlanLive: LiveData<Resource<BooleanBean>?> = editPlanResult

    private val addCalorieResult = MutableLiveData<Resource<BooleanBean>?>()
    val addCalorieLive: LiveData<Resource<BooleanBean>?> = addCalorieResult

    private val planStepDetailResult = MutableLiveData<Resource<PlanStepDetailResponse>?>()
    val planStepDetailLive: LiveData<Resource<PlanStepDetailResponse>?> = planStepDetailResult

    private val addWeightResult = MutableLiveData<Resource<BooleanBean>?>()
    val addWeightLive: LiveData<Resource<BooleanBean>?> = addWeightResult

    private val addFatRateResult = MutableLiveData<Resource<BooleanBean>?>()
    val addFatRateLive: LiveData<Resource<BooleanBean>?> = addFatRateResult

    private val weightRecordResult = MutableLiveData<Resource<List<WeightRecordBean>>?>()
    val weightRecordLive: LiveData<Resource<List<WeightRecordBean>>?> = weightRecordResult

    private val lossWeightRecordResult = MutableLiveData<Resource<LossWeightRecordResponse>?>()
    val lossWeightRecordLive: LiveData<Resource<LossWeightRecordResponse>?> = lossWeightRecordResult

    private val historyPlanResult = MutableLiveData<Resource<List<CreatePlanResponse>?>?>()
    val historyPlanLive: LiveData<Resource<List<CreatePlanResponse>?>?> = historyPlanResult

    private val createPlanResult = MutableLiveData<Resource<CreatePlanResponse>?>()
    val createPlanLive: LiveData<Resource<CreatePlanResponse>?> = createPlanResult

    private val planInfoResult = MutableLiveData<Resource<PlanInfoResponse>?>()
    val planInfoLive: LiveData<Resource<PlanInfoResponse>?> = planInfoResult

    private val sportOfMonthResult = MutableLiveData<Resource<List<SportDateDayBean>?>?>()
    val sportOfMonthLive: LiveData<Resource<List<SportDateDayBean>?>?> = sportOfMonthResult

    fun planDaily() {
        launch {
            val result = repository.planDaily()
            // The isSuccess gate is repeated in every request method below. A failed call leaves
            // the stream untouched, so a screen waiting on planDailyLive gets no callback and must
            // handle timeouts or retries itself.
            if (result.isSuccess()) {
                planDailyResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun overviewPlan(id: Int) {
        launch {
            // The plan id is wrapped in a PlanIdRequest. continuePlan, finishPlan and abandonPlan
            // build the same one-field request and differ only in the repository endpoint and the
            // stream they fill.
            val result = repository.overviewPlan(PlanIdRequest(id))
            if (result.isSuccess()) {
                overviewPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun continuePlan(id: Int) {
        launch {
            val result = repository.continuePlan(PlanIdRequest(id))
            if (result.isSuccess()) {
                continuePlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun finishPlan(id: Int) {
        launch {
            val result = repository.finishPlan(PlanIdRequest(id))
            if (result.isSuccess()) {
                finishPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun abandonPlan(id: Int) {
        launch {
            val result = repository.abandonPlan(PlanIdRequest(id))
            if (result.isSuccess()) {
                abandonPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun planDetail(planDetailRequest: PlanDetailRequest) {
        launch {
            val result = repository.planDetail(planDetailRequest)
            if (result.isSuccess()) {
                planDetailResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun previewPlan(lossWeightKg: Double) {
        launch {
            // Only the weight and a fixed 0 are passed here. adjustPreviewPlan sends all four
            // values but posts into the same previewPlanResult. With both in flight, whichever
            // completes last overwrites the other, and observers cannot tell which call produced
            // it.
            val result = repository.previewPlan(PreviewPlanRequest(lossWeightKg, 0))
            if (result.isSuccess()) {
                previewPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun adjustPreviewPlan(lossWeightKg: Double, lossWeightYearType: Int, lossWeightMonth: Int, targetCalorie: Double) {
        launch {
            // The year type, month count and target calorie pass through unchanged. The request
            // holds no local checks or conversions, so any range rules for these values live in
            // PreviewPlanRequest or the server.
            val result = repository.previewPlan(PreviewPlanRequest(lossWeightKg, lossWeightYearType, lossWeightMonth, targetCalorie))
            if (result.isSuccess()) {
                previewPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    /**
     * The caller builds the whole EditPlanRequest. The stream carries only the BooleanBean the
     * server returns, not the edited plan, so screens must call planDetail or planInfo again to
     * see changes.
     */
    fun editPlan(editPlanRequest: EditPlanRequest) {
        launch {
            val result = repository.editPlan(editPlanRequest)
            if (result.isSuccess()) {
                editPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun addCalorie(addCalorieRequest: AddCalorieRequest) {
        launch {
            val result = repository.addCalorie(addCalorieRequest)
            if (result.isSuccess()) {
                addCalorieResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun planStepDetail(planStepDetailRequest: PlanStepDetailRequest) {
        launch {
            val result = repository.planStepDetail(planStepDetailRequest)
            if (result.isSuccess()) {
                planStepDetailResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun addWeight(addWeightRequest: AddWeightRequest) {
        launch {
            val result = repository.addWeight(addWeightRequest)
            if (result.isSuccess()) {
                addWeightResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun addFatRate(addFatRateRequest: AddFatRateRequest) {
        launch {
            val result = repository.addFatRate(addFatRateRequest)
            if (result.isSuccess()) {
                addFatRateResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun getWeightRecord(weightRecordRequest: WeightRecordRequest) {
        launch {
            val result = repository.weightRecord(weightRecordRequest)
            if (result.isSuccess()) {
                // Only the list inside the response is kept and any other response fields are
                // dropped. If data is null, null reaches Resource.success rather than an empty
                // list.
                weightRecordResult.postValue(Resource.success(result.data?.list))
            }
        }
    }

    fun lossWeightRecord(lossWeightRecordRequest: LossWeightRecordRequest) {
        launch {
            val result = repository.lossWeightRecord(lossWeightRecordRequest)
            if (result.isSuccess()) {
                lossWeightRecordResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun historyPlan() {
        launch {
            val result = repository.historyPlan()
            if (result.isSuccess()) {
                // Same unwrapping as getWeightRecord. A successful response without data yields a
                // success whose list is null, which observers must tell apart from an empty
                // history.
                historyPlanResult.postValue(Resource.success(result.data?.list))
            }
        }
    }

    /**
     * The created plan is posted to createPlanLive, not overviewPlanLive, even though both carry
     * CreatePlanResponse. A screen showing the new plan has to observe this stream specifically.
     */
    fun createPlan(createPlanRequest: CreatePlanRequest) {
        launch {
            val result = repository.createPlan(createPlanRequest)
            if (result.isSuccess()) {
                createPlanResult.postValue(Resource.success(result.data))
            }
        }
    }

    fun planInfo() {
        launch {
            val result = repository.planInfo()
            if (result.isSuccess()) {
                planInfoResult.postValue(Resource.success(result.data))
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns whatever list repository.getMouth
     * builds. Because nothing is posted, callers use the return value directly.
     */
    fun getMonths(): MutableList<String> {
        return repository.getMouth()
    }

    /**
     * Both arguments pass straight through to repository.getYear, again synchronously. The
     * returned strings come entirely from that method.
     */
    fun getYears(month: Int, year: Int): MutableList<String> {
        return repository.getYear(month, year)
    }

    /**
     * This is the only request method that posts a loading state and skips the isSuccess gate. The
     * repository hands back the list itself rather than a result wrapper.
     */
    fun getSportOfMouth(year: Int, mouth: Int, userId: String) {
        launch {
            // postValue keeps only the latest pending value. If the request finishes before the
            // main thread handles this post, observers may see success without ever seeing
            // loading.
            sportOfMonthResult.postValue(Resource.loading(null))
            // The month and year ints are converted to strings for the request; for example, year
            // 2023 and mouth 7 become "2023" and "7", with no zero padding. The two leading zeros
            // are passed as fixed values.
            val data = repository.getSportOfMouth(
                SportMonthRequest(
                    0,
                    0,
                    year.toString(),
                    mouth.toString(),
                    userId
                )
            )
            // Success is posted whatever the repository returned, including null. Observers should
            // treat a null list here as "no data" rather than as an error.
            sportOfMonthResult.postValue(Resource.success(data))
        }
    }
}
