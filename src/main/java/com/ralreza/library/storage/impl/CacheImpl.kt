/*
 * Implements Cache from a Context and an int mode, adding no methods.
 */
package com.ralreza.library.storage.impl

import android.content.Context
import com.ralreza.library.storage.Cache

class CacheImpl(private val context: Context, private val mode: Int) : Cache
