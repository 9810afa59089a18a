// Stand-in for Firebase platform-info's LibraryVersion, which firebase-common keeps package-private:
// the name/version pair that app.libversion.LibraryVersion implements and LibraryVersionReport reads.
package app.libversion;

public abstract class LibraryVersionInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
