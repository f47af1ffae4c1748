#!/bin/bash
# Developer check: compiles main, stubs and tests into a private temp folder (so several people can
# check at once), and runs the given test classes there: build/devcheck.sh [TestClass ...]
# Needs one `mvn generate-sources` run first, for target/libs and target/classpath.txt.
ROOT=$(cd "$(dirname "$0")/.." && pwd)
T=$ROOT/target
D=$(mktemp -d /tmp/devcheck.XXXXXX)
bash "$ROOT/build/prepare.sh" "$T" "$D/gen" "$D/res.ap_" "$D/cfg" || exit 1
CP="$T/libs:$T/test-libs:$(cat "$T/classpath.txt")"
find "$ROOT/src/main/java" "$ROOT/stubs" "$D/gen" "$ROOT/src/test/java" -name '*.java' > "$D/sources.txt" 2>/dev/null
javac -nowarn -encoding UTF-8 -Xmaxerrs 10000 -d "$D/classes" -cp "$CP" @"$D/sources.txt" 2>&1 | grep -v '^Note:'
[ "${PIPESTATUS[0]}" = 0 ] || { echo "COMPILE FAILED ($D)"; exit 1; }
echo "compiled into $D/classes"
[ $# -eq 0 ] && exit 0
TESTS=()
for t in "$@"; do TESTS+=("com.belberel.naturephotoframes.$t"); done
cd "$ROOT" && java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path="$D/native" \
    -cp "$D/classes:$D/cfg:$ROOT/src/test/resources:$CP" org.junit.runner.JUnitCore "${TESTS[@]}"
