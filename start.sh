#!/usr/bin/env bash
# Starts the DaV stand-in on 127.0.0.1, waits until it listens, then starts the Rahmenwerk (the program assembled in
# product/target/rahmenwerk by `mvn -B -Dosgi.platform=gtk.linux.x86_64 install -DskipTests`); stops the stand-in when
# the program exits. Settings: DAV_PORT (default 8083), DAV_DATEN (the stand-in's data file; default: the one it
# ships), RW_DATA (working directory with login.properties and the workspace; default ~/.rahmenwerk).
# Further arguments are passed to the program.
set -eu
rw="$(cd "$(dirname "$0")" && pwd)/product/target/rahmenwerk"
port="${DAV_PORT:-8083}"
data="${RW_DATA:-$HOME/.rahmenwerk}"
[ -f "$rw/configuration/config.ini" ] || { echo "Not built yet: mvn -B -Dosgi.platform=gtk.linux.x86_64 install -DskipTests" >&2; exit 1; }
mkdir -p "$data"
log="$data/dav-standin.log"
: >"$log"
java -cp "$(echo "$rw"/plugins/de.aldenor.dav.daf-*.jar)" de.aldenor.dav.standin.DavStandIn -port="$port" ${DAV_DATEN:+-daten="$DAV_DATEN"} >"$log" 2>&1 &
dav=$!
trap 'kill $dav 2>/dev/null; wait $dav 2>/dev/null || true' EXIT
for _ in $(seq 150); do
	grep -q "listening on 127.0.0.1:$port" "$log" && break
	kill -0 $dav 2>/dev/null || { cat "$log" >&2; exit 1; }
	sleep 0.2
done
grep -q "listening on 127.0.0.1:$port" "$log" || { echo "The DaV stand-in did not start, see $log" >&2; exit 1; }
echo "DaV stand-in listening on 127.0.0.1:$port"
# The login dialog offers the DaV addresses last used, from login.properties in the working directory: the stand-in's
# first.
cd "$data"
grep -qx "ServerPort0=$port" login.properties 2>/dev/null || printf 'ServerIp0=127.0.0.1\nServerPort0=%s\n' "$port" >login.properties
java -cp "$(echo "$rw"/plugins/org.eclipse.equinox.launcher-*.jar)" org.eclipse.equinox.launcher.Main \
	-install "$rw" -configuration "$rw/configuration" -data "$data/workspace" -consoleLog "$@"
