/*
 * ViewModel that loads the message list and IM credentials from MessageService inside launch
 * blocks and posts each result into a StateLiveData, which observers read through the matching
 * read-only LiveData property.
 */
package com.garvefen.message.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garvefen.base.ext.launch
import com.garvefen.base.ui.base.StateLiveData
import com.garvefen.message.data.request.MessageListRequest
import com.garvefen.message.data.response.ImTokenResponse
import com.garvefen.message.data.response.MessageResponse

class MessageModel(
    private val messageService: MessageService
) : ViewModel() {

    val _messageList = StateLiveData<List<MessageResponse>>()
    val messageList: LiveData<List<MessageResponse>> get() = _messageList
    val _token = StateLiveData<ImTokenResponse>()
    val token: LiveData<ImTokenResponse> get() = _token


    /**
     * The page number goes into MessageListRequest, whose num defaults to 100, and only data.list
     * from the wrapped response is posted.
     */
    fun fetchMessageList(page: Int) {
        launch {
            val messageList = messageService.messageList(MessageListRequest(page))
            _messageList.postValueAndSuccess(messageList.data.list)
        }
    }

    /**
     * imToken is called with no arguments, so its default Request() body is sent.
     */
    fun fetchToken(){
        launch {
            val imToken =  messageService.imToken()
            _token.postValueAndSuccess(imToken.data)
        }
    }
}
