#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks each AAR library, puts its classes on the class path (test-only ones on the
# test class path), and makes R for the app and every library package, plus the
# resource APK that Robolectric reads, with Debian's aapt.
set -euo pipefail
target=$1
pkg=$2
aars=$target/aar
rdir=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$rdir"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# Unpacks one AAR once and mends the aapt2-era forms that aapt v1 rejects.
unpack() {
  local dir=$aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  echo "$dir"
}

# Puts an unpacked AAR's classes.jar and libs/*.jar into a class folder.
classes() {
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
  return 0
}

main_aars=$(read_list "$target/aars-main.txt")
res_args=()
packages=()
for f in $main_aars; do
  dir=$(unpack "$f")
  classes "$dir" "$target/classes"
  case "$f" in */com/android/support/*) continue;; esac # classes only: its resources repeat androidx's
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages+=("$p")
done
for f in $(read_list "$target/aars-test.txt"); do
  grep -qxF "$f" <<< "$main_aars" && continue
  classes "$(unpack "$f")" "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vxF "$pkg" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$rdir" -F "$target/app-resources.ap_"
