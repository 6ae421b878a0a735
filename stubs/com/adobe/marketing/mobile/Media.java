// Stand-in for com.adobe.marketing.mobile.Media (Adobe Experience Platform Mobile SDK, not served): its tracker
// logs the sessions it is given; there is no media analytics server here.
package com.adobe.marketing.mobile;

import java.util.HashMap;

public class Media {
    public static final Class<? extends Extension> EXTENSION = MediaExtension.class;

    private Media() {
    }

    public enum MediaType {
        Audio,
        Video
    }

    public static MediaTracker createTracker() {
        // The tracker returned here only logs each call through MobileCore.log, seen only at DEBUG
        // or VERBOSE; the SDK's tracker reports the session to Adobe Media Analytics.
        return new MediaTracker() {
            @Override
            public void trackSessionStart(final java.util.Map<String, Object> mediaInfo,
                    final java.util.Map<String, String> contextData) {
                MobileCore.log("Media.trackSessionStart " + mediaInfo + " " + contextData);
            }

            @Override
            public void trackComplete() {
                MobileCore.log("Media.trackComplete");
            }

            @Override
            public void trackSessionEnd() {
                MobileCore.log("Media.trackSessionEnd");
            }
        };
    }

    public static HashMap<String, Object> createMediaObject(final String name, final String id, final double length,
            final String streamType, final MediaType mediaType) {
        HashMap<String, Object> mediaObject = new HashMap<>();
        mediaObject.put("media.name", name);
        mediaObject.put("media.id", id);
        mediaObject.put("media.length", length);
        mediaObject.put("media.streamtype", streamType);
        mediaObject.put("media.type", mediaType == MediaType.Video ? "video" : "audio");
        return mediaObject;
    }

    private static final class MediaExtension extends Extension {
    }
}
