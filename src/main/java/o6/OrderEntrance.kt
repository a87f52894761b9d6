package o6

/**
 * 订单入口
 */
typealias OrderEntrance = order.OrderEntrance
