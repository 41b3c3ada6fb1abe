/*
 * Wraps a JSON reply as data, message and status code, mapped by Gson field names; "0000" marks
 * success and is also the status before any value is set.
 */
package com.jalmezo.base.data.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class BaseResult<T> {
    @SerializedName("data")
    private T data;
    @SerializedName("message")
    private String message;
    @SerializedName("statusCode")
    private String statusCode = "0000";

    /**
     *
     * 可以通过成功状态校验
     *
     * @return true 成功状态
     */
    public final boolean isSuccess() {
        // Null-safe equality, so a null status code counts as failure instead of throwing.
        return Intrinsics.areEqual(this.statusCode, "0000");
    }

    /**
     *
     * 获取编码
     * @return 成功返回0000 失败其他编码
     */
    public final String getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(String str) {
        // Rejects null by throwing before the field changes.
        Intrinsics.checkNotNullParameter(str, "<set-" + '?' + '>');
        this.statusCode = str;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T t) {
        this.data = t;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
