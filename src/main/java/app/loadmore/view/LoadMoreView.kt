package app.loadmore.view

/**
 * The footer view shown by a LoadMoreHelper for its load state.
 */
abstract class LoadMoreView
