#!/usr/bin/env bash
# Builds Stumped and starts it in MicroEmulator on a 240x320 screen, with the JAD's properties
# (phno, score-server). Needs a display: where there is none, run it under xvfb-run (README).
#   scripts/run.sh            build, then start the game
#   SKIP_BUILD=1 scripts/run.sh   start what target/classes already holds
#   RMS=file scripts/run.sh       keep saved games/rankings between runs (default: memory, lost on exit)
# Extra arguments go to MicroEmulator before the MIDlet class name.
set -euo pipefail
cd "$(dirname "$0")/.."

if [ "${SKIP_BUILD:-0}" != 1 ]; then
    mvn -B -q compile
fi
cpfile=target/run-classpath.txt
if [ ! -s "$cpfile" ] || [ pom.xml -nt "$cpfile" ]; then
    mvn -B -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$cpfile" >/dev/null
fi

exec java -cp "target/classes:$(cat "$cpfile")" org.microemu.app.Main \
    --resizableDevice 240 320 \
    --propertiesjad src/main/jad/Stumped.jad \
    --rms "${RMS:-memory}" \
    --appclassloader system \
    "$@" \
    Cricket
