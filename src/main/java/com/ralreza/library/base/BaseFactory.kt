/*
 * Declares an empty factory type and a default implementation with no members.
 */
package com.ralreza.library.base

interface BaseFactory

class DefaultBaseFactory : BaseFactory
