package app.loadmore.view

/**
 * The footer view used when no other is set.
 */
class DefaultLoadMoreView : LoadMoreView()
