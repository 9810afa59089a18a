package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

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
  public static Component<?> create(String name, String version) {
    // LibraryVersion is built eagerly, so a null name or version throws here at registration. In
    // createWithContext the same failure is deferred until the component is built.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
    builder.factory(container -> libraryVersion);
    return builder.build();
  }

  /**
   * Context からバージョンを求めるコンポーネントを作成します。
   *
   * @param name ライブラリー名
   * @param versionProvider Context からバージョンを取得するプロバイダー
   * @return コンポーネント
   */
  public static Component<?> createWithContext(String name, VersionProvider<Context> versionProvider) {
    Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
    // Declares the Context dependency that LibraryVersionComponent.create looks up from the container.
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionComponent(name, versionProvider));
    return builder.build();
  }
}
