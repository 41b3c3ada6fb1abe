/*
 * Joins a string and a byte array into a Pair; SocialImpl uses it with combineLatest to pair the
 * shared file URI with the thumbnail bytes.
 */
package com.garvefen.social.api

import io.reactivex.functions.BiFunction

class PairCombiner: BiFunction<String, ByteArray, Pair<String, ByteArray>> {
    companion object {
        val INSTANCE = PairCombiner()
    }
    override fun apply(t1: String, t2: ByteArray): Pair<String, ByteArray> {
        return Pair(t1, t2)
    }
}
