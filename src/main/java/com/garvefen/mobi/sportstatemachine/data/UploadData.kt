package com.garvefen.mobi.sportstatemachine.data

/**
 * Bus event: a session record to send to the server. settle marks the record of a session that
 * has just been settled (STOP), as opposed to an unsent one re-sent at startup.
 */
data class UploadData(val uploadData: SportUpload, val settle: Boolean = false)
