/*
 * Keeps a Context as its only state and declares no methods.
 */
package com.ralreza.library.net

import android.content.Context

class Network(private val context: Context)
