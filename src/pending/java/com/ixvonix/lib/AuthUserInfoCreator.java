/*
 * Builds a zzf from a Parcel written in the SafeParcelable format. The object header is validated
 * first to learn where the object ends, then fields are read by id until that position: ids 1–3
 * and 5–7 are strings, id 4 is a nested zzags, and any other id is skipped. A field absent from
 * the parcel stays null.
 */
package com.ixvonix.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.firebase.auth.zzf;

public final class AuthUserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzf[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below reads up to it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        zzags nested = null;
        String fifthValue = null;
        String sixthValue = null;
        String seventhValue = null;
        while (parcel.dataPosition() < end) {
            // Each header holds the field id and its size; the id picks the branch below.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    thirdValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    nested = SafeParcelReader.createParcelable(parcel, header, zzags.CREATOR);
                    break;
                case 5:
                    fifthValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    sixthValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    seventhValue = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // The unknown field is skipped by its size, so the position lands on the next
                    // field's header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws a parse exception unless reading stopped exactly at the end position, which
        // rejects malformed parcels.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 1 through 7.
        zzf result = new zzf(firstValue, secondValue, thirdValue, nested, fifthValue, sixthValue, seventhValue);
        return result;
    }
}
