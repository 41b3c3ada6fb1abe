/*
 * Declares a final adapter class for following with no fields or methods.
 */
package com.garvefen.message.ui.following;

public final class FollowingAdapter {
}
