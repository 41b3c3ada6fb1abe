package com.jalmezo.sport.data.api.response

/**
 * Reply data of SportService.commonSettings, which nothing calls; nothing is read from it.
 */
class ScenesListBean
