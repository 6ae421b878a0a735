// Stand-in for com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder (Dynatrace OneAgent for Android, not served).
package com.dynatrace.android.agent.conf;

public class DynatraceConfigurationBuilder {
    private final String appId;
    private final String beaconUrl;
    private boolean userOptIn;
    /**
     * Crash reporting and activity monitoring start off in this stub, while Dynatrace's own
     * builder has both on unless told otherwise.
     */
    private boolean crashReporting;
    private boolean activityMonitoring;
    private boolean startupLoadBalancing;

    public DynatraceConfigurationBuilder(String appId, String beaconUrl) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean userOptIn) {
        this.userOptIn = userOptIn;
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        return this;
    }

    public DynatraceConfigurationBuilder withActivityMonitoring(boolean activityMonitoring) {
        this.activityMonitoring = activityMonitoring;
        return this;
    }

    public DynatraceConfigurationBuilder withStartupLoadBalancing(boolean startupLoadBalancing) {
        this.startupLoadBalancing = startupLoadBalancing;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(appId, beaconUrl, userOptIn, crashReporting, activityMonitoring,
                startupLoadBalancing);
    }
}
