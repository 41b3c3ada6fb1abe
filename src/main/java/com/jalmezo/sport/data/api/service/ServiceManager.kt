/*
 * Wraps a SportService instance so it can be passed around as one value.
 */
package com.jalmezo.sport.data.api.service

data class ServiceManager(
    val apiService: SportService,
)
