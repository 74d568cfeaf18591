/*
 * Rebuilds a zzaj from a SafeParcel-format parcel. It reads the header to find where the object
 * ends, then reads each field by its id until that end, and builds the object from whatever was
 * found. newArray supplies the typed array that Parcelable needs.
 */
package com.ixvonix.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzaj;

import java.util.ArrayList;

/** Create an {@link zzaj} from parcel. */
public final class MultiFactorInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    String str2 = null;
    ArrayList arrayList = null;
    ArrayList arrayList2 = null;
    zzac multiFactorData = null;
    // Fields are matched by id, not position, so their order does not matter; an id seen twice
    // keeps the later value, and a missing one stays null.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        str = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 2) {
        str2 = SafeParcelReader.createString(parcel, readHeader);
      } else if (fieldId == 3) {
        arrayList = SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
      } else if (fieldId == 4) {
        arrayList2 = SafeParcelReader.createTypedList(parcel, readHeader, TotpMultiFactorInfo.CREATOR);
      } else if (fieldId == 5) {
        multiFactorData = SafeParcelReader.createParcelable(parcel, readHeader, zzac.CREATOR);
      } else {
        // Skipping unknown ids lets parcels with extra fields still be read.
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      }
    }
    // Throws if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzaj(str, str2, arrayList, arrayList2, multiFactorData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzaj[size];
  }
}
