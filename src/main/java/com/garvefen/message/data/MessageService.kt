/*
 * Retrofit interface for the message endpoints: friends returns an RxJava Observable, while the
 * other three are suspend functions called from coroutines, and every payload arrives wrapped in
 * Response.
 */
package com.garvefen.message.data

import com.garvefen.message.data.request.FriendsRequest
import com.garvefen.message.data.request.MessageListRequest
import com.garvefen.message.data.request.OnlineCheckRequest
import com.garvefen.message.data.response.FriendResponse
import com.garvefen.message.data.response.ImTokenResponse
import com.garvefen.message.data.response.MessageResponse
import com.garvefen.net.bean.BaseList
import com.garvefen.net.bean.Request
import com.garvefen.net.bean.Response
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageService {

    /**
     * An absolute URL here makes Retrofit bypass the configured base URL for this call, while the
     * relative paths below resolve against it.
     */
    @POST("https://api.company.example/friends")
    fun friends(@Body request: FriendsRequest): Observable<Response<List<FriendResponse>>>

    @POST("easemodim/message_list/")
    suspend fun messageList(@Body request: MessageListRequest): Response<BaseList<List<MessageResponse>>>

    @POST("online_check")
    suspend fun onlineCheck(@Body request: OnlineCheckRequest): Response<HashMap<String,Boolean>>

    /**
     * The default Request() lets callers such as fetchToken omit the body.
     */
    @POST("kronus/easemob_im_user/")
    suspend fun imToken(@Body request: Request = Request()): Response<ImTokenResponse>
}
