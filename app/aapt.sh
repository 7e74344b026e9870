#!/bin/bash
# Links the app's resources (src/main/res first) with the AARs' res/ through Debian's aapt,
# writing R.java for the app and each library package, and the resource package that
# Robolectric reads (target/resources.ap_).
set -e
root="$1"; out="$2"
args=(-S "$root/src/main/res"); pkgs=()
for d in "$root"/libs/target/aar/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
