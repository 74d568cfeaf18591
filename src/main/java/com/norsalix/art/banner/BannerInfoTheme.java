package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Theme attached to a banner: the share action passes these values on.
 */
@JsonObject
public class BannerInfoTheme {
    /**
     * Each field is null when its key is missing or its value is JSON null.
     */
    @JsonField(name = {"theme_id"})
    public String themeId;
    @JsonField(name = {"title"})
    public String title;
    @JsonField(name = {"image_url"})
    public String imageUrl;
    @JsonField(name = {"primary_color"})
    public String primaryColor;
    @JsonField(name = {"secondary_color"})
    public String secondaryColor;
}
