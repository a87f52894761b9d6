package storage

/**
 * Current scan type and scan history.
 */
typealias KVFunUtils = store.HistoryStore
