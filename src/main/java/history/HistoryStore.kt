package history

/**
 * Current scan type and scan history.
 */
typealias HistoryStore = store.HistoryStore
