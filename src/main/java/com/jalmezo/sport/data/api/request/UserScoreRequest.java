/*
 * Request carrying a competition type and a list of user ids, added on top of what the
 * DeviceTypeRequest no-argument constructor sets up. The list is stored by reference, so later
 * changes the caller makes to it show through here.
 */
package com.jalmezo.sport.data.api.request;

import java.util.List;

public final class UserScoreRequest extends DeviceTypeRequest {
    private final int competition_type;
    private final List<String> user_id_list;

    public UserScoreRequest(int competition_type, List<String> user_id_list) {
        super();
        this.competition_type = competition_type;
        this.user_id_list = user_id_list;
    }

    public final int getCompetition_type() {
        return this.competition_type;
    }

    public final List<String> getUser_id_list() {
        return this.user_id_list;
    }
}
