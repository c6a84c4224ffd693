#!/usr/bin/env bash
# Runs in target/ during generate-sources: unpacks the AARs that copy-dependencies left in aar/,
# puts their classes in classes/, and has Debian's aapt build the resources into resources.ap_
# and the R classes (the app's and each AAR's package) into gen/.
set -euo pipefail
rm -rf aars gen && mkdir -p aars gen classes
res_args=() packages=()
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf aar
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  "${res_args[@]}" -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J gen -F resources.ap_
