package network

/**
 * The same Retrofit client as RetrofitClient, under the name the app_real view models use.
 */
object ApiClient {
    fun <T> create(service: Class<T>): T = RetrofitClient.getInstance(service)
}
