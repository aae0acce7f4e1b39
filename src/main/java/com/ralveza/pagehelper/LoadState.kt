/*
 * Closed set of loading states: idle, loading, or finished with a flag.
 */
package com.ralveza.pagehelper

sealed class LoadState {
    object Idle : LoadState()
    class Loading protected constructor() : LoadState()
    class Finished(val enabled: Boolean = false) : LoadState()
}
