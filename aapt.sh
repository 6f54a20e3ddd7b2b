#!/usr/bin/env bash
# Compiles src/main/res with the res of the unpacked AARs (target/aars) through Debian's aapt:
# R.java for the app and each library package, and target/app.ap_ that Robolectric reads.
# Run by the build (generate-sources), after Maven copied the AARs to target/aars; aapt 1 needs
# a few changes to newer library res first.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aapt-res
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r
args=() packages=()
mkdir -p target/test-classes
for file in target/test-aars/*.aar; do
  (cd target/test-classes && jar xf "../test-aars/$(basename "$file")" classes.jar && jar xf classes.jar && rm classes.jar)
done
mkdir -p target/classes
for file in target/aars/*.aar; do
  name=$(basename "$file" .aar) aar=target/aars/$(basename "$file" .aar)
  # Maven puts no AAR on a class path: its classes go to target/classes, which is on all of them.
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && (cd "$aar" && jar xf "../$name.aar" classes.jar AndroidManifest.xml res)
    (cd target/classes && jar xf "../aars/$name/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -d "$aar/res" ] || continue
  packages+=("$pkg")
  cp -r "$aar/res" "$out/$name"
  # Resource folders for API 31+ use attributes the Android 10 framework lacks.
  find "$out/$name" -maxdepth 1 -type d -name '*-v31' -exec rm -rf {} +
  # android:lStar is not in that framework: a local attr keeps the styleable's field name;
  # aapt 1 reads ids as items and no format on a framework attr.
  find "$out/$name" -name '*.xml' -exec sed -i \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<id name=|<item type="id" name=|g' \
    -e 's|\(<attr\) format="[^"]*" \(name="android:[^"]*"\)|\1 \2|g' {} +
  # Layouts that refer to an id before the view that makes it (material's time picker).
  find "$out/$name" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  args+=(-S "$out/$name")
done
# The backend stand-in's address (pom property backend.port) as the app's base_endpoint.
mkdir -p target/backend-res/values
cat > target/backend-res/values/backend.xml <<XML
<resources><string name="base_endpoint">http://127.0.0.1:${BACKEND_PORT:-47615}/</string></resources>
XML
args+=(-S target/backend-res)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" -F target/app.ap_
