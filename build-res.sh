#!/bin/sh
# Unpacks the AARs copied to target/aar: their classes.jar go into target/classes (so javac and
# surefire see them), their res/ dirs are linked by aapt into the app's resource package, and an
# R class with the same ids is generated for each library package.
set -e
cd target
rm -rf lib r && mkdir -p lib r classes
S= PKGS=
for a in aar/*.aar; do
  d=lib/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    # aapt1 does not know the <id name=.../> shorthand that newer AARs use
    sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages "${PKGS#:}" -I /usr/share/android-framework-res/framework-res.apk -F app.apk
unzip -qo "$1" classes.jar -d monitor
