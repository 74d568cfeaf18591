package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One banner of the home screen. type -1 is the built-in default banner, type 16 an event banner
 * whose eventId decides whether it may show; index orders the banners.
 */
@JsonObject
public class BannerInfo {
    @JsonField(name = {"target"})
    public String target;
    @JsonField(name = {"id"})
    public String id;
    @JsonField(name = {"type"})
    public int type;
    @JsonField(name = {"image_url"})
    public String imageUrl;
    @JsonField(name = {"event_id"})
    public String eventId;
    @JsonField(name = {"gif_url"})
    public String gifUrl;
    @JsonField(name = {"index"})
    public int index;
    @JsonField(name = {"content"})
    public String content;
    @JsonField(name = {"action"})
    public String action;
    @JsonField(name = {"action_param"})
    public String actionParam;
    /**
     * This is a nested object. It is null when the key is missing or the value is not an object.
     */
    @JsonField(name = {"theme"})
    public BannerInfoTheme theme;

    /**
     * Mappers build an instance through this no-argument constructor and then fill the public
     * fields.
     */
    public BannerInfo() {
    }

    /**
     * The last argument is the callers' mask of arguments left at their defaults; a defaulted
     * argument is kept as passed (null or empty).
     */
    public BannerInfo(String target, String id, int type, String imageUrl, String eventId, String gifUrl,
                      int index, String content, int defaultsMask) {
        // defaultsMask is never read, so each argument is stored exactly as passed. action,
        // actionParam and theme are not set here and stay null.
        this.target = target;
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.eventId = eventId;
        this.gifUrl = gifUrl;
        this.index = index;
        this.content = content;
    }
}
