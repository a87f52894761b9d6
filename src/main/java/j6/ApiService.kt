package j6

typealias ApiService = api.ApiService
