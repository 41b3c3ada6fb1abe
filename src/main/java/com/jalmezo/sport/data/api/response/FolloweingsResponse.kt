/*
 * Wraps the followings list, one FollowingItem per entry, as a response.
 */
package com.jalmezo.sport.data.api.response

data class FolloweingsResponse(val followings:List<FollowingItem>)
