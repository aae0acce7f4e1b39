/*
 * A mutable shared default footer view, which each LoadMoreHelper reads when it is constructed.
 */
package app.loadmore

import app.loadmore.view.DefaultLoadMoreView
import app.loadmore.view.LoadMoreView

object LoadMoreDefaults {

    var defaultView: LoadMoreView = DefaultLoadMoreView()
}
