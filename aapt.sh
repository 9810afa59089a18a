#!/usr/bin/env bash
# Android resources without Gradle / Android SDK: run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR to $AAR_DIR (test-only AARs to $TEST_AAR_DIR).
#  1. unzip each AAR to <dir>/<name>/; its classes.jar (+ libs/*.jar) -> target/classes
#     (test-only AARs -> target/test-classes): that puts them on the compile and test classpath.
#  2. patch AGP-generated library resources for aapt (v1).
#  3. aapt: the app's R.java + target/R.txt + the resource APK target/resources.ap_ (for Robolectric).
#  4. an R.java per library package (the symbols in the AAR's R.txt, with the app's ids), as AGP does.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${BASE_DIR:?}" "${BUILD_DIR:?}" "${AAR_DIR:?}" "${TEST_AAR_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
MANIFEST="$BASE_DIR/src/main/AndroidManifest.xml"
RES="$BASE_DIR/src/main/res"
GEN="$BUILD_DIR/generated-sources/aapt"
APK="$BUILD_DIR/resources.ap_"
shopt -s nullglob
command -v "$AAPT" >/dev/null || { echo "aapt.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. AAR -> directory; classes -> class output dir
if command -v unzip >/dev/null; then
  extract() { unzip -qo "$1" -d "$2"; }
else # the JDK's jar tool: slower (one JVM per archive) but always there
  extract() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }
fi
explode() { # $1 = dir with *.aar, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d"
    extract "$aar" "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      extract "$jar" "$2"
    done
  done
}
explode "$AAR_DIR" "$CLASSES_DIR"
explode "$TEST_AAR_DIR" "$TEST_CLASSES_DIR"

# 2. Library values XML as written by AGP/aapt2, made digestible for aapt (v1):
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr format="f" name="android:x"/>  -> <attr name="android:x"/>  ("Attribute android:x has already been defined")
#    <attr name="android:lStar"/>          -> dropped: API 31, unknown to Debian's framework-res (API 29);
#                                            its styleable index is given the app-namespace lStar's (step 4)
for f in "$AAR_DIR"/*/res/values*/*.xml; do
  sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
         -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
         -e 's#<attr name="android:lStar"\s*/>##g' "$f"
done

# Resource dirs: the app's first (with aapt the first -S wins on duplicates), then every library.
res_args=(-S "$RES")
for lib in "$AAR_DIR"/*/; do
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
done
# aapt (v1) cannot resolve forward references @id/x (aapt2 can): declare every @+id up front.
IDS="$BUILD_DIR/generated-res/aapt-ids"
mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$AAR_DIR"/*/res | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")

# Assets: the libraries', then the app's (the app wins), merged into one dir for aapt -A.
ASSETS="$BUILD_DIR/merged-assets"
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
for a in "$AAR_DIR"/*/assets "$BASE_DIR/src/main/assets"; do
  [ -d "$a" ] && cp -r "$a"/. "$ASSETS"/
done

# 3. aapt
rm -rf "$GEN" && mkdir -p "$GEN"
( set -x
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" \
    -I "$FRAMEWORK_RES" \
    -J "$GEN" --output-text-symbols "$BUILD_DIR" \
    -F "$APK" )

# 4. R class of each library package that has resources (non-empty R.txt): only its own symbols
#    (union over AARs sharing a package), with the app's final ids from target/R.txt. Symbols of other
#    versions of a dependency that a library was built against (e.g. material 1.0.0 styleables in
#    navigation-ui's R.txt) are not in the app and are left out.
manifest_package() { grep -o '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*="\(.*\)"/\1/'; }
app_pkg=$(manifest_package "$MANIFEST")
declare -A rtxt=()
for lib in "$AAR_DIR"/*/; do
  [ -s "$lib/R.txt" ] || continue
  pkg=$(manifest_package "$lib/AndroidManifest.xml")
  [ "$pkg" = "$app_pkg" ] || rtxt[$pkg]+="$lib/R.txt"$'\n'
done
for pkg in "${!rtxt[@]}"; do
  mapfile -t files <<< "${rtxt[$pkg]%$'\n'}"
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FILENAME == ARGV[1] { k = $2 " " $3; t[k] = $1; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[k] = v; next }
    { k = $2 " " $3
      if (k in done) next
      done[k] = 1
      if (!(k in val) && $3 ~ /_android_lStar$/) { alt = $3; sub(/_android_lStar$/, "_lStar", alt); if (($2 " " alt) in val) { t[k] = t[$2 " " alt]; val[k] = val[$2 " " alt] } }
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; cls[++n] = $2 }
      body[$2] = body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", cls[i], cls[i], body[cls[i]]
          print "}"
          if (missing) printf "aapt.sh: R of %s: %d symbol(s) of its R.txt not in the app, left out\n", pkg, missing > "/dev/stderr" }
  ' "$BUILD_DIR/R.txt" "${files[@]}" > "$out"
done
