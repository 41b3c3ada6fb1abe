/*
 * Wraps the followers list, reusing FollowingItem for each entry.
 */
package com.jalmezo.sport.data.api.response

data class FollowerResponse(val followers:List<FollowingItem>)
