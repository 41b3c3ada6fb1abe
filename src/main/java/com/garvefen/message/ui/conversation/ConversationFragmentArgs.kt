/*
 * Holds the two arguments for the conversation screen and converts them to and from a Bundle
 * stored under the keys mobi_id and nickname. toBundle and fromBundle must use the same keys, so
 * that a bundle made by toBundle reads back into an equal object.
 */
package com.garvefen.message.ui.conversation

import android.os.Bundle

data class ConversationFragmentArgs(
    val mobiId: Int,
    val nickname: String
) {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mobi_id", this.mobiId)
        result.putString("nickname", this.nickname)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            val __mobiId : Int
            // getInt would return 0 for an absent key, so presence is checked first and a missing
            // id throws instead of becoming 0.
            if (bundle.containsKey("mobi_id")) {
                __mobiId = bundle.getInt("mobi_id")
            } else {
                throw IllegalArgumentException("Required argument \"mobi_id\" is missing and does not have " +
                        "an android:defaultValue")
            }
            val __nickname : String?
            if (bundle.containsKey("nickname")) {
                __nickname = bundle.getString("nickname")
                // A nickname key that is present but holds null also throws, so the returned
                // object always has a non-null nickname.
                if (__nickname == null) {
                    throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have " +
                        "an android:defaultValue")
            }
            return ConversationFragmentArgs(__mobiId, __nickname)
        }
    }
}
