/*
 * Refreshes the saved tokens for the splash screen and signals completion through refreshToken.
 */
package com.garvefen.user.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garvefen.base.ext.launch
import com.garvefen.user.data.repository.AppRepository
import com.jalmezo.base.ext.getPreference

class WelcomeViewModel (private val repository: AppRepository): ViewModel(){

    private val _refreshToken = MutableLiveData<Boolean>()

    val refreshToken: LiveData<Boolean>
        get() = _refreshToken

    fun refreshTokenSync() {
        launch {
            // Tokens are saved only when data is non-null, but true is posted either way, so the
            // splash still moves on.
            repository.refreshTokenSync().data?.let { token ->
                getPreference().setAccessToken(token.access_token)
                getPreference().setRefreshToken(token.refresh_token)
            }
            _refreshToken.postValue(true)
        }
    }
}
