/*
 * Pairs a library name with a version string as a KeyValuePair2. Nulls are refused at
 * construction, so key(), value(), equals and hashCode can use both fields without null checks.
 */
package com.ixvonix.lib;

public final class LibraryVersion extends KeyValuePair2 {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
      } else {
        throw new NullPointerException("Null version");
      }
    } else {
      throw new NullPointerException("Null libraryName");
    }
  }

  @Override
  public String key() {
    return this.libraryName;
  }

  @Override
  public String value() {
    return this.version;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any KeyValuePair2 with an equal key() and value() counts as equal, not only another
    // LibraryVersion.
    if (!(obj instanceof KeyValuePair2)) {
      return false;
    }
    KeyValuePair2 other = (KeyValuePair2) obj;
    return this.libraryName.equals(other.key()) && this.version.equals(other.value());
  }

  public int hashCode() {
    // Mixes the name hash with the constant 1000003 by XOR and multiplication, then XORs in the
    // version hash, so swapping the name and the version usually changes the result.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }

  public String toString() {
    StringBuilder sb = FileUtils.newStringBuilder("LibraryVersion{libraryName=");
    sb.append(this.libraryName);
    sb.append(", version=");
    return Strings.appendToString(sb, this.version, "}");
  }
}
