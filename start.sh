#!/usr/bin/env bash
# Starts the program on a built tree (mvn -B verify first) in the Equinox gathered in de.tum.tra.app/target.
# Needs a display (DISPLAY; Xvfb works). The workspace is ./workspace.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/de.tum.tra.app/target
conf=$target/configuration
rm -rf "$conf"
mkdir -p "$conf" workspace
bundles=() classpath=()
for jar in "$target"/plugins/*.jar "$target"/de.tum.tra.app-*.jar; do
	case "$jar" in
	*/org.eclipse.osgi-[0-9]*) osgi=$jar ;;
	*/org.eclipse.equinox.launcher-[0-9]*) launcher=$jar ;;
	*/org.apache.felix.scr-*) bundles+=("reference:file:$jar@2:start") ;;
	*) if unzip -p "$jar" META-INF/MANIFEST.MF | grep '^Bundle-SymbolicName:' >/dev/null; then
			bundles+=("reference:file:$jar")
		else
			classpath+=("$jar")
		fi ;;
	esac
done
extra='org.antlr.runtime;version="3.5.3",org.antlr.runtime.tree;version="3.5.3",org.antlr.runtime.misc;version="3.5.3",'
extra+='org.antlr.runtime.debug;version="3.5.3",org.apache.batik.css.parser;version="1.17.0",org.w3c.css.sac;version="1.3.0",'
extra+='org.w3c.css.sac.helpers;version="1.3.0",javax.servlet,javax.servlet.http,javax.servlet.jsp,'
extra+='org.apache.commons.beanutils,org.jdom,org.jdom.input'
cat > "$conf/config.ini" <<END
osgi.bundles=$(IFS=,; echo "${bundles[*]}")
osgi.bundles.defaultStartLevel=4
eclipse.ignoreApp=false
org.osgi.framework.system.packages.extra=$extra
END
# The launcher shuts the framework down and exits when the application ends; the jars without
# OSGi headers stay visible to the framework through the application class loader.
exec java -Dosgi.frameworkParentClassloader=app -Dosgi.framework="file:$osgi" -cp "$launcher$(printf ':%s' "${classpath[@]}")" \
	org.eclipse.equinox.launcher.Main \
	-configuration "$conf" -data workspace -application de.tum.tra.app.application -consoleLog
