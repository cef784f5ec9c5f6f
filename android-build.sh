#!/bin/sh
# Android build step, run by exec-maven-plugin in generate-sources after maven-dependency-plugin
# has copied every AAR to target/aar/<scope>/: unpacks the AARs onto the class path (test-scope
# ones into target/test-classes), compiles the app's and the AARs' resources with Debian's aapt
# into target/app.apk (which Robolectric reads) and compiles the R classes into target/classes.
# Needs: apt-get install aapt android-framework-res unzip
set -eu
T=target
mkdir -p $T/classes $T/test-classes $T/r
res= pkgs=
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  case $aar in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $out || [ $? -eq 1 ]; fi  # 1 = warning, e.g. empty jar
  done
  [ $out = $T/classes ] || continue
  if [ -d $d/res ]; then
    # aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
    find $d/res -path '*/values*/*.xml' -exec sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' {} +
    res="$res -S $d/res"
  fi
  if [ -s $d/R.txt ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -J $T/r -F $T/app.apk
javac --release 8 -nowarn -d $T/classes $(find $T/r -name R.java)
