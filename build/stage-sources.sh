#!/bin/bash
# Called by exec-maven-plugin in generate-sources (see pom.xml), before android-res.sh.
# Copies the chosen part of src/main/java to target/staged-src, which is what kotlinc and javac
# compile (kotlin-maven-plugin has no excludes). build/staged*.txt list paths relative to
# src/main/java, one a line: a file, or a folder (everything below it); a line starting with '!'
# leaves that file or folder out again; '#' starts a comment.
set -euo pipefail
BASEDIR="$1"
SRC="$BASEDIR/src/main/java"; DEST="$BASEDIR/target/staged-src"
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$SRC"
while read -r line; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "!" ]; then rm -rf "${DEST:?}/${line:1}"; continue; fi
  [ -e "$line" ] || { echo "stage-sources: $line not found" >&2; exit 1; }
  cp -r --parents "$line" "$DEST/"
done < <(cat "$BASEDIR"/build/staged*.txt)
echo "stage-sources: $(find "$DEST" -type f | wc -l) files staged"
