package com.melretro.app.push.data;

/** One unit of work data carried by a {@link WorkerDataList}. */
public class WorkerData {
}
