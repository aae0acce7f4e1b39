/*
 * Closed set of load origins; only a default singleton exists.
 */
package com.ralveza.pagehelper

sealed class LoadSource {
    object LoadSourceDefault : LoadSource()
}
