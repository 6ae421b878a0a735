// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport (Firebase Crashlytics, not
// served): only its ProcessInfo value, with the builder the code uses.
package com.google.firebase.crashlytics.internal.model;

import androidx.annotation.NonNull;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public static final class ProcessInfo {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessInfo(String processName, int pid, int importance, boolean defaultProcess) {
                        this.processName = processName;
                        this.pid = pid;
                        this.importance = importance;
                        this.defaultProcess = defaultProcess;
                    }

                    @NonNull
                    public static Builder builder() {
                        return new Builder();
                    }

                    @NonNull
                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        @NonNull
                        public Builder setProcessName(@NonNull String processName) {
                            this.processName = processName;
                            return this;
                        }

                        @NonNull
                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        @NonNull
                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        @NonNull
                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        @NonNull
                        public ProcessInfo build() {
                            // Only the name is checked here. If pid, importance or defaultProcess
                            // is never set, it falls back to 0, 0 or false. The real generated
                            // builder throws IllegalStateException for any of the four left unset.
                            if (processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessInfo(processName, pid, importance, defaultProcess);
                        }
                    }
                }
            }
        }
    }
}
