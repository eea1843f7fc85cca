#!/usr/bin/env bash
# Starts the Eclipse IDE with the plug-in, on the workspace given (default target/workspace).
set -euo pipefail
data=$(realpath -m "${1:-$(dirname "$0")/target/workspace}")
cd "$(dirname "$0")"
dpkg -s libgtk-3-0 >/dev/null 2>&1 || { apt-get update -qq; apt-get install -y -qq libgtk-3-0; }
for j in /usr/lib/jvm/*/; do "${j}bin/java" -version 2>&1 | grep -qE '"(2[1-9]|[3-9].)' && export JAVA_HOME=${j%/}; done
e=$PWD/target/eclipse b=$e/org.apache.batik.css
rm -rf "$e" && mkdir -p "$b/META-INF" "$e/configuration"
mvn -q -DskipTests package dependency:copy-dependencies -DincludeScope=runtime -DoutputDirectory="$e/plugins"
# Jars with no bundle headers (batik) make one bundle
for j in "$e"/plugins/*.jar; do unzip -p "$j" META-INF/MANIFEST.MF | grep Bundle-SymbolicName >/dev/null || mv "$j" "$b"; done
cat > "$b/META-INF/MANIFEST.MF" <<MF
Bundle-ManifestVersion: 2
Bundle-SymbolicName: org.apache.batik.css
Bundle-Version: 1.19.0
Bundle-ClassPath: $(cd "$b" && ls *.jar | paste -sd,)
Export-Package: $(for j in "$b"/*.jar; do unzip -Z1 "$j"; done | sed -n 's|/[^/]*\.class$||p' | sort -u | tr / . | sed 's/^org.w3c.css.sac.*/&;version=1.3.0/' | paste -sd,)
MF
ls -d "$e"/plugins/*.jar "$b" "$PWD"/target/*.jar | grep -v /org.eclipse.osgi- | sed -E 's|^|reference:file:|
	s/(felix.scr|equinox.common|equinox.event)-[^/]*$/&@2:start/; s/core.runtime-[^/]*$/&@start/' |
	paste -sd, | sed 's/^/osgi.bundles=/' > "$e/configuration/config.ini"
cat >> "$e/configuration/config.ini" <<INI
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
osgi.noShutdown=false
org.osgi.framework.system.capabilities.extra=osgi.extender;osgi.extender=osgi.serviceloader.processor;version:Version=1.0
INI
exec "$JAVA_HOME/bin/java" -jar "$e"/plugins/org.eclipse.osgi-*.jar -configuration "$e/configuration" -data "$data"
