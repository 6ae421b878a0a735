/*
 * An interceptor reads the current request from the Chain and produces a result, possibly by
 * passing a request on through Chain.intercept.
 */
package inflater

interface Interceptor2 {
    fun intercept(chain: Chain): InflateResult
    interface Chain {
        fun intercept(request: InflateRequest): InflateResult
        fun request(): InflateRequest
    }
}
