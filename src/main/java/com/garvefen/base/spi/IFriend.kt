package com.garvefen.base.spi

/**
 * Follows a user over chat (found through ServiceLoader).
 */
interface IFriend {
    fun follow(userId: Int, nickname: String, avatar: String)
}
