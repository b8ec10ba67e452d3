#!/bin/sh
# Run by mvn (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR to target/aar/.
# 1. AAR classes (classes.jar, libs/*.jar) -> target/classes: on the compile and the test class path.
# 2. Debian's aapt: R.java for the app and for each library whose code reads its own R, plus the resource apk
#    that Robolectric loads (src/test/resources/com/android/tools/test_config.properties points at it).
# 3. src/main/java less the files and folders named as arguments -> target/src-main, the main source root.
set -eu
T=target; GEN=$T/generated-sources/r
rm -rf $T/src-main; cp -r src/main/java $T/src-main
for x in "$@"; do rm -rf "$T/src-main/$x"; done
rm -rf "$GEN" $T/aar-x; mkdir -p "$GEN" $T/classes $T/aar-x
RES=; PKGS=
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then  # aapt v1 knows <item type="id"/>, not aapt2's <id/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    RES="$RES -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -qa "$(echo "$p" | tr . /)/R\\$"; then PKGS="$PKGS:$p"; fi
done
rm -rf $T/aar  # refilled by the next build: no stale AAR after a version change
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${PKGS#:}" -J "$GEN" -F $T/resources.ap_
