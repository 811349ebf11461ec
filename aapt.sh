#!/bin/bash
# Unpacks each AAR that Maven copied, merges its classes into target/classes, and builds R.java
# and the binary resource table from the app's res plus the AARs' res.
set -e
T=target
M=src/main
S=""
P=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo "$a" -d $d
  unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  # A library whose R.txt lists resources reads them through its own R class.
  if [ -s $d/R.txt ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M $M/AndroidManifest.xml -S $M/res $S -A $M/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$M/AndroidManifest.xml
android_merged_assets=$PWD/$M/assets
android_custom_package=com.jjzsbk.fulls
P
