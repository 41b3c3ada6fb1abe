/*
 * Forwards the failure's message, which may be null, to errorMessage for the create-room launch.
 */
package com.jalmezo.sport.ui.vm

class CreateRoomErrorHandler(
    private val viewModel: CompetitionViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorMessage.postValue(throwable.message)
    }
}
