package com.jalmezo.sport.data.api.request

/**
 * Items per page of the list requests (PageInfoKt's value, for Kotlin callers).
 */
val PAGE_SIZE: Int get() = PageInfoKt.getPAGE_SIZE()
