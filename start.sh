#!/usr/bin/env bash
# Starts the app: builds, starts the stand-in backend from stubs/ on this machine, and launches the
# app under Robolectric through its manifest (App, then SplashActivity from the home screen),
# following each activity it starts and printing the screens it reaches.
# PORT picks the stand-in server's port; CITY the location stand-in's city.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-18929}
mvn -B -q -DskipTests test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
java -cp "target/classes:$(cat target/cp.txt)" server.StandInServer "$PORT" > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "$PORT" target/server.log 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=StartApp -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false \
    -Dserver.url="http://127.0.0.1:$PORT" ${CITY:+-Dlocation.city="$CITY"}
echo "== the stand-in server received:"; cat target/server.log
