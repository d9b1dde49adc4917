#!/bin/bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# puts the classes of the unpacked AARs where javac and surefire see them, applies the three
# fixes that Debian's old aapt needs to the AARs' resources, and links all resources with aapt,
# which writes R for the app and every library package and the resources .ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
GEN=$T/generated-sources/r
RES=$T/aar-res
mkdir -p $T/classes $T/test-classes "$GEN"
rm -rf "$RES" && mkdir -p "$RES"

args=()
pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$AARS"/$scope/*.aar; do
    [ -f "$aar" ] || continue
    [ $scope = test ] && [ -f "$AARS/main/$(basename "$aar")" ] && continue
    name=$(basename "$aar" .aar)
    d=$AARS/$scope/$name/
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
      cp -r "$d"res "$RES/$name"
      find "$RES/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$RES/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      args+=(-S "$RES/$name")
    fi
    if [ -s "$d"R.txt ]; then
      pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
    fi
  done
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F $T/resources.ap_ --extra-packages "$extra"
