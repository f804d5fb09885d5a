#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, less what build-excludes.txt names
# (one path a line under src/main/java, a file or a folder; '#' starts a comment).
# Usage: build-src.sh <basedir> <out dir>
set -euo pipefail
BASEDIR=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASEDIR/src/main/java/." "$OUT/"
if [ -f "$BASEDIR/build-excludes.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/build-excludes.txt" | while IFS= read -r p; do
    [ -n "$p" ] && rm -rf "${OUT:?}/$p"
  done
fi
