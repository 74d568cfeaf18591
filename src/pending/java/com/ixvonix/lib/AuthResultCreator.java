/*
 * Rebuilds a zzw from a SafeParcel. The object header gives the end position; field headers are
 * then read up to that point, and ids 1, 2 and 3 create the user, additionalUserInfo and
 * credential that are passed to the zzw constructor.
 */
package com.ixvonix.lib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzu;
import com.google.firebase.auth.internal.zzw;
import com.google.firebase.auth.zzf;

public final class AuthResultCreator implements Parcelable.Creator<zzw> {
  @Override
  public final zzw createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    zzac user = null;
    zzu additionalUserInfo = null;
    zzf credential = null;
    // A field missing from the parcel stays null and reaches the constructor as null.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        user = SafeParcelReader.createParcelable(parcel, readHeader, zzac.CREATOR);
      } else if (fieldId == 2) {
        additionalUserInfo = SafeParcelReader.createParcelable(parcel, readHeader, zzu.CREATOR);
      } else if (fieldId != 3) {
        // Ids other than 1 to 3 are skipped, so a parcel carrying extra fields still reads.
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        credential = SafeParcelReader.createParcelable(parcel, readHeader, zzf.CREATOR);
      }
    }
    // Throws if reading stopped anywhere other than the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new zzw(user, additionalUserInfo, credential);
  }

  @Override
  public final zzw[] newArray(int i) {
    return new zzw[i];
  }
}
