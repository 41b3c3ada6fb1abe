package com.jalmezo.sport.data.api.response

/**
 * themis/user/user_search/: the user found by mobi id; its id opens the profile.
 */
data class SearchUserResponse(
    val id: String
)
