#!/usr/bin/env bash
# Part of the Maven build (pom.xml, generate-sources): puts each unpacked AAR's classes on the
# class path (target/classes), makes R for the app and every AAR package with Debian's aapt, and
# writes the resources file and test_config.properties that Robolectric loads.
set -euo pipefail
target="$1"
top="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
stamp="$target/aars.stamp"
for aar in "$aars"/*.aar "$target"/test-aars/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true; }
done
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -name '*.jar' -newer "$stamp" -print -quit)" ]; then
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true
  done
  touch "$stamp"
fi
res=() packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # Bugly ships its own R classes in libs/
  [ -n "$pkg" ] && ! [ -f "$target/classes/${pkg//.//}/R.class" ] && packages+=("$pkg")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanbefen.welrarel
PROPS
