#!/bin/bash
# Unpacks each AAR of target/aars into target/aar/<name>/ and merges their classes.jar files
# into target/android-libs.jar.
set -e
out="$1"
rm -rf "$out/aar" "$out/merged"
mkdir -p "$out/aar" "$out/merged"
for f in "$out"/aars/*.aar; do
    d="$out/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # Debian's aapt reads <item type="id"> but not the newer <id> tag.
    # Nor a framework attribute given a format again inside a styleable.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    # It also wants an id declared (@+id) where a layout names it before its view.
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out/merged" -x 'META-INF/MANIFEST.MF'; fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/merged" -x 'META-INF/MANIFEST.MF'; done
done
rm -f "$out/android-libs.jar"
(cd "$out/merged" && jar cf "$out/android-libs.jar" .)
