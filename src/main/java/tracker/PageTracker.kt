package tracker

/** The same tracker the browser module names tracking.PageTracker. */
typealias PageTracker = tracking.PageTracker
