#!/bin/bash
# Unpacks the support AARs, lets Debian's aapt make R and the resource apk, and tells Robolectric where they are.
set -e
target="$1"
base=$(cd "$(dirname "$0")" && pwd)
cd "$target"
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name" && mkdir -p "aar/$name" && unzip -q -o "$aar" -d "aar/$name"
  [ "$name" = monitor ] || unzip -q -o "aar/$name/classes.jar" -d classes
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  -S aar/appcompat-v7/res -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.welvodor.vehiclediscipline
PROPS
