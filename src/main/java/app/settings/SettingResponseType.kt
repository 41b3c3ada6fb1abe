/*
 * Gives Gson the full generic type needed to parse a SettingResponse.
 */
package app.settings

import com.google.gson.reflect.TypeToken
import com.jalmezo.base.data.response.SettingResponse

class SettingResponseType : TypeToken<SettingResponse>()
