#!/bin/sh
# Makes the media files of the app server's stand-in: for every media/... path that data.txt lists,
# a tiny real file in this folder (2 s sine tone .mp3 by sox, 2 s 64x64 colour .mp4 by ffmpeg,
# 64x64 solid colour .png/.jpg by ImageMagick). Run once; StubServer.java serves the results.
set -e
cd "$(dirname "$0")"
n=0
grep -o 'media/[A-Za-z0-9_/]*\.[a-z0-9]*' data.txt | sort -u | while read -r p; do
  n=$((n + 1))
  freq=$((300 + 40 * n))
  colour=$(echo "red green blue orange purple teal navy maroon olive gray" | cut -d' ' -f$((n % 10 + 1)))
  mkdir -p "$(dirname "$p")"
  case "$p" in
    *.mp3) sox -n -r 22050 -c 1 "$p" synth 2 sine "$freq" ;;
    *.mp4) ffmpeg -loglevel error -y -f lavfi -i "color=c=$colour:s=64x64:d=2" \
             -f lavfi -i "sine=frequency=$freq:duration=2" -c:v libx264 -pix_fmt yuv420p \
             -c:a aac -shortest "$p" </dev/null ;;
    *.png|*.jpg) /usr/bin/convert -size 64x64 "xc:$colour" "$p" ;;
  esac
done
