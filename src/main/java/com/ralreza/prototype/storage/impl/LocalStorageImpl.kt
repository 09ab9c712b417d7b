/*
 * Implements LocalStorage with a Context and no methods of its own.
 */
package com.ralreza.prototype.storage.impl

import android.content.Context
import com.ralreza.prototype.storage.LocalStorage

class LocalStorageImpl(private val context: Context) : LocalStorage
