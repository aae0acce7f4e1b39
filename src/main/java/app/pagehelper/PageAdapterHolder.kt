/*
 * Wraps a PageAdapter in AdapterWrapper while keeping a typed reference to it.
 */
package app.pagehelper

import adapter.AdapterWrapper
import com.ralveza.pagehelper.PageAdapter

class PageAdapterHolder(val pageAdapter: PageAdapter) : AdapterWrapper(pageAdapter)
