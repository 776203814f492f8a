#!/bin/bash
# eclipse.sh WORKSPACE_DIR [APPLICATION_ID] [extra JVM args...]
# Starts the Eclipse installation assembled in runtime/target/plugins (mvn -B package) on a workspace
# folder through the Equinox launcher; the application defaults to the IDE workbench. The exit code is
# the application's result. EXTRA_BUNDLES (space-separated jars or folders) are installed as well.
set -uo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
PLUGINS=${PLUGINS:-$HERE/target/plugins}
WS=$1; APP=${2:-org.eclipse.ui.ide.workbench}; shift; [ $# -gt 0 ] && shift
mkdir -p "$WS"
CFG=$(mktemp -d)
entries=()
for b in "$PLUGINS"/* ${EXTRA_BUNDLES:-}; do
  n=$(basename "$b")
  case "$n" in
    org.eclipse.osgi-[0-9]*|org.eclipse.equinox.launcher-[0-9]*) continue ;;
    org.apache.felix.scr-*|org.eclipse.equinox.common-[0-9]*|org.eclipse.equinox.event-[0-9]*) start='@2:start' ;;
    org.eclipse.core.runtime-[0-9]*) start='@start' ;;
    *) start='' ;;
  esac
  path="$(cd "$(dirname "$b")" && pwd)/$n"; [ -d "$b" ] && path="$path/"
  entries+=("reference\\:file\\:$path$start")
done
{
  printf 'osgi.bundles='; (IFS=,; printf '%s' "${entries[*]}" | sed 's/,/,\\\n  /g'); echo
  echo "osgi.bundles.defaultStartLevel=4"
  echo "eclipse.ignoreApp=false"
} > "$CFG/config.ini"
OSGI=$(ls "$PLUGINS"/org.eclipse.osgi-[0-9]*.jar)
LAUNCHER=$(ls "$PLUGINS"/org.eclipse.equinox.launcher-[0-9]*.jar)
${JAVA:-java} "$@" -Dosgi.framework="file:$OSGI" -jar "$LAUNCHER" \
  -configuration "$CFG" -data "$WS" -application "$APP" -consoleLog -nosplash
rc=$?
rm -rf "$CFG"
exit $rc
