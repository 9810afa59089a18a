package app.libversion;

import android.content.Context;

import z7.m_2;

public final class LibraryVersionComponents {

  /** 指定されたオブジェクトからバージョンを求めるプロバイダー。 */
  public interface VersionProvider<T> {
    /**
     * 指定されたオブジェクトからバージョンを取得します。
     *
     * @param context バージョンの取得元
     * @return バージョン
     */
    String getVersion(T context);
  }

  /**
   * 固定のライブラリー バージョンを提供するコンポーネントを作成します。
   *
   * @param name ライブラリー名
   * @param version バージョン
   * @return コンポーネント
   */
  public static z7.c_2<?> create(String name, String version) {
    // LibraryVersion is built eagerly, so a null name or version throws here at registration. In
    // createWithContext the same failure is deferred until the component is built.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    z7.c_2.b_2 builder = z7.c_2.a(LibraryVersionInfo.class);
    builder.d = 1;
    builder.e = new z7.b_2(libraryVersion);
    return builder.b();
  }

  /**
   * Context からバージョンを求めるコンポーネントを作成します。
   *
   * @param name ライブラリー名
   * @param versionProvider Context からバージョンを取得するプロバイダー
   * @return コンポーネント
   */
  public static z7.c_2<?> createWithContext(String name, VersionProvider<Context> versionProvider) {
    z7.c_2.b_2 builder = z7.c_2.a(LibraryVersionInfo.class);
    builder.d = 1;
    // Declares the Context dependency that LibraryVersionComponent.a looks up from the container.
    builder.a(new m_2(Context.class, 1, 0));
    builder.e = new LibraryVersionComponent(name, versionProvider);
    return builder.b();
  }
}
