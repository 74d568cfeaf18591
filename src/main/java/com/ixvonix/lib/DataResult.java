/*
 * Holds an error code, an optional message and optional data in final fields, with equals,
 * hashCode and toString built from all three. Its constructor takes a mask that can force the
 * message or the data to null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result holding an error code, an optional error message and optional data.
 */
public final class DataResult<T> {

  public final int errorCode;

  @Nullable
  public final String errorMsg;

  @Nullable
  public final T data;

  /**
   * Bit 2 of defaultsMask discards errorMsg and bit 4 discards data, storing null in their place;
   * other bits are ignored, so a mask of 6 yields null for both whatever was passed. data is cast
   * to T unchecked, so a wrong type only fails where a caller reads it as T.
   */
  public DataResult(int errorCode, String errorMsg, Object data, int defaultsMask) {
    errorMsg = (defaultsMask & 2) != 0 ? null : errorMsg;
    data = (defaultsMask & 4) != 0 ? null : data;

    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
    this.data = (T) data;
  }

  public DataResult() {
    throw null;
  }

  @NotNull
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("DataResult(errorCode=");
    sb.append(errorCode);
    sb.append(", errorMsg=");
    sb.append(errorMsg);
    sb.append(", data=");
    sb.append(data);
    sb.append(')');
    return sb.toString();
  }

  @Override // java.lang.Object
  public int hashCode() {
    // Combines the fields as ((code*31 + msgHash)*31 + dataHash), with null fields adding 0; code
    // 1 with no message and no data gives (1*31+0)*31+0 = 961.
    int result = Integer.hashCode(this.errorCode);
    String errorMsg = this.errorMsg;
    int dataHash = 0;
    int hashCode;
    if (errorMsg == null) {
      hashCode = 0;
    } else {
      hashCode = errorMsg.hashCode();
    }
    int partialHash = ((result * 31) + hashCode) * 31;
    T t = this.data;
    if (t != null) {
      dataHash = t.hashCode();
    }
    return partialHash + dataHash;
  }

  @Override // java.lang.Object
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // areEqual compares null-safely, so two results with null messages and null data match on the
    // code alone, which keeps equals consistent with hashCode.
    if (!(obj instanceof DataResult) || this.errorCode != ((DataResult) obj).errorCode || !Intrinsics.areEqual(this.errorMsg, ((DataResult) obj).errorMsg) || !Intrinsics.areEqual(this.data, ((DataResult) obj).data)) {
      return false;
    }
    return true;
  }
}
