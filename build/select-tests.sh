#!/usr/bin/env bash
# Copies the test sources to compile into $3: all of them, or, when -Dtest names tests, only the folders
# (packages) that hold the named tests, so one area's tests compile without the others'.
set -euo pipefail
src=$1; sel=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
[ -d "$src" ] || exit 0
if [[ -z "$sel" || "$sel" == '${test}' ]]; then cp -r "$src"/. "$out"/; exit 0; fi
shopt -s globstar nullglob
IFS=',' read -ra pats <<< "$sel"
for f in "$src"/**/*.java "$src"/**/*.kt; do
  rel=${f#"$src"/}; rel=${rel%.*}; name=${rel##*/}
  for p in "${pats[@]}"; do
    p=${p%%#*}
    if [[ "$p" == *.* ]]; then g=${p//./\/}; else g=$p; fi
    if [[ "$rel" == $g || "$name" == $g ]]; then
      d=$(dirname "$rel"); mkdir -p "$out/$d"; cp "$src/$d"/*.* "$out/$d"/; break
    fi
  done
done
