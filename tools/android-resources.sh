#!/usr/bin/env bash
# Android's own build step, done for Maven: unpacks the AARs that the dependency plugin copied,
# puts their classes on the main (and test) class path, and runs aapt (v1) over the app's and the
# libraries' resources, writing R for the app and each library package and the resource apk that
# Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aar-unpacked
rm -rf "$out" "$target/assets"
mkdir -p "$out" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"
res_args=()
packages=()
for scope_dir in "$target"/aars/*; do
    scope=$(basename "$scope_dir")
    dest=$target/classes
    [ "$scope" = test ] && dest=$target/test-classes
    for aar in "$scope_dir"/*.aar; do
        dir=$out/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
        done
        [ "$scope" = test ] && continue
        if [ -d "$dir/res" ]; then
            # lifecycle-runtime 2.6.1 writes <id name="x"/>, which only aapt2 reads.
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g'
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
        if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/assets/"; fi
    done
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
cp -r "$base/src/main/assets/." "$target/assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$target/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/teltevik.apk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
