package tracker

/**
 * 订单入口
 */
typealias TrackerEntranceEnum = order.OrderEntrance
