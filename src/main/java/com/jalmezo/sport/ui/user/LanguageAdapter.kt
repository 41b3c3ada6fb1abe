/*
 * Shows each LanguageBean row in the language_item layout with its name, and highlights the row
 * whose language code matches the saved language. The saved code comes from LocaleHelper's shared
 * cache or preferences, and it is read only once for each adapter.
 */
package com.jalmezo.sport.ui.user

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.LanguageBean
import app.settings.LocaleHelper

class LanguageAdapter(context : Context) : BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.language_item) {

    // Cached language if set, otherwise the stored "locale_language" preference (default "zh")
    private val savedLanguage by lazy {
        if (!LocaleHelper.cachedLanguage.isNullOrEmpty()) {
            LocaleHelper.cachedLanguage
        } else {
            // Fills the shared LocaleHelper.prefs on first need so later reads reuse it.
            if (LocaleHelper.prefs == null) {
                LocaleHelper.prefs = context.getSharedPreferences("locale_language", Context.MODE_PRIVATE)
            }
            LocaleHelper.prefs!!.getString("locale_language", "zh")
        }
    }

    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        val tv_language = holder.getView<TextView>(R.id.tv_language)
        val iv_selected = holder.getView<ImageView>(R.id.iv_selected)
        tv_language.text = item.languageName
        // Only an exact match highlights a row: a saved "zh" marks item.language "zh" but not
        // "zh-CN".
        if (!savedLanguage.isNullOrEmpty() && savedLanguage == item.language) {
            tv_language.setTextColor(Color.BLACK)
           iv_selected.visible()
        } else {
            tv_language.setTextColor(ContextCompat.getColor(context, R.color.black_03))
            iv_selected.gone()
        }
    }
}
