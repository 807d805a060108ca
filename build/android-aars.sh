#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# copied every AAR of the build (direct and transitive) to <build>/aars/*.aar
# (<build> is the first argument, target by default).
#  1. unzips each AAR to target/aars/<name>/ and its classes.jar (and libs/*.jar) into
#     target/classes, where javac, kotlinc (which writes to target/kotlin-classes) and
#     Surefire see them (Maven puts no AAR on a class path);
#  2. runs Debian's aapt over the app's res and every AAR's res: R.java for the app
#     package and for each AAR package, and target/resources.ap_ for Robolectric;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aars
app_pkg=rmg.android.dfm
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/robolectric/com/android/tools"

res_args=(-S "$base/src/main/res")
pkgs=(rmg.android.Dfm rmg.droid.rmgcore)   # same ids under the names the code imports
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"
  done
  # AARs wanted for their classes only (AAR_RES_SKIP: a regex on the .aar's file name),
  # e.g. old support-library AARs whose attrs clash with androidx's
  if [ -n "${AAR_RES_SKIP:-}" ] && [[ $(basename "$aar") =~ $AAR_RES_SKIP ]]; then continue; fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${assets_args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: R.java for $app_pkg and $(echo "$extra" | tr ':' '\n' | wc -l) AAR packages; $target/resources.ap_"
