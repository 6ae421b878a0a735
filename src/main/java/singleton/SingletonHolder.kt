/*
 * Exposes one eagerly created instance; @JvmField makes it a plain static field for Java.
 */
package singleton

class SingletonHolder private constructor() {

    companion object {

        @JvmField
        val instance = SingletonHolder()
    }
}
