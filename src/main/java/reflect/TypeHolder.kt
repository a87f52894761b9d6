package reflect

/**
 * Gson's TypeToken: `object : TypeHolder<List<X>>() {}.type` gives the full generic type.
 */
typealias TypeHolder<T> = com.google.gson.reflect.TypeToken<T>
