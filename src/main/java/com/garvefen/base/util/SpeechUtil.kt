/*
 * Wraps one TextToSpeech engine that reads text aloud in the app's resource locale. init builds
 * the engine on the application context from ActivityStack and must run before speak, because
 * until then every engine call is skipped by the null-safe operator. speak sets language, pitch
 * and rate on each call, then queues the text.
 */
package com.garvefen.base.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import app.util.ActivityStack
import java.util.Locale

object SpeechUtil : TextToSpeech.OnInitListener {
    private var textToSpeech: TextToSpeech? = null

    fun init() {
        textToSpeech = TextToSpeech(ActivityStack.getApp(), this)
    }

    fun speak(text: CharSequence, context: Context = ActivityStack.getApp()) {
        val appLocale = getAppLocale(context)
        // isAvailable is only logged; the decision below uses the result of setLanguage instead.
        val isAvailable = textToSpeech?.isLanguageAvailable(appLocale)
        Log.e("123", "local=$appLocale  isAvailable=$isAvailable  text=$text")
        // 设置朗读的语言
        var result = textToSpeech?.setLanguage(appLocale)
        // 设置音调，值越大声音越尖（女生），值越小则变成男声
        textToSpeech?.setPitch(1.0f)
        // 设置语速
        textToSpeech?.setSpeechRate(0.5f)
        // Before init, result is null, so the else branch runs but speak is skipped; QUEUE_FLUSH
        // drops anything still being read.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            // Language data is missing or the language is not supported.
        } else {
            // 开始朗读
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    override fun onInit(status: Int) {}

    /**
     * 获取APP当前语言(取自APP资源的配置,不一定是系统所选语言)
     */
    private fun getAppLocale(context: Context): Locale {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        // From API 24, the first entry of the locale list is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
    }
}
