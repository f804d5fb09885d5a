#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, less what the out-list names
# (build-excludes.txt: one path a line under src/main/java, a file or a folder; '#' starts a comment).
# Usage: build-src.sh <basedir> <out dir> [out-list]
set -euo pipefail
BASEDIR=$1; OUT=$2; LIST=${3:-$BASEDIR/build-excludes.txt}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASEDIR/src/main/java/." "$OUT/"
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | while IFS= read -r p; do
    [ -n "$p" ] && rm -rf "${OUT:?}/$p"
  done
fi
