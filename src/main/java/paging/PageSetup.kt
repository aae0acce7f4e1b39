package paging

import androidx.recyclerview.widget.RecyclerView
import com.ralveza.pagehelper.PageAdapter

/**
 * The receiver of a paged list's setup: its RecyclerView and the PageAdapter made for it.
 */
class PageSetup(val recyclerView: RecyclerView) {
    lateinit var mAdapter: PageAdapter
}
