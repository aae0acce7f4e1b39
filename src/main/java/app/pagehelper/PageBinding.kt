/*
 * Holds a RecyclerView and a mutable PageAdapter that starts as null.
 */
package app.pagehelper

import androidx.recyclerview.widget.RecyclerView
import com.ralveza.pagehelper.PageAdapter

class PageBinding(rv: RecyclerView) {
    val recyclerView: RecyclerView = rv
    var pageAdapter: PageAdapter? = null

}
