#!/bin/bash
# Starts stubs/station, launches the app under Robolectric against it (prints the home screen,
# writes target/start.png) and stops the station. Usage: stubs/station/start.sh [port] [mvn args]
cd "$(dirname "$0")/../.." || exit 1
PORT=${1:-8765}
[ $# -gt 0 ] && shift
URL=http://127.0.0.1:$PORT
mkdir -p target
java stubs/station/Station.java "$PORT" stubs/station/data > target/station.log 2>&1 &
STATION=$!
trap 'kill $STATION 2>/dev/null' EXIT INT TERM
i=0
until (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null || [ $i -ge 100 ]; do sleep 0.2; i=$((i+1)); done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart=true \
    -Dstation.url="$URL" -Dcovers.url="$URL" "$@"
