package com.umeng.socialize

import android.content.Context

/**
 * Stand-in for the share SDK's entry point, which no registry serves: only the get() that AppModule calls.
 */
class UMShareAPI private constructor() {
    companion object {
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
