# Stages src/main/java less the files listed in not-in-build.txt (kotlin-maven-plugin has no excludes),
# unpacks each AAR that Maven copied to target/aar (classes into target/classes, resources beside it),
# then has aapt build R and the resource package that Robolectric loads.
set -e
T=target
rm -rf $T/staging && cp -r src/main/java $T/staging
sed -e 's/#.*//' -e 's/[[:space:]]*$//' not-in-build.txt | grep -v '^$' | (cd $T/staging && xargs -r rm -f)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""; PKGS="com.jalrarix.walke:com.garvetix.read:com.jallenia.biz:com.jallenia.fundation:com.mediamain.android:com.dorvanor.sdk:com.kwad.sdk"
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d
  (cd $d && jar xf ../$(basename $a) classes.jar libs AndroidManifest.xml res 2>/dev/null || true)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../aar/$(basename $d)/classes.jar) && rm -rf $T/classes/META-INF
  for j in $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && jar xf ../aar/$(basename $d)/libs/$(basename $j)) && rm -rf $T/classes/META-INF; done
  if [ -d $d/res ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
