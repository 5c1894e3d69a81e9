#!/usr/bin/env bash
# Compiles the app's resources with those of every AAR (Debian's aapt): writes R for the app and each
# library package into target/generated-sources/aapt, and target/resources.ap_ for Robolectric.
# AAR classes.jar files are unpacked into target/classes (test AARs into target/test-classes).
set -euo pipefail; T=${1:-target}; GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$GEN"; mkdir -p "$T/aar" "$GEN" "$T/classes" "$T/test-classes"; RES=(); PKGS=()
for kind in main test; do dest=$T/classes; if [ $kind = test ]; then dest=$T/test-classes; fi
 for f in "$T"/aar-files/$kind/*.aar; do [ -e "$f" ] || continue; d=$T/aar/$kind/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -qq -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qq -o "$j" -d "$dest"; fi; done
  if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
   find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
     s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
     s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
     s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;' {} +
   find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
   RES+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
 done; done
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"
