/*
 * Callback interface that receives a progress value as a Float.
 */
package app.listener

interface ProgressListener {
    fun onProgress(progress: Float)
}
