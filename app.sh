#!/usr/bin/env bash
# bash app.sh test  - builds the app and runs all its tests under Robolectric
# bash app.sh start - launches FirstActivity under Robolectric and prints each screen it reaches
# Both first start the stand-in API server (stubs/server/server.py) on 127.0.0.1:18080 and stop it at the end.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
python3 stubs/server/server.py 18080 > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/18080) 2>/dev/null && break; sleep 0.2; done
case "${1:-test}" in
    test) mvn -B test ;;
    start) mvn -B -q test -Dtest=AppStartTest#firstStartAgreeEntersMain -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -aoE '(SCREEN|DIALOG) .*' ;;
    *) echo "usage: bash app.sh test|start" >&2; exit 2 ;;
esac
