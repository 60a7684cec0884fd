#!/usr/bin/env bash
# Called by maven-antrun in generate-sources, after maven-dependency-plugin copied the .aar files.
#  (a) unzip each aar; its classes.jar (+ libs/*.jar) -> target/classes (test-only aars -> target/test-classes)
#  (b) one aapt1 run over app res + all aar res dirs: R.java for the app package AND every aar package
#      (same ids everywhere) + the resource apk that Robolectric loads (binary resources mode).
set -euo pipefail
BASE="$1"; T="$2"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.usmasterapp.speed.run
GEN="$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes"
rm -rf "$GEN" "$T/res-app"; mkdir -p "$GEN"

unpack() {  # $1 = dir with .aar files, $2 = dir to unzip them into, $3 = class output dir
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
}
unpack "$T/aar-files" "$T/aars" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aars" "$T/test-classes"

# aapt1 (Android 10) rejects res/navigation/ ("invalid resource directory name"):
# stage the app res, move navigation/*.xml to xml/, rewrite @navigation/ refs; R.navigation is re-added below.
cp -r "$BASE/src/main/res" "$T/res-app"
NAVS=()
if [ -d "$T/res-app/navigation" ]; then
  mkdir -p "$T/res-app/xml"
  for f in "$T/res-app/navigation"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$T/res-app/xml/"; done
  rmdir "$T/res-app/navigation"
  grep -rl '@navigation/' "$T/res-app" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# aapt1 rejects forward references "@id/x" before "@+id/x" (aapt2 allows them): make every id ref "@+id/"
find "$T/res-app" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g' 

# aapt2-only syntax found in aar values files, rewritten for aapt1:
#   <id name="x"/>                       -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> inside declare-styleable -> drop the format (aapt1: "already defined")
find "$T"/aars/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

RES=(-S "$T/res-app")
PKGS=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi

set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/app-res.apk"
set +x

# re-add R.navigation.<name> (= R.xml.<name>) to every generated R.java
if [ ${#NAVS[@]} -gt 0 ]; then
  body="    public static final class navigation {"
  for n in "${NAVS[@]}"; do body+=" public static final int $n = xml.$n;"; done
  body+=" }"
  find "$GEN" -name R.java | while read -r r; do
    sed -i '$d' "$r"                      # drop the final "}"
    printf '%s\n}\n' "$body" >> "$r"
  done
fi
