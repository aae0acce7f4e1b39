package com.ralveza.commonadapter.base

/**
 * The single item a CommonAdapter list holds while it shows an empty placeholder instead of data.
 */
object EmptyItemBean
