#!/usr/bin/env bash
# Stand-in for the files server the app downloads translations and audio from: a static file
# server on 127.0.0.1 (Python's http.server) for a folder laid out as the app asks:
#   translations/<translation id - 1>/<NNN>.dat   (QuranGenerator.PORTAL = http://127.0.0.1:PORT/translations/)
#   audio/<SSS><AAA>.mp3                          (QuranVariable.portal = http://127.0.0.1:PORT/audio)
# Usage: stubs/files-server.sh FOLDER [PORT]
exec python3 -m http.server --bind 127.0.0.1 --directory "$1" "${2:-8000}"
