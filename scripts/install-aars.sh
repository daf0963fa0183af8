#!/usr/bin/env bash
# Makes the AARs of the dependency graph usable by plain Maven: strips <type>aar</type> from AAR
# POMs in the local repository, and puts each AAR's classes.jar beside it as <artifactId>-<version>.jar.
# The .aar stays there too: scripts/aapt.sh reads its res/.
# Usage: scripts/install-aars.sh [extra mvn args]
set -euo pipefail
cd "$(dirname "$0")/.."
MVN=(mvn -B -q "$@")
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
WORK=$(mktemp -d)
trap 'rm -rf "$WORK"' EXIT

# (Maven 3.8.7 prints ANSI codes even with -B -q)
REPO=$("${MVN[@]}" org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate \
        -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')
echo "install-aars: local repository $REPO"

# g:a:type:v of the whole graph (POMs only)
tree() {
  "${MVN[@]}" "$DEP:tree" -DoutputFile="$WORK/tree.txt" >/dev/null
  sed -E 's/^[| +\\-]*//' "$WORK/tree.txt" | tail -n +2 |
    awk -F: 'NF==5{print $1":"$2":"$3":"$4} NF==6{print $1":"$2":"$3":"$5}' | sort -u
}
pom_of() { local g=$1 a=$2 v=$3; echo "$REPO/${g//.//}/$a/$v/$a-$v.pom"; }
is_aar() { grep -q '<packaging>aar</packaging>' "$1" 2>/dev/null; }

# 1. rewrite AAR POMs until the graph stops changing
for round in 1 2 3 4 5 6 7 8; do
  changed=0
  while IFS=: read -r g a t v; do
    p=$(pom_of "$g" "$a" "$v")
    if is_aar "$p" && grep -q '<type>aar</type>' "$p"; then
      sed -i 's#<type>aar</type>##g' "$p"; changed=1
    fi
  done < <(tree)
  [ $changed = 0 ] && break
done

# 2. AARs the jar-typed graph needs that are not fetched yet (aapt.sh reads their res/)
: > "$WORK/need.txt"
while IFS=: read -r g a t v; do
  [ "$t" = jar ] || continue
  p=$(pom_of "$g" "$a" "$v")
  is_aar "$p" && [ ! -f "${p%.pom}.aar" ] && echo "$g:$a:$v" >> "$WORK/need.txt"
done < <(tree)
sort -u -o "$WORK/need.txt" "$WORK/need.txt"
echo "install-aars: $(wc -l < "$WORK/need.txt") AAR(s) to install"
[ -s "$WORK/need.txt" ] || exit 0

# 3. fetch all of them as .aar in one Maven run (no transitive deps)
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>0</version><dependencies>'
  while IFS=: read -r g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done < "$WORK/need.txt"
  echo '</dependencies></project>'
} > "$WORK/pom.xml"
"${MVN[@]}" -f "$WORK/pom.xml" "$DEP:resolve" >/dev/null

# 4. classes.jar -> <a>-<v>.jar next to the .aar
while IFS=: read -r g a v; do
  p=$(pom_of "$g" "$a" "$v"); aar="${p%.pom}.aar"; jar="${p%.pom}.jar"
  if unzip -l "$aar" classes.jar >/dev/null 2>&1; then
    unzip -p "$aar" classes.jar > "$jar.tmp"
  else  # an AAR without code: an empty jar
    (cd "$WORK" && rm -rf empty && mkdir -p empty/META-INF && jar cf "$jar.tmp" -C empty .)
  fi
  mv "$jar.tmp" "$jar"
  echo "  $g:$a:$v"
done < "$WORK/need.txt"
