package com.garvefen.result.data.response

import com.garvefen.mobi.sportstatemachine.data.SportUpload

/**
 * One uploaded session of the record list: the session as uploaded, its record id and the
 * machine data of its device.
 */
class SportRecordListResponse : SportUpload() {
    var id: Int = 0
    var machine_info: SportUpload.DeviceSportData = SportUpload.DeviceSportData()
}
