package l6

typealias ApiClient = network.ApiClient
