/*
 * Carries one ranking row: an id, with its score and rank both kept as strings.
 */
package com.jalmezo.sport.data.api.response

data class GameRankBean(val id: Int,val score:String,val rank:String) {
}
