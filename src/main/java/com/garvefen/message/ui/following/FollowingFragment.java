package com.garvefen.message.ui.following;

/*
 *     desc   : 关注
* */
public final class FollowingFragment {
}
