// Stand-in for com.dynatrace.android.agent.conf.Configuration (Dynatrace OneAgent for Android, not served): the agent's start settings.
package com.dynatrace.android.agent.conf;

public final class Configuration {
    public final String appId;
    public final String beaconUrl;
    public final boolean userOptIn;
    public final boolean crashReporting;
    public final boolean activityMonitoring;
    public final boolean startupLoadBalancing;

    Configuration(String appId, String beaconUrl, boolean userOptIn, boolean crashReporting,
            boolean activityMonitoring, boolean startupLoadBalancing) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
        this.userOptIn = userOptIn;
        this.crashReporting = crashReporting;
        this.activityMonitoring = activityMonitoring;
        this.startupLoadBalancing = startupLoadBalancing;
    }
}
