#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml, exec-maven-plugin), with the build directory. It
#  1. links every source under src/main/java that excluded-sources.txt does not name into target/sources;
#  2. unpacks the classes.jar of each AAR (copied to target/aars by maven-dependency-plugin) into target/classes;
#     nothing else is kept there from an earlier build;
#  3. has Debian's aapt link src/main/res with the AARs' res/ into R.java (the app's package, the packages
#     that import an R, and each AAR's package) and into target/resources.ap_;
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds those resources.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=${1:-$top/target}
app=de.lorbevik.business.android.aldi_at_ahead
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$t/sources"; mkdir -p "$t/sources"
cp -rs "$top/src/main/java/." "$t/sources/"
awk '!/^#/ && NF { print $1 }' "${EXCLUDED_LIST:-excluded-sources.txt}" | sed 's#^src/main/java/##' \
  | (cd "$t/sources" && xargs -r rm -f)

# 2. AAR classes and resources (unpacked again only when the set of AARs changes). target/classes starts
#    from the AAR classes alone at every build, so that no class of a file left out lingers there.
if [ ! -d "$t/aar-classes" ] || [ "$(ls "$t/aars")" != "$(cat "$t/aar/.done" 2>/dev/null)" ]; then
  rm -rf "$t/aar" "$t/aar-classes"; mkdir -p "$t/aar" "$t/aar-classes"
  for a in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/aar-classes"; fi
    done
    if [ -d "$d/res" ]; then
      # Debian's aapt links against Android 10: leave out what only newer platforms define,
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      # and write in its older form what it can't read: <id> tags, ids used before they are declared, formats given to android: attributes.
      { grep -rlE 'android:lStar|"@id/|<id |<attr format="[^"]*" name="android:' "$d/res" || true; } | xargs -r sed -i \
        -e '/<attr name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' \
        -e 's#"@id/#"@+id/#g' -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    fi
  done
  ls "$t/aars" > "$t/aar/.done"
fi

rm -rf "$t/classes" "$t/generated-sources/annotations"
cp -al "$t/aar-classes" "$t/classes"

# 3. R.java and the linked resources
packages="app:$app.presentation:de.lorbevik.business.android.aldi_ch:dev.b3nedikt.reword"
res_args=(-S "$top/src/main/res")
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
done
assets=(); [ -d src/main/assets ] && assets=(-A "$top/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$t/generated-sources/r" -F "$t/resources.ap_"

# 4. where Robolectric finds them
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS
