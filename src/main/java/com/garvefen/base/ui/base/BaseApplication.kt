package com.garvefen.base.ui.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * Application base: keeps the instance and sets up the program's libraries at start.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        ARouter.init(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun instance(): BaseApplication = instance
    }
}
