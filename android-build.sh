#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar and target/test-aar onto the class paths,
# then lets Debian's aapt make R and the resources apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=""
packages=""
unpack() {
  for aar in $t/$1/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res="$res -S $d/res"; fi
    if [ -s "$d/R.txt" ]; then
      packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
  done
}
unpack aar $t/classes
unpack test-aar $t/test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)" \
  -J $t/generated-sources/r -F $t/resources.ap_
