#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars/<scope>/ (their classes into target/classes, or target/aar-test-classes for surefire), runs Debian's aapt on
# src/main/res plus the AARs' res/ (R.java for the app and each AAR package, and the resource apk), and writes
# the test_config.properties through which Robolectric finds the manifest and the resources.
set -e
T=$1
for scope in compile test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/aar-test-classes
  mkdir -p $dest
  for a in $T/aars/$scope/*.aar; do
    [ -f $a ] || continue
    d=$T/aar/$scope/$(basename $a .aar)
    if [ ! -d $d ]; then mkdir -p $d; unzip -qo $a -d $d; fi
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f $j ]; then unzip -qo $j -d $dest; fi
    done
  done
done
res=''; pk=''
for d in $T/aar/compile/*; do
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -n "$p" ]; then pk="$pk:$p"; fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages ${pk#:} -J $T/generated-sources/r -F $T/resources.ap_
# the checked-in com.user.quchelian.qcl.Manifest is the app's; aapt's copy of it would clash
rm -f $T/generated-sources/r/com/user/quchelian/qcl/Manifest.java
c=$T/test-classes/com/android/tools
mkdir -p $c
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.user.quchelian.qcl\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > $c/test_config.properties
