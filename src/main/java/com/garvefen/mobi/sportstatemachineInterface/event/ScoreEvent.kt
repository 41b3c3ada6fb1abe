/*
 * Mutable event holding two string fields, each with a default so it can be built without
 * arguments.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class ScoreEvent(
    var integalRecordItemBean:String="",
    var upload:String="",
)
