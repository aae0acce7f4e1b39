/*
 * A PageSource whose load input is typed Unit, carrying no extra data.
 */
package com.ralveza.pagehelper

import app.pagehelper.LoadListProvider

abstract class SimplePageSource<Key, Value : LoadListProvider> : PageSource<Key, Unit, Value>()
