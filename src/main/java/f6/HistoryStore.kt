package f6

/**
 * Current scan type and scan history.
 */
typealias HistoryStore = store.HistoryStore
