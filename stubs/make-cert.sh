#!/bin/sh
# Stands in for the app server's real TLS certificate and DNS names: makes in <dir> a self-signed
# server.p12 for every host name the app calls, truststore.p12 holding that certificate (for the
# test JVM's javax.net.ssl.trustStore) and a hosts file mapping the names to 127.0.0.1 (for
# jdk.net.hosts.file). Both stores are PKCS12 with password changeit. Skips what already exists.
# Usage: stubs/make-cert.sh <dir>
set -e
dir=$1
mkdir -p "$dir"
names="app.audiostream.example app.example media-app.example media-host.example media.example localhost"
if [ ! -f "$dir/server.p12" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=app.audiostream.example \
    -ext SAN=dns:app.audiostream.example,dns:app.example,dns:media-app.example,dns:media-host.example,dns:media.example,dns:localhost \
    -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
fi
if [ ! -f "$dir/truststore.p12" ]; then
  keytool -exportcert -alias stub -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -file "$dir/server.cer"
  keytool -importcert -noprompt -alias stub -file "$dir/server.cer" -storetype PKCS12 -keystore "$dir/truststore.p12" -storepass changeit
fi
if [ ! -f "$dir/hosts" ]; then
  echo "127.0.0.1 $names" > "$dir/hosts"
fi
