#!/bin/bash
# Turns the AARs that Maven fetched into what javac and Robolectric read: each AAR's classes.jar
# unpacked onto the class path, R classes and the resource package from aapt, Robolectric's
# test_config.properties, and the filter stand-in's native library, all under the target dir:
# generated-sources/r, resources.ap_, test-classes and native.
# Usage: build/prepare.sh <target dir>
set -e
T=$(realpath "$1")
GEN=$T/generated-sources/r
APK=$T/resources.ap_
CFG=$T/test-classes
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$T/libs.stamp" ] || [ -n "$(find "$T/aars" -newer "$T/libs.stamp" -name '*.aar')" ]; then
    rm -rf "$T/aarx" "$T/libs" "$T/test-libs"
    mkdir -p "$T/libs" "$T/test-libs" "$T/classes"
    for aar in "$T"/aars/*.aar; do
        name=$(basename "$aar" .aar)
        mkdir -p "$T/aarx/$name"
        unzip -q -o "$aar" -d "$T/aarx/$name"
        dest="$T/libs"
        case "$name" in androidx.test*) dest="$T/test-libs" ;; esac
        [ -f "$T/aarx/$name/classes.jar" ] && unzip -q -o "$T/aarx/$name/classes.jar" -d "$dest"
    done
    touch "$T/libs.stamp"
fi
# The library classes join the app's own output folder, which is on every class path Maven builds.
cp -r "$T/libs/." "$T/classes/"

RES=()
PACKAGES=()
for dir in "$T"/aarx/*/; do
    name=$(basename "$dir")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && PACKAGES+=("$package")
    # androidx.core's res clashes with support-compat's; Fresco needs only its classes.
    case "$name" in androidx.core.core-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
done
mkdir -p "$GEN" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" -A "$ROOT/src/main/assets" \
    -I "$FRAMEWORK" -J "$GEN" -F "$APK" \
    --extra-packages "$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -v '^com.belberel.naturephotoframes$' | paste -sd:)"

mkdir -p "$CFG/com/android/tools"
cat > "$CFG/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.belberel.naturephotoframes
CFG

# The photo filters' native library (a stand-in, see stubs/jni).
if ls "$ROOT"/stubs/jni/*.c >/dev/null 2>&1; then
    JDK=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
    NATIVE=$T/native
    mkdir -p "$NATIVE"
    gcc -O2 -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" "$ROOT"/stubs/jni/*.c -o "$NATIVE/libNativeImageProcessor.so"
fi
