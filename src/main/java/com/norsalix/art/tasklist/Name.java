/*
 * Holds one display string per language in sixteen nullable fields, each keyed by a two-letter
 * code for both Gson and LoganSquare, and picks the one to show for a requested language.
 * Instances start with every field null and are filled through the setters, which the JSON mapper
 * calls once per key. getForLanguage maps a code to a field and falls back first to english and
 * then to an empty string, so callers always get a non-null result. equals, hashCode and toString
 * cover all sixteen fields, so a Name behaves as a value.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class Name {
    @SerializedName("ar")
    @JsonField(name = {"ar"})
    @Nullable
    private String arabic;
    @SerializedName("cn")
    @JsonField(name = {"cn"})
    @Nullable
    private String simplifiedChinese;
    @SerializedName("de")
    @JsonField(name = {"de"})
    @Nullable
    private String german;
    @SerializedName("en")
    @JsonField(name = {"en"})
    @Nullable
    private String english;
    @SerializedName("es")
    @JsonField(name = {"es"})
    @Nullable
    private String spanish;
    @SerializedName("fr")
    @JsonField(name = {"fr"})
    @Nullable
    private String french;
    @SerializedName("hi")
    @JsonField(name = {"hi"})
    @Nullable
    private String hindi;
    @SerializedName("id")
    @JsonField(name = {"id"})
    @Nullable
    private String indonesian;
    @SerializedName("it")
    @JsonField(name = {"it"})
    @Nullable
    private String italian;
    @SerializedName("ja")
    @JsonField(name = {"ja"})
    @Nullable
    private String japanese;
    @SerializedName("ko")
    @JsonField(name = {"ko"})
    @Nullable
    private String korean;
    @SerializedName("pt")
    @JsonField(name = {"pt"})
    @Nullable
    private String portuguese;
    @SerializedName("ru")
    @JsonField(name = {"ru"})
    @Nullable
    private String russian;
    @SerializedName("th")
    @JsonField(name = {"th"})
    @Nullable
    private String thai;
    @SerializedName("vi")
    @JsonField(name = {"vi"})
    @Nullable
    private String vietnamese;
    @SerializedName("zh")
    @JsonField(name = {"zh"})
    @Nullable
    private String chinese;

    /**
     * Delegates with mask 65535; because 65535 & 1024 is 1024, which is non-zero, the english
     * argument is discarded and every field, english included, starts null.
     */
    public Name() {
        this(null, 65535);
    }

    /**
     * Only english can take a value from the arguments, and the other fifteen fields are set to
     * null whatever the mask holds. Example: Name("Paint", 0) leaves english as "Paint", while any
     * mask with bit 1024 set, such as 1024 or 65535, gives null.
     */
    public Name(String str, int u) {
        String str2;
        // bit 1024 of the mask makes english fall back to its default (null)
        str2 = ((u & 1024) != 0) ? null : str;
        this.arabic = null;
        this.german = null;
        this.spanish = null;
        this.french = null;
        this.hindi = null;
        this.italian = null;
        this.portuguese = null;
        this.russian = null;
        this.thai = null;
        this.simplifiedChinese = null;
        this.english = str2;
        this.chinese = null;
        this.vietnamese = null;
        this.indonesian = null;
        this.japanese = null;
        this.korean = null;
    }


    @Nullable
    public final String getArabic() {
        return this.arabic;
    }

    public final void setArabic(@Nullable String str) {
        this.arabic = str;
    }

    @Nullable
    public final String getChinese() {
        return this.chinese;
    }

    public final void setChinese(@Nullable String str) {
        this.chinese = str;
    }

    @Nullable
    public final String getGerman() {
        return this.german;
    }

    public final void setGerman(@Nullable String str) {
        this.german = str;
    }

    @Nullable
    public final String getEnglish() {
        return this.english;
    }

    public final void setEnglish(@Nullable String str) {
        this.english = str;
    }

    @Nullable
    public final String getSpanish() {
        return this.spanish;
    }

    public final void setSpanish(@Nullable String str) {
        this.spanish = str;
    }

    @Nullable
    public final String getFrench() {
        return this.french;
    }

    public final void setFrench(@Nullable String str) {
        this.french = str;
    }

    @Nullable
    public final String getHindi() {
        return this.hindi;
    }

    public final void setHindi(@Nullable String str) {
        this.hindi = str;
    }

    @Nullable
    public final String getIndonesian() {
        return this.indonesian;
    }

    public final void setIndonesian(@Nullable String str) {
        this.indonesian = str;
    }

    @Nullable
    public final String getItalian() {
        return this.italian;
    }

    public final void setItalian(@Nullable String str) {
        this.italian = str;
    }

    @Nullable
    public final String getJapanese() {
        return this.japanese;
    }

    public final void setJapanese(@Nullable String str) {
        this.japanese = str;
    }

    @Nullable
    public final String getKorean() {
        return this.korean;
    }

    public final void setKorean(@Nullable String str) {
        this.korean = str;
    }

    @Nullable
    public final String getPortuguese() {
        return this.portuguese;
    }

    public final void setPortuguese(@Nullable String str) {
        this.portuguese = str;
    }

    @Nullable
    public final String getRussian() {
        return this.russian;
    }

    public final void setRussian(@Nullable String str) {
        this.russian = str;
    }

    @Nullable
    public final String getSimplifiedChinese() {
        return this.simplifiedChinese;
    }

    public final void setSimplifiedChinese(@Nullable String str) {
        this.simplifiedChinese = str;
    }

    @Nullable
    public final String getThai() {
        return this.thai;
    }

    public final void setThai(@Nullable String str) {
        this.thai = str;
    }

    @Nullable
    public final String getVietnamese() {
        return this.vietnamese;
    }

    public final void setVietnamese(@Nullable String str) {
        this.vietnamese = str;
    }

    /**
     * Compares the code exactly and case-sensitively, so "FR" or "fr-CA" match no branch and, like
     * "en" or any other unlisted code, reach the final else, which reads english. Whichever field
     * is chosen, a null there is replaced by english, and a null english by "", so the result is
     * never null. Example: "fr" with french null and english "Paint" returns "Paint"; with english
     * also null it returns "".
     */
    @NotNull
    public final String getForLanguage(@NotNull String str) {
        String str2;
        String str3;
        if (Intrinsics.areEqual("ar", str)) {
            str3 = this.arabic;
        } else if (Intrinsics.areEqual("de", str)) {
            str3 = this.german;
        } else if (Intrinsics.areEqual("es", str)) {
            str3 = this.spanish;
        } else if (Intrinsics.areEqual("fr", str)) {
            str3 = this.french;
        } else if (Intrinsics.areEqual("hi", str)) {
            str3 = this.hindi;
        } else if (Intrinsics.areEqual("it", str)) {
            str3 = this.italian;
        } else if (Intrinsics.areEqual("pt", str)) {
            str3 = this.portuguese;
        } else if (Intrinsics.areEqual("ru", str)) {
            str3 = this.russian;
        } else if (Intrinsics.areEqual("th", str)) {
            str3 = this.thai;
        } else if (Intrinsics.areEqual(str, new Locale("zh", "cn").getLanguage())) {
            str3 = this.simplifiedChinese;
        } else if (Intrinsics.areEqual("zh", str)) {
            str3 = this.chinese;
        } else if (Intrinsics.areEqual("vi", str)) {
            str3 = this.vietnamese;
        } else if (Intrinsics.areEqual("id", str)) {
            str3 = this.indonesian;
        } else if (Intrinsics.areEqual("ja", str)) {
            str3 = this.japanese;
        } else if (Intrinsics.areEqual("ko", str)) {
            str3 = this.korean;
        } else {
            str3 = this.english;
        }
        // The assignment inside the condition reuses str3, so after this test str3 holds english
        // whenever the chosen field was null.
        if (str3 == null && (str3 = this.english) == null) {
            str2 = "";
        } else {
            str2 = str3;
        }
        return str2;
    }

    /**
     * Lists the fields in a different order from the JSON keys and uses the codes as labels; null
     * fields print as "null".
     */
    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Name(ar=");
        sb.append(this.arabic);
        sb.append(", de=");
        sb.append(this.german);
        sb.append(", es=");
        sb.append(this.spanish);
        sb.append(", fr=");
        sb.append(this.french);
        sb.append(", hi=");
        sb.append(this.hindi);
        sb.append(", it=");
        sb.append(this.italian);
        sb.append(", pt=");
        sb.append(this.portuguese);
        sb.append(", ru=");
        sb.append(this.russian);
        sb.append(", th=");
        sb.append(this.thai);
        sb.append(", cn=");
        sb.append(this.simplifiedChinese);
        sb.append(", en=");
        sb.append(this.english);
        sb.append(", zh=");
        sb.append(this.chinese);
        sb.append(", vi=");
        sb.append(this.vietnamese);
        sb.append(", id=");
        sb.append(this.indonesian);
        sb.append(", ja=");
        sb.append(this.japanese);
        sb.append(", ko=");
        sb.append(this.korean);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Intrinsics.areEqual treats null as equal only to null, so a field that is null on both sides
     * counts as a match. All sixteen fields must match for the result to be true.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Name)) {
            return false;
        }
        Name name = (Name) obj;
        if (!Intrinsics.areEqual(this.arabic, name.arabic) || !Intrinsics.areEqual(this.german, name.german) || !Intrinsics.areEqual(this.spanish, name.spanish) || !Intrinsics.areEqual(this.french, name.french) || !Intrinsics.areEqual(this.hindi, name.hindi) || !Intrinsics.areEqual(this.italian, name.italian) || !Intrinsics.areEqual(this.portuguese, name.portuguese) || !Intrinsics.areEqual(this.russian, name.russian) || !Intrinsics.areEqual(this.thai, name.thai) || !Intrinsics.areEqual(this.simplifiedChinese, name.simplifiedChinese) || !Intrinsics.areEqual(this.english, name.english) || !Intrinsics.areEqual(this.chinese, name.chinese) || !Intrinsics.areEqual(this.vietnamese, name.vietnamese) || !Intrinsics.areEqual(this.indonesian, name.indonesian) || !Intrinsics.areEqual(this.japanese, name.japanese) || !Intrinsics.areEqual(this.korean, name.korean)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same sixteen fields that equals compares, with each null counting as 0 and the
     * usual 31 multiplier, so equal instances get equal hashes; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int i;
        String str = this.arabic;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = i * 31;
        String str2 = this.german;
        int hashCode = (i3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.spanish;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.french;
        int hashCode3 = (hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.hindi;
        int hashCode4 = (hashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.italian;
        int hashCode5 = (hashCode4 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.portuguese;
        int hashCode6 = (hashCode5 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.russian;
        int hashCode7 = (hashCode6 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.thai;
        int hashCode8 = (hashCode7 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.simplifiedChinese;
        int hashCode9 = (hashCode8 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.english;
        int hashCode10 = (hashCode9 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.chinese;
        int hashCode11 = (hashCode10 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.vietnamese;
        int hashCode12 = (hashCode11 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.indonesian;
        int hashCode13 = (hashCode12 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.japanese;
        int hashCode14 = (hashCode13 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.korean;
        if (str16 != null) {
            i2 = str16.hashCode();
        }
        return hashCode14 + i2;
    }
}
