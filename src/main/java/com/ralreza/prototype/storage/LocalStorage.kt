/*
 * Declares an empty local storage type for injection.
 */
package com.ralreza.prototype.storage

interface LocalStorage
