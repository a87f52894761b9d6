package feature

/**
 * Current scan type and scan history.
 */
typealias HistoryStore = store.HistoryStore
