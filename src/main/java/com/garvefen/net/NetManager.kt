package com.garvefen.net

import com.garvefen.net.bean.BaseBean
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit of one server: JSON through Gson (a null string reads as ""), Rx and suspend
 * calls, and the handler's NetInterceptor on every call.
 */
object NetManager {

    fun getRetrofit(baseUrl: String, handler: RequestHandler?): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(NetInterceptor(handler))
            .build()
        val gson = GsonBuilder()
            .registerTypeAdapter(String::class.java, StringNullAdapter())
            .create()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(EnvelopeConverterFactory(GsonConverterFactory.create(gson)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * A reply read as a BaseBean whose status is not success fails the call with HttpException
     * (its message is the server's).
     */
    private class EnvelopeConverterFactory(private val gson: GsonConverterFactory) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            val delegate = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
            if (getRawType(type) != BaseBean::class.java) return delegate
            return Converter<ResponseBody, Any?> { body ->
                @Suppress("UNCHECKED_CAST")
                val bean = delegate.convert(body) as BaseBean<Any>
                if (!bean.isSuccess()) throw HttpException(bean)
                bean
            }
        }

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
