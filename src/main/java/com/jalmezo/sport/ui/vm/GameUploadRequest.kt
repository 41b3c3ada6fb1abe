/*
 * Calls the service's gameUpload, then posts true; a throw skips the post.
 */
package com.jalmezo.sport.ui.vm

import com.jalmezo.sport.data.api.request.GamePlayUpload

class GameUploadRequest(private val model: SportViewModel, private val request: GamePlayUpload) {
    suspend fun run() {
        model.sportService.gameUpload(request);
        model.gameUploadSuccess.postValue(true);
    }
}
