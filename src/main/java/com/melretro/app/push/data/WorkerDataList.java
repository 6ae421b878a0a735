package com.melretro.app.push.data;

import java.util.List;

/**
 * Wrapper around a list of {@link WorkerData} entries.
 */
public class WorkerDataList {
    private List<WorkerData> workerDataList;

    /**
     * Constructor.
     *
     * @param workerDataList the list to transport.
     */
    public WorkerDataList(List<WorkerData> workerDataList) {
        // The list is stored as given, not copied. The getter returns that same list, so changes
        // are shared with the caller.
        this.workerDataList = workerDataList;
    }

    /**
     * Getter.
     *
     * @return the data list.
     */
    public List<WorkerData> getWorkerDataList() {
        return workerDataList;
    }
}
