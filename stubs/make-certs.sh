#!/bin/bash
# stubs/make-certs.sh: regenerates stubs/hosts and stubs/stub.jks (the backend replacement's host map and TLS
# keystore) from every host name that the app's code names. Run from the repo root after a new host appears:
#   bash stubs/make-certs.sh [ip]      (ip defaults to 127.0.0.1)
set -e
cd "$(dirname "$0")/.."
ip=${1:-127.0.0.1}
names=$(grep -rhoE 'https?://[a-zA-Z0-9.-]+' src/main/java | sed -E 's#https?://##' | sort -u)
{ echo "# stubs/hosts: maps every host the app's code names to the backend replacement (-Djdk.net.hosts.file)"
  for n in $names localhost; do echo "$ip $n"; done; } > stubs/hosts
san=$(for n in $names localhost; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
rm -f stubs/stub.jks
keytool -genkeypair -keystore stubs/stub.jks -storetype JKS -storepass changeit -keypass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=stub backend replacement" -ext "SAN=$san" 2>/dev/null
# the same certificate once more as a plain trusted entry, for trust managers that only read those
keytool -exportcert -keystore stubs/stub.jks -storepass changeit -alias stub -file stubs/stub.crt.tmp 2>/dev/null
keytool -importcert -noprompt -keystore stubs/stub.jks -storepass changeit -alias stub-ca -file stubs/stub.crt.tmp 2>/dev/null
rm -f stubs/stub.crt.tmp
echo "wrote stubs/hosts ($(grep -vc '^#' stubs/hosts) names) and stubs/stub.jks"
