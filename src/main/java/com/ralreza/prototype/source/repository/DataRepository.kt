/*
 * Declares an empty repository type.
 */
package com.ralreza.prototype.source.repository

interface DataRepository
