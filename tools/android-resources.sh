#!/usr/bin/env bash
# Unpacks the AndroidX and Material libraries copied to target/libs into target/classes, so that
# javac and Robolectric see them, and makes R for the app and each library with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=() packages=()
for lib in "$t"/libs/*; do
    name=$(basename "$lib")
    case "$lib" in
        *.jar) unzip -qo "$lib" -d "$t/classes" -x 'META-INF/*' ;;
        *.aar)
            dir="$t/aar/${name%.aar}"
            unzip -qo "$lib" -d "$dir"
            [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'
            if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
                res+=(-S "$dir/res")
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi ;;
    esac
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/billing_pad.ap_" --extra-packages "$extra"
