package com.jalmezo.sport.data.api.response

/**
 * The data items of the session's data panel. Only the type is here: SportViewModel keeps a list
 * of them; the items and their labels belong to the session's data panel (SportDataView).
 */
enum class SportDataModelEnum
