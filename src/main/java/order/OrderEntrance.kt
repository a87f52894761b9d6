package order

/**
 * 订单入口: where the user opened the pay page, sent with the pay order.
 */
enum class OrderEntrance {
    NULL,
    HOME,
    MINE,
    NEW_PEOPLE_PROCESS;

    val value: String
        get() = name

    val orderEntrance: String
        get() = name
}
