#!/usr/bin/env bash
# Android resources for the Maven build: unpacks each AAR's classes onto the class path,
# compiles the AARs' and the app's res/ with aapt2, links them against Debian's framework-res.apk
# into R.java and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2
pkg=statussaver.status.downloader.statusdownloader2020
mkdir -p "$target/classes" "$target/flat" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=(); links=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
    rm -f "$target/flat/$name.zip"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
  [ -d "$dir/assets" ] && links+=(-A "$dir/assets")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$target/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    links+=(-R "$target/flat/$name.zip")
  fi
done
rm -f "$target/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$target/flat/app.zip"
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest "$base/src/main/AndroidManifest.xml" \
  "${links[@]}" -R "$target/flat/app.zip" --auto-add-overlay --warn-manifest-validation --java "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -o "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
