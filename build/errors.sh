#!/usr/bin/env bash
# Compiles the whole of src/main/java (in target/whole, beside the main build) and prints the
# remaining compile errors grouped by file. Usage: bash build/errors.sh [path filter]
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
mvn -B -q compile -Dbuild.dir="$PWD/target/whole" > target/whole-errors.log 2>&1
grep -E '^\[ERROR\] (file://)?/' target/whole-errors.log \
  | sed -E 's#^\[ERROR\] (file://)?##; s#.*/target/whole/src/#src/main/java/#; s#^([^: ]+):([0-9]+):([0-9]+) #\1: (\2, \3) #' \
  | grep -e "${1:-.}" | sort -u | sort -t: -k1,1 -s \
  | awk '{ f = $1; sub(/:$/, "", f); if (f != last) { print "== " f; last = f } sub(/^[^ ]+ /, ""); print "   " $0 }' > target/whole-errors.txt
cat target/whole-errors.txt
echo "errors: $(grep -c '^   ' target/whole-errors.txt), files with errors: $(grep -c '^== ' target/whole-errors.txt)"
