/*
 * Holds a purchase item as a count, an int type code and a makePurchase flag, and is Parcelable. A
 * parcel carries only the count and a name string for the type. Reading one back parses that name
 * into the type code and sets makePurchase to true. equals and hashCode both use all three fields,
 * so equal objects hash alike.
 */
package com.norsalix.art.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.StringBuilders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Merchandise implements Parcelable {
    public final int count;
    @NotNull
    public final int type;
    public final boolean makePurchase;
    @NotNull
    public static final Parcelable.Creator<Merchandise> CREATOR = new Parcelable.Creator<Merchandise>() {
        @Override
        public Merchandise createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            int count = source.readInt();
            String typeName = source.readString();
            Intrinsics.checkNotNull(typeName);
            int type = LogUtil.parseFrequency(typeName);
            return new Merchandise(count, type, true);
        }

        @Override
        public Merchandise[] newArray(int size) {
            // Returns an array of size null slots, as Parcelable.Creator requires.
            return new Merchandise[size];
        }
    };

    public Merchandise(int count, @NotNull int type, boolean makePurchase) {
        StringBuilders.checkNotNullWithMessage(type, "type");
        this.count = count;
        this.type = type;
        this.makePurchase = makePurchase;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix over count, type and the flag; for example, count 2 gives (62
        // + hashCodeOf(type)) * 31, plus 1 when makePurchase is true.
        int hash = Integer.hashCode(this.count) * 31;
        int combined = (hash + BundleFactory.hashCodeOf(this.type)) * 31;
        int purchaseFlag = this.makePurchase ? 1 : 0;
        // The conditional yields the same 0 or 1 as purchaseFlag.
        return combined + (purchaseFlag != 0 ? 1 : purchaseFlag);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = FileUtils.newStringBuilder("Merchandise(count=").append(this.count).append(", type=");
        return LogUtils.appendBoolAndChar(builder.append(LogUtil.typeName(this.type)).append(", makePurchase="), this.makePurchase, ')');
    }


    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.count);
        // The type is written as a name from typeNameStrict rather than as its int code;
        // createFromParcel turns that name back into a code with parseFrequency.
        dest.writeString(LogUtil.typeNameStrict(this.type));
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Merchandise)) {
            return false;
        }
        Merchandise merchandise = (Merchandise) other;
        if (this.count != merchandise.count) {
            return false;
        }
        if (this.type != merchandise.type) {
            return false;
        }
        return this.makePurchase == merchandise.makePurchase;
    }

}
