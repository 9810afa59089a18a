package app.libversion;

import android.content.Context;

import z7.w_2;

public final class LibraryVersionComponent implements z7.f_2 {

  public final String libraryName;
  public final LibraryVersionComponents.VersionProvider<Context> versionProvider;
  @Override
  public final Object a(z7.d_2 container) {
    // The Context and the version are resolved each time the container builds the component, not
    // at construction.
    return new LibraryVersion(libraryName, versionProvider.getVersion((Context) ((w_2) container).a(Context.class)));
  }

  public LibraryVersionComponent(String name, LibraryVersionComponents.VersionProvider<Context> provider) {
    // There is no null check here. A null name fails in LibraryVersion when a() runs.
    this.libraryName = name;
    this.versionProvider = provider;
  }

}
