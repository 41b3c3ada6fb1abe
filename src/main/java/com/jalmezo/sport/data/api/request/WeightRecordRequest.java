/*
 * Request subclass that carries only a plan id; its superclass constructor always receives the
 * fixed arguments 0, 0, 3 and null.
 */
package com.jalmezo.sport.data.api.request;

import com.garvefen.net.bean.Request;

public final class WeightRecordRequest extends Request {
    private final int plan_id;

    public WeightRecordRequest(int plan_id) {
        super(0, 0, 3, null);
        this.plan_id = plan_id;
    }

    public final int getPlan_id() {
        return this.plan_id;
    }
}
