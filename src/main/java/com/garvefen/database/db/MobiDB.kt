/*
 * Gives the app one AppDatabase, created by AppDatabase.database() on first access.
 */
package com.garvefen.database.db

object MobiDB {
    val database: AppDatabase by lazy {
        AppDatabase.database()
    }
}
