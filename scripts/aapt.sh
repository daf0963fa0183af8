#!/usr/bin/env bash
# Maven runs it at generate-sources: aapt.sh OUT_DIR CLASSPATH. Debian's aapt, over the app's and
# the class path's AARs' resources, gives R.java for each package, the resource apk and the
# test_config.properties that Robolectric reads.
set -euo pipefail
OUT=$1; CP=${2:-}
BASE=$(cd "$(dirname "$0")/.." && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aapt.sh: need Debian packages aapt and android-framework-res" >&2; exit 1; }

rm -rf "$OUT/r" "$OUT/test-resources"
mkdir -p "$OUT/r" "$OUT/aars" "$OUT/test-resources/com/android/tools"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
IFS=: read -ra ENTRIES <<< "$CP"
for e in "${ENTRIES[@]}"; do
  aar="${e%.jar}.aar"
  [[ "$e" == *.jar && -f "$aar" ]] || continue
  d="$OUT/aars/$(basename "${aar%.aar}")"
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || [ $? = 11 ]  # 11: no res/
    # aapt 10 predates the aapt2 shorthand <id name="x"/>: rewrite it as <item type="id">
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    S_ARGS+=(-S "$d/res")
    PKGS+=("$pkg")
  fi
done
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S_ARGS[@]}" -A "$BASE/src/main/assets" -I "$FRAMEWORK" \
  -J "$OUT/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "aapt.sh: R for $APP_PKG + ${#PKGS[@]} AAR(s) with resources -> $OUT"
