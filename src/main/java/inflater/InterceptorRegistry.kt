/*
 * A process-wide holder for interceptors, which is null until setInterceptors first runs.
 */
package inflater

object InterceptorRegistry {
    var interceptors: List<Interceptor2>? = null
        private set

    @JvmStatic
    fun setInterceptors(vararg interceptors: Interceptor2) {
        // Each call replaces the whole list with a copy of the varargs, and calling with no
        // arguments leaves an empty list rather than null.
        this.interceptors = interceptors.toList()
    }
}
