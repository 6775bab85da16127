#!/bin/bash
# Usage: build/iterate.sh [CHECKOUT] [PART_FILE]
# Compiles the worktree with `mvn -q -B compile`; each file that has a compile error is added to
# build/excluded-sources.txt, and it compiles again, until the build passes.
# With PART_FILE (e.g. ../shared/parts/sdks.txt) it prints which of that part's files are
# still excluded at the end.
wt=$(cd "${1:-.}" && pwd); part=${2:-}
cd "$wt" || exit 1
ex=build/excluded-sources.txt
log=target/iterate.log
mkdir -p target
for i in $(seq 1 40); do
  if mvn -q -B compile > $log 2>&1; then echo "iter $i: BUILD OK"; break; fi
  new=$(grep -oE "^\[ERROR\] $wt/target/build-src/[^:]+\.(kt|java)" $log | sed -E "s#^\[ERROR\] $wt/target/build-src/##" | sort -u)
  n=$(printf '%s' "$new" | grep -c .)
  echo "iter $i: $n more files excluded ($(date +%T))"
  if [ "$n" = 0 ]; then echo "build fails with no file named:"; grep ERROR $log | head -20; break; fi
  printf '%s\n' "$new" | sed 's/^/  /'
  { cat $ex; printf '%s\n' "$new"; } | grep . | sort -u > $ex.tmp && mv $ex.tmp $ex
  cp $log target/iterate-$i.log
done
if [ -n "$part" ]; then echo "still excluded from $(basename $part): $(grep -cxFf $part $ex)"; fi
