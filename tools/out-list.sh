#!/usr/bin/env bash
# Grows an out-list until `mvn compile` passes: each round adds the files that the compilers name in
# errors. Start from an empty list (or the list given) to see what compiles now.
# Usage: tools/out-list.sh [out-list file] [build dir]     (defaults: build-excludes.txt, target)
cd "$(dirname "$0")/.."
LIST=$(realpath -m "${1:-build-excludes.txt}"); DIR=$(realpath -m "${2:-target}")
touch "$LIST"
for round in $(seq 1 60); do
  rm -rf "$DIR/classes"   # no class of a file left out in this round may linger from the last one
  mvn -q -o compile -Dbuild.dir="$DIR" -Dbuild.excludes="$LIST" > "$DIR.log" 2>&1; rc=$?
  [ $rc -eq 0 ] && { echo "round $round: compile passes, $(grep -c . "$LIST") paths out"; exit 0; }
  bad=$(sed 's/\x1b\[[0-9;]*m//g' "$DIR.log" | grep -oE 'build-src/[^:[]+\.(kt|java)' | sed 's#build-src/##' | sort -u)
  [ -z "$bad" ] && { echo "no file named in the errors, see $DIR.log"; exit 1; }
  echo "round $round: $(echo "$bad" | wc -l) failing files"
  { grep "^#" "$LIST"; { grep -v "^#" "$LIST"; echo "$bad"; } | grep . | sort -u; } > "$LIST.new" && mv "$LIST.new" "$LIST"   # header lines stay first
done
exit 1
