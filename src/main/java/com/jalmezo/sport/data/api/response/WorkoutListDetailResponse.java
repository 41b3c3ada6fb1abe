/*
 * Wraps the training list from the training-list response in a final field, keeping the reference
 * exactly as passed, null included.
 */
package com.jalmezo.sport.data.api.response;

import java.util.List;

/**
 * 训练列表请求返回数据封装
 */
public final class WorkoutListDetailResponse {

    /**
     * 训练列表
     */
    private final List<WorkoutListDetailBean> training_list;

    /**
     * 构造
     *
     * @param training_list 训练列表
     */
    public WorkoutListDetailResponse(List<WorkoutListDetailBean> training_list) {
        this.training_list = training_list;
    }

    /**
     * 获取训练列表
     *
     * @return 训练列表
     */
    public List<WorkoutListDetailBean> getTraining_list() {
        // Hands back that same reference, not a copy, so edits made through it show up here too.
        return training_list;
    }
}
