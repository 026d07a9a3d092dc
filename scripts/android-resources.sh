#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and Robolectric's to target/aar-test), puts their
# classes on the class paths, and runs aapt once to make R for the app and every library with resources.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=com.go.chatlib
[ -f stubs/extra-packages ] && pkgs+=":$(tr '\n' ':' < stubs/extra-packages | sed 's/:$//')"
jar_into() { # jar, class output; an empty jar is fine
  unzip -qo "$1" -d "$2" -x 'META-INF/*' > /dev/null 2>&1 || [ $? = 11 ]
}
unpack() { # aar, class output
  local d="$t/aar-x/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then jar_into "$d/classes.jar" "$2"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then jar_into "$j" "$2"; fi
  done
  if [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
}
for a in "$t"/aar/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar-test/*.aar; do
  if [ -f "$a" ]; then unpack "$a" "$t/test-classes"; fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework_res" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"
