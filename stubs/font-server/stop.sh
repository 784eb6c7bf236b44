#!/usr/bin/env bash
# Stops the font server that start.sh started (its pid is in server.pid).
cd "$(dirname "$0")"
[ -f server.pid ] && kill "$(cat server.pid)" 2>/dev/null
rm -f server.pid
exit 0
