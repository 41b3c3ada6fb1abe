/*
 * Wraps the episode list of a course; the constructor rejects a null list.
 */
package com.jalmezo.sport.data.api.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseListResponse {
    private final List<EpisodesBean> episodes;

    public CourseListResponse(List<EpisodesBean> episodes) {
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.episodes = episodes;
    }

    public final List<EpisodesBean> getEpisodes() {
        return this.episodes;
    }
}
