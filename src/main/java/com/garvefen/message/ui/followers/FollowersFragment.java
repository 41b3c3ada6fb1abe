package com.garvefen.message.ui.followers;

/*
 *     desc   : 粉丝
* */
public final class FollowersFragment {
}
