package app.libversion;

/**
 * バージョン レポートを提供するインターフェース。
 */
public interface VersionReport {
  /**
   * バージョン レポートの文字列を返します。
   *
   * 「名前/バージョン」をスペースで区切って並べた形式です。
   *
   * @return バージョン レポートの文字列
   */
  String describe();
}
