#!/usr/bin/env bash
# Starts the Eclipse runtime (Equinox) with the plug-in, its example caller and the console.
# Builds the host first if it is not there.
set -e
cd "$(dirname "$0")/.."
if [ ! -f target/host/plugins/org.eclipse.osgi.jar ]; then
  mvn -B -q package -DskipTests
fi
cd target/host
exec java -jar plugins/org.eclipse.osgi.jar -configuration configuration -data "$PWD/workspace" -consoleLog -console "$@"
