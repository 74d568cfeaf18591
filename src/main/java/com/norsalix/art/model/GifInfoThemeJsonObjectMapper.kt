package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

import java.io.IOException

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
class `GifInfoTheme$$JsonObjectMapper` : JsonMapper<GifInfoTheme>() {
    /**
     * Returns null when the current token is not an object start, after skipping that value.
     * Unknown keys are ignored and later duplicates overwrite earlier ones.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: n22): GifInfoTheme? {
        val theme = GifInfoTheme()
        // A parser that has not yet advanced has no current token, so it is moved once before the
        // object check.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        // Each pass reads a key, moves to its value, stores it, then skips any unread children so
        // the next advance lands on the next key.
        while (jsonParser.h0() != d32.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(theme, fieldName, jsonParser)
            jsonParser.j0()
        }
        return theme
    }

    /**
     * Matches by exact key string, so a key that differs only in case is ignored. Integer keys are
     * read with Q and text keys with d0.
     */
    @Throws(IOException::class)
    override fun parseField(theme: GifInfoTheme, fieldName: String?, parser: n22) {
        if (FIELD_ADULT == fieldName) {
            theme.adult = parser.Q()
        } else if (FIELD_BANNER_IMG1 == fieldName) {
            theme.bannerImg1 = parser.d0()
        } else if (FIELD_BANNER_IMG2 == fieldName) {
            theme.bannerImg2 = parser.d0()
        } else if (FIELD_BG_COLOR == fieldName) {
            theme.bgColor = parser.d0()
        } else if (FIELD_BRIEF == fieldName) {
            theme.brief = parser.d0()
        } else if (FIELD_DESCRIPTION == fieldName) {
            theme.description = parser.d0()
        } else if (FIELD_ID == fieldName) {
            theme.id = parser.d0()
        } else if (FIELD_MODULE_KEY == fieldName) {
            // The JSON key parent_key maps to moduleKey, the only nullable field, which stays null
            // when the key is absent.
            theme.moduleKey = parser.d0()
        } else if (FIELD_ORI_LAYOUT == fieldName) {
            theme.oriLayout = parser.Q()
        } else if (FIELD_SWAP_URL == fieldName) {
            theme.swapUrl = parser.d0()
        } else if (FIELD_THEME_TYPE == fieldName) {
            theme.themeType = parser.Q()
        } else if (FIELD_TITLE == fieldName) {
            theme.title = parser.d0()
        }
    }

    private val FIELD_ADULT = "adult"

    private val FIELD_BANNER_IMG1 = "banner_img"

    private val FIELD_BANNER_IMG2 = "banner_img2"

    private val FIELD_BG_COLOR = "bg_color"

    private val FIELD_BRIEF = "brief"

    private val FIELD_DESCRIPTION = "description"

    private val FIELD_ID = "id"

    private val FIELD_MODULE_KEY = "parent_key"

    private val FIELD_ORI_LAYOUT = "ori_layout"

    private val FIELD_SWAP_URL = "swap_url"

    private val FIELD_THEME_TYPE = "theme_type"

    private val FIELD_TITLE = "title"


    /**
     * Keys are written in alphabetical order, matching the branch order in parseField. Integer
     * fields are always written; text fields are written only when not null.
     */
    @Throws(IOException::class)
    override fun serialize(theme: GifInfoTheme, generator: x12, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        generator.J(theme.adult, FIELD_ADULT)
        // Only moduleKey can hold null, so these checks skip nothing for the non-null text fields.
        if (theme.bannerImg1 != null) {
            generator.d0(FIELD_BANNER_IMG1, theme.bannerImg1)
        }
        if (theme.bannerImg2 != null) {
            generator.d0(FIELD_BANNER_IMG2, theme.bannerImg2)
        }
        if (theme.bgColor != null) {
            generator.d0(FIELD_BG_COLOR, theme.bgColor)
        }
        if (theme.brief != null) {
            generator.d0(FIELD_BRIEF, theme.brief)
        }
        if (theme.description != null) {
            generator.d0(FIELD_DESCRIPTION, theme.description)
        }
        if (theme.id != null) {
            generator.d0(FIELD_ID, theme.id)
        }
        if (theme.moduleKey != null) {
            generator.d0(FIELD_MODULE_KEY, theme.moduleKey)
        }
        generator.J(theme.oriLayout, FIELD_ORI_LAYOUT)
        if (theme.swapUrl != null) {
            generator.d0(FIELD_SWAP_URL, theme.swapUrl)
        }
        generator.J(theme.themeType, FIELD_THEME_TYPE)
        if (theme.title != null) {
            generator.d0(FIELD_TITLE, theme.title)
        }
        if (writeStartAndEnd) {
            generator.s()
        }
    }

}
