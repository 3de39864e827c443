#!/usr/bin/env bash
# Android part of the Maven build. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied
#   every compile-scope AAR            -> target/aar/main/*.aar
#   every test-scope AAR (Robolectric's androidx.test:monitor ...) -> target/aar/test/*.aar
#   the Kotlin Android Extensions compiler plugin + ASM -> target/kotlin-plugin/
#   support-library jars to jetify (Glide 3)            -> target/jetify/
#
#  0. unpacks each AAR to target/aar/{main,test}/<artifact>-<version>/ and rewrites the two
#     aapt2-only constructs that Debian's aapt (v1) rejects;
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class paths by unpacking it into
#     target/classes (main AARs) or target/test-classes (test-only AARs); the same for jetified jars;
#  2. links src/main/res plus every AAR's res/ with aapt against Debian's API-29 framework-res.apk
#     into target/android/resources.ap_, and writes R.java for the app package, EXTRA_PACKAGES and
#     the package of every AAR that has resources (one resource table, so the same ids in all of
#     them) to target/generated-sources/r;
#  3. writes com/android/tools/test_config.properties into target/test-classes so that Robolectric
#     (binary resources mode) loads that resource apk;
#  4. un-shades the Kotlin Android Extensions compiler plugin for kotlin-maven-plugin.
#
# Environment (set in pom.xml): BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES FRAMEWORK_RES JETIFY_MAP SRC_EXCLUDES
set -euo pipefail

BASEDIR=${BASEDIR:-$(pwd)}
BUILD_DIR=${BUILD_DIR:-$BASEDIR/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JETIFY_MAP=${JETIFY_MAP:-android/support/v4/app/=androidx/fragment/app/}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAR_DIR=$BUILD_DIR/aar
GEN_DIR=$BUILD_DIR/generated-sources/r
OUT_DIR=$BUILD_DIR/android
KP=$BUILD_DIR/kotlin-plugin
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"

command -v aapt >/dev/null 2>&1 || { echo "android-res.sh: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

unjar() { # <jar> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

remap() { # <in.jar> <out.jar> <from/=to/>...   (ASM, see tools/RemapJar.java)
  "$JAVA" -cp "$KP/asm.jar:$KP/asm-tree.jar:$KP/asm-commons.jar" "$BASEDIR/tools/RemapJar.java" "$@"
}

# --- src/main/java less the packages not yet in the build (SRC_EXCLUDES, space separated) -----------
rm -rf "$BUILD_DIR/main-src"; mkdir -p "$BUILD_DIR/main-src"
cp -r "$BASEDIR/src/main/java/." "$BUILD_DIR/main-src/"
for p in ${SRC_EXCLUDES:-}; do rm -rf "${BUILD_DIR:?}/main-src/$p"; done

# --- 0. unpack the AARs ----------------------------------------------------------------------------
for scope in main test; do
  for a in "$AAR_DIR/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    [ -d "$d" ] && [ "$d" -nt "$a" ] || { rm -rf "$d"; unjar "$a" "$d"; }
    # aapt2-only syntax that aapt v1 rejects (idempotent):
    #  <id name="x"/>  -> <item type="id" name="x"/>                        (lifecycle 2.5, savedstate 1.2)
    #  <attr format="float" name="android:alpha"/> in a declare-styleable -> drop format=
    #     (aapt v1: 'Attribute "android:alpha" has already been defined'; constraintlayout 2.x)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
  done
done

# --- 1. AAR classes (and jetified jars) onto the class paths --------------------------------------
for scope in main test; do
  dest=$BUILD_DIR/classes; [ "$scope" = test ] && dest=$BUILD_DIR/test-classes
  for d in "$AAR_DIR/$scope"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unjar "$j" "$dest"
    done
  done
done
for j in "$BUILD_DIR"/jetify/*.jar; do
  [ -f "$j" ] || continue
  case "$j" in *-jetified.jar) continue ;; esac
  out=${j%.jar}-jetified.jar
  # shellcheck disable=SC2086
  [ "$out" -nt "$j" ] || remap "$j" "$out" $JETIFY_MAP
  unjar "$out" "$BUILD_DIR/classes"
done

# --- 2. aapt: resource apk + R for every package ------------------------------------------------
res_args=(-S "$BASEDIR/src/main/res")
packages=${EXTRA_PACKAGES:-}
for d in "$AAR_DIR/main"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue   # only libraries with resources get an R
  res_args+=(-S "${d}res")
  pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
packages=$(echo "$packages" | tr ':' '\n' | grep -v '^$' | grep -vxF "${APP_PACKAGE:-}" | sort -u | paste -sd: -)

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR" "$OUT_DIR"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN_DIR" --extra-packages "$packages" \
  -F "$OUT_DIR/resources.ap_"

# --- 3. Robolectric build-system properties -------------------------------------------------------
# Robolectric 4.18 (DefaultManifestFactory) reads exactly these three keys; with android_resource_apk
# set it runs in binary-resources mode on that apk (assets, if any, are inside it too).
cfg=$BUILD_DIR/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_resource_apk=$OUT_DIR/resources.ap_"
  echo "android_merged_manifest=$MANIFEST"
  echo "android_custom_package=${APP_PACKAGE:-}"
} > "$cfg/test_config.properties"

# --- 4. Kotlin Android Extensions plugin, un-shaded for kotlin-maven-plugin ----------------------
if [ -f "$KP/kotlin-android-extensions.jar" ] && \
   [ ! "$KP/kotlin-android-extensions-relocated.jar" -nt "$KP/kotlin-android-extensions.jar" ]; then
  remap "$KP/kotlin-android-extensions.jar" "$KP/kotlin-android-extensions-relocated.jar" \
    org/jetbrains/kotlin/com/intellij/=com/intellij/
fi

echo "android-res.sh: linked $(( ${#res_args[@]} / 2 )) res dirs; R classes for ${APP_PACKAGE:-?}:$packages"
