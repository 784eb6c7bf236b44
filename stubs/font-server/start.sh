#!/usr/bin/env bash
# Starts the font server (stand-in for the generateFont callable, see server.js) in the background
# and waits until its port answers; installs its packages (npm ci, from package-lock.json) first if
# they are missing. Its pid is written to server.pid, its output to server.log; stop.sh stops it.
set -euo pipefail
cd "$(dirname "$0")"
# Host and port of the app's setting functions_url (res/values/settings.xml); PORT overrides the port.
url=$(sed -n 's/.*name="functions_url"[^>]*>\([^<]*\)<.*/\1/p' ../../src/main/res/values/settings.xml)
host=$(echo "$url" | sed -E 's#^[a-z]+://([^:/]+).*#\1#')
port=${PORT:-$(echo "$url" | sed -E 's#^[a-z]+://[^:/]+:([0-9]+).*#\1#')}
answers() { (exec 3<>"/dev/tcp/$host/$port") 2>/dev/null; }
if answers; then
  echo "font server already listening on $host:$port"
  exit 0
fi
[ -d node_modules ] || npm ci --no-audit --no-fund
node server.js > server.log 2>&1 &
echo $! > server.pid
for _ in $(seq 1 100); do
  if answers; then
    echo "font server listening on $host:$port (pid $(cat server.pid))"
    exit 0
  fi
  kill -0 "$(cat server.pid)" 2>/dev/null || break
  sleep 0.1
done
echo "font server did not start:" >&2
cat server.log >&2
exit 1
