/*
 * Immutable value that pairs a non-null library name with a version string, with equality, hashing
 * and a readable form built from both fields.
 */
package app.libversion;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {
  public final String libraryName;
  public final String version;

  @Override
  @Nonnull
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public final String getVersion() {
    return version;
  }

  public LibraryVersion(String libraryName, String version) {
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  public final String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }

  @Override
  public final boolean equals(Object o) {
    boolean result;
    if (o == this) {
      result = true;
    } else if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) o;
      // The comparison goes through the getters, so any LibraryVersionInfo with the same name and
      // version counts as equal.
      result = this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // h = ((1 * 1000003) ^ name hash) * 1000003 ^ version hash, with int overflow wrapping. It
    // must stay consistent with equals.
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

}
