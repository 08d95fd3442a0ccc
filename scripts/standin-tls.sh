#!/usr/bin/env bash
# Makes the stand-in's TLS files (not committed) under .standin-tls/, with the JDK's keytool:
#   keystore.p12   key + self-signed certificate whose SANs are the names in stubs/server/hosts (+ 127.0.0.1),
#                  served by the stand-in on 443 when standin.fixed-hosts=true;
#   truststore.p12 that certificate alone, for the programs' JVMs:
#                  -Djavax.net.ssl.trustStore=<repo>/.standin-tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=standin
# Does nothing when both exist and are newer than the hosts file. Password of both: standin.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
HOSTS="$ROOT/stubs/server/hosts"
DIR="$ROOT/.standin-tls"
PASS=standin
if [ -f "$DIR/keystore.p12" ] && [ -f "$DIR/truststore.p12" ] \
   && [ "$DIR/keystore.p12" -nt "$HOSTS" ] && [ "$DIR/truststore.p12" -nt "$HOSTS" ]; then
  exit 0
fi
san="$(awk '!/^[[:space:]]*(#|$)/ { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$HOSTS")ip:127.0.0.1"
tmp="$(mktemp -d)"; trap 'rm -rf "$tmp"' EXIT
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=standin" \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$tmp/keystore.p12" -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
keytool -exportcert -alias standin -keystore "$tmp/keystore.p12" -storepass "$PASS" -rfc -file "$tmp/standin.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$tmp/standin.crt" -storetype PKCS12 \
  -keystore "$tmp/truststore.p12" -storepass "$PASS" >/dev/null 2>&1
mkdir -p "$DIR"
mv "$tmp/keystore.p12" "$tmp/truststore.p12" "$tmp/standin.crt" "$DIR/"
echo "standin-tls.sh: made $DIR/keystore.p12 and truststore.p12 for: ${san//dns:/}"
