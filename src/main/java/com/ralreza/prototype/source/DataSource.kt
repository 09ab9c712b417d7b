/*
 * Gives NetModel's request method its own injectable type.
 */
package com.ralreza.prototype.source

import com.ralreza.prototype.network.NetModel

interface DataSource : NetModel
