package app.process

import android.app.ActivityManager
import android.content.Context
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/**
 * Helper class for creating ProcessInfo objects
 */
object ProcessInfoHelper {
    
    /**
     * Creates a ProcessInfo object with the given parameters
     * @param processName Name of the process
     * @param pid Process ID
     * @param importance Importance level
     * @return ProcessInfo object
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): CrashlyticsReport.Session.Event.Application.ProcessInfo {
        // The default-process flag is always false here; use buildProcessInfo to set it.
        return buildProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
            defaultProcess = false
        )
    }
    
    /**
     * Creates a ProcessInfo object with the given parameters
     *
     * @param processName Name of the process
     * @param pid Process ID
     * @param importance Importance level
     * @param defaultProcess Whether this is the default process
     * @return ProcessInfo object
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        defaultProcess: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessInfo {
        return CrashlyticsReport.Session.Event.Application.ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(defaultProcess)
            .build()
    }
    
    /**
     * Returns a list of all running processes for the current app
     */
    fun getRunningProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessInfo> {
        // The app's default process name; a running process with this exact name is flagged as the
        // default process.
        val packageName = context.applicationInfo.processName
        val uid = context.applicationInfo.uid
        
        // A safe cast, so a missing ActivityManager yields an empty list instead of throwing.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
        
        // Only processes sharing this app's uid are kept, and null entries from the platform list
        // are dropped first.
        return runningProcesses
            .filterNotNull()
            .filter { processInfo -> processInfo.uid == uid }
            .map { processInfo ->
                buildProcessInfo(
                    processName = processInfo.processName,
                    pid = processInfo.pid,
                    importance = processInfo.importance,
                    defaultProcess = processInfo.processName == packageName
                )
            }
    }
    
    /**
     * Returns the process info of the current process
     */
    fun getCurrentProcessInfo(context: Context): CrashlyticsReport.Session.Event.Application.ProcessInfo {
        val pid = android.os.Process.myPid()
        
        // Try to find the process in the list of running processes
        val runningProcess = getRunningProcesses(context).find { it.pid == pid }
        
        // If the current pid is not listed, importance falls back to 0 and the default-process
        // flag is false.
        return runningProcess ?: buildProcessInfo(
            processName = getCurrentProcessName(),
            pid = pid,
            importance = 0, // Default importance
            defaultProcess = false
        )
    }
    
    /**
     * Gets the name of the currently running process
     */
    private fun getCurrentProcessName(): String {
        // myProcessName needs API 33 and getProcessName needs API 28; older releases get an empty
        // name.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            android.os.Process.myProcessName()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.app.Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}
