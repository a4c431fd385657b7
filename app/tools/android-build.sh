#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, cwd = app module.
# usage: android-build.sh <app package> <exploded AARs of android-libs> <dir of test-scope AARs> <extra R packages, colon separated>
#  0. undoes the shading of kotlin-android-extensions (built for kotlin-compiler-embeddable)
#  1. test-scope AARs (androidx.test:monitor, ...): classes.jar -> target/test-classes
#  2. Debian's aapt2 over the app's res + every AAR's res: R.java for the app, each library package
#     and each package the code imports R from, into target/generated-sources/r; binary resources
#     in target/resources.ap_
#  3. Robolectric's com/android/tools/test_config.properties in target/test-classes
set -euo pipefail
PKG="$1"; LIBS="$2"; TEST_AARS="$3"; APP_PKGS="$4"
BASE="$(pwd)"; T="$BASE/target"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# 0.
KP="$T/kotlin-plugins"
if [ -f "$KP/kotlin-android-extensions-embeddable.jar" ]; then
  java -cp "$KP/asm.jar:$KP/asm-tree.jar:$KP/asm-commons.jar" "$BASE/tools/Relocate.java" \
       "$KP/kotlin-android-extensions-embeddable.jar" "$KP/kotlin-android-extensions.jar"
fi

# 1.
mkdir -p "$T/test-classes/com/android/tools"
for aar in "$TEST_AARS"/*.aar; do
  [ -f "$aar" ] || continue
  tmp="$(mktemp -d)"; unzip -q -o "$aar" classes.jar -d "$tmp" || true
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
  rm -rf "$tmp"
done

# 2.
R="$T/aapt2"; rm -rf "$T/generated-sources/r" "$R"; mkdir -p "$T/generated-sources/r" "$R"
EXTRA_PKGS=("${APP_PKGS//:/ }"); ZIPS=(); i=0
for dir in "$LIBS"/*/; do
  dir="${dir%/}"
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -n "$p" ] && [ -s "$dir/R.txt" ]; then EXTRA_PKGS+=("$p"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    i=$((i+1)); aapt2 compile --dir "$dir/res" -o "$R/lib$i.zip"; ZIPS+=("$R/lib$i.zip")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$R/app.zip"
ASSETS_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSETS_ARGS=(-A "$BASE/src/main/assets")
EXTRA="$(echo ${EXTRA_PKGS[*]} | tr ' ' ':')"
aapt2 link -I "$FRAMEWORK_RES" --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay \
  --java "$T/generated-sources/r" --custom-package "$PKG" --extra-packages "$EXTRA" \
  "${ASSETS_ARGS[@]}" -o "$T/resources.ap_" "${ZIPS[@]}" "$R/app.zip"

# 3.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-build.sh: ${#EXTRA_PKGS[@]} extra R packages + $PKG, $(du -h "$T/resources.ap_" | cut -f1) resources.ap_"
