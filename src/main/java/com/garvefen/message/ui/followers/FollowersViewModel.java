/*
 * Declares a final followers view model class with no members, so it holds no state.
 */
package com.garvefen.message.ui.followers;

public final class FollowersViewModel {
}
