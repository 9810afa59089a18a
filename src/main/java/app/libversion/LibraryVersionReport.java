/*
 * Builds a space-separated "name/version" report. The given set is formatted once, at
 * construction. describe() then appends whatever LibraryVersionInfo entries the adapter's delegate
 * set holds at call time.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * ライブラリー バージョンを「名前/バージョン」の空白区切りの文字列にまとめます。
 *
 * 登録済みのバージョンがあれば、固定のレポートの後ろに続けます。
 */
public final class LibraryVersionReport implements VersionReport {
  public final String report;
  public final WebViewProviderAdapter versionSource;

  public LibraryVersionReport(Set<LibraryVersionInfo> versions, WebViewProviderAdapter versionSource) {
    this.report = formatLibraries(versions);
    this.versionSource = versionSource;
  }

  public static String formatLibraries(Set<LibraryVersionInfo> versions) {
    StringBuilder builder = new StringBuilder();
    // Entries follow the set's iteration order, with a space only between them: {a/1, b/2} gives
    // "a/1 b/2", and an empty set gives "".
    Iterator<LibraryVersionInfo> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersionInfo version = iterator.next();
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public final String describe() {
    Set<LibraryVersionInfo> externalVersions;
    // The delegate must be a Set of LibraryVersionInfo, as the adapter's no-argument constructor
    // makes, and the set itself is the lock.
    synchronized ((Set<?>) versionSource.delegate) {
      externalVersions = Collections.unmodifiableSet((Set<LibraryVersionInfo>) versionSource.delegate);
    }
    if (externalVersions.isEmpty()) {
      return this.report;
    }
    Set<LibraryVersionInfo> currentVersions;
    synchronized ((Set<?>) versionSource.delegate) {
      currentVersions = Collections.unmodifiableSet((Set<LibraryVersionInfo>) versionSource.delegate);
    }
    return this.report + ' ' + formatLibraries(currentVersions);
  }
}
