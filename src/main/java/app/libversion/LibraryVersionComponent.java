/*
 * Factory that runs when the container builds the component: it takes the container's Context,
 * asks the version provider for a version, and wraps that with the fixed library name in a new
 * LibraryVersion.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<LibraryVersionInfo> {

  public final String libraryName;
  public final LibraryVersionComponents.VersionProvider<Context> versionProvider;
  @Override
  public final LibraryVersionInfo create(ComponentContainer container) {
    // A null version from the provider throws in the LibraryVersion constructor.
    return new LibraryVersion(libraryName, versionProvider.getVersion(container.get(Context.class)));
  }

  public LibraryVersionComponent(String name, LibraryVersionComponents.VersionProvider<Context> provider) {
    // There is no null check here. A null name fails in LibraryVersion when create() runs.
    this.libraryName = name;
    this.versionProvider = provider;
  }

}
