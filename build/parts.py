#!/usr/bin/env python3
"""Writes the pom.xml of every part and of tests/ (the table below and each pom's exclude list).

    build/parts.py poms       rewrite the poms, keeping each part's excludes
    build/parts.py excludes   recompute the excludes: the largest set of part files that compile together (after
                              `mvn -B install -DskipTests -f stubs/pom.xml`), then rewrite the poms
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ACTIVATOR = {
    'de.aldenor.buv.plugin.anlagenstatus': 'de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus',
    'de.aldenor.buv.plugin.param': 'de.aldenor.buv.plugin.param.internal.ParamPlugin',
    'de.aldenor.buv.plugin.baueditor.sts': 'de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin',
    'de.aldenor.buv.dobj.tmcsymbole': 'de.aldenor.buv.dobj.tmcSymbole.TMCSymbolePlugin',
    'de.aldenor.buv.plugin': 'de.aldenor.buv.plugin.dobj.internal.DObjPlugin',
    'de.aldenor.buv.plugin.doeditor': 'de.aldenor.buv.plugin.doeditor.DoEditorUiPlugin',
    'de.aldenor.buv.plugin.anlagendarstellung': 'de.aldenor.buv.plugin.anlagendarstellung.Activator',
    'de.aldenor.sba.plugin.navigator': 'de.aldenor.sba.plugin.navigator.Activator',
    'de.aldenor.sba.plugin.benutzerverwaltung': 'de.aldenor.sba.plugin.benutzerverwaltung.Activator',
    'de.aldenor.buv.plugin.parameter.tsf': 'de.aldenor.buv.plugin.parameter.tsf.Activator',
    'de.aldenor.sba.plugin.actions': 'de.aldenor.sba.plugin.actions.Activator',
    'de.aldenor.sba.plugin.ausgabefenster': 'de.aldenor.sba.plugin.ausgabefenster.Activator',
    'de.aldenor.sba.plugin.parameter.steuerungskern': 'de.aldenor.sba.plugin.parameter.steuerungskern.Activator',
    'de.aldenor.sba.plugin.parametereditor': 'de.aldenor.sba.plugin.parametereditor.Activator',
    'de.aldenor.buv.plugin.bmvew': 'de.elbeto.buv.plugin.lib.Activator',
    'de.aldenor.buv.plugin.bmvew.wizards': 'de.aldenor.buv.plugin.bmvew.PluginBetriebmeldungen',
    'de.aldenor.buv.plugin.ursacheneinheit': 'de.aldenor.buv.plugin.ursacheneinheit.Activator',
    'de.aldenor.buv.plugin.tmceditor': 'de.aldenor.buv.plugin.tmceditor.TMCEditorPlugin',
    'de.aldenor.buv.plugin.konfigeditor': 'de.aldenor.buv.plugin.konfigeditor.KonfigEditor',
    'de.aldenor.buv.plugin.netz.rdssymbole': 'de.aldenor.buv.plugin.netz.rdssymbole.RDSSymbolePlugin',
    'de.aldenor.buv.plugin.rdseditor': 'de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin',
    'de.aldenor.buv.plugin.uda': 'de.aldenor.buv.plugin.uda.UdaToolsPlugin',
    'de.aldenor.buv.plugin.pua.basis': 'de.aldenor.buv.plugin.pua.basis.Activator',
    'de.aldenor.buv.plugin.mq.ganglinien': 'de.aldenor.buv.plugin.mq.ganglinien.Activator',
    'de.galvedex.sba.plugin.login': 'de.galvedex.sba.plugin.login.Activator',
    'de.galvedex.buv.plugin.workflow.tsf': 'de.galvedex.buv.plugin.workflow.tsf.Activator',
    'de.aldenor.buv.plugin.konfigass': 'de.aldenor.buv.plugin.konfigass.KonfigurationsAssistent',
    'de.aldenor.buv.plugin.tkabasis': 'de.aldenor.buv.plugin.tkabasis.TkaBasisActivator',
    'de.aldenor.buv.plugin.tkaaq': 'de.aldenor.buv.plugin.tkaaq.TkaAqActivator',
    'de.aldenor.buv.plugin.tkanetz': 'de.aldenor.buv.plugin.tkanetz.TkaNetzActivator',
    'de.aldenor.buv.plugin.tkatlsae': 'de.aldenor.buv.plugin.tkatlsae.TkaTlsAeActivator',
    'de.aldenor.buv.plugin.tkabast': 'de.aldenor.buv.plugin.tkabast.TkaBastActivator',
    'de.aldenor.buv.plugin.tkamq': 'de.aldenor.buv.plugin.tkamq.TkaMqActivator',
    'de.aldenor.buv.plugin.tkaaxl': 'de.aldenor.buv.plugin.tkaaxl.TkaAxlActivator',
    'de.aldenor.buv.plugin.tkaufd': 'de.aldenor.buv.plugin.tkaufd.TkaUfdActivator',
    'de.aldenor.buv.plugin.tkatls': 'de.aldenor.buv.plugin.tkatls.TkaTlsActivator',
    'de.aldenor.buv.rw.basislib': 'de.aldenor.buv.rw.basislib.Activator',
    'de.aldenor.buv.rw.rw': 'de.aldenor.buv.rw.rw.Activator',
    'de.aldenor.buv.rw.bitctrl': 'de.aldenor.buv.rw.bitctrl.BitCtrlRahmenwerkPlugin',
    'de.aldenor.buv.plugin.streckenprofil.sts.a8': 'de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator',
    'de.aldenor.buv.plugin.streckenprofil': 'de.aldenor.buv.plugin.streckenprofil.Activator',
}
# other copies of a class, out of the build for good (named in the README)
KEEP_OUT = ['de.aldenor.buv.plugin.bmvew/src/main/java/de/aldenor/buv/rw/basislib/tabellen/TabellenDatenStruktur.java']
EXCL_NOTE = '<!-- not yet in the build: these files do not compile yet -->'


def parts():
    return sorted(d for d in os.listdir(ROOT) if os.path.isdir(os.path.join(ROOT, d, 'src/main/java')))


def stubs():
    return re.findall(r'<module>([^<]+)</module>', open(os.path.join(ROOT, 'stubs/pom.xml')).read())


def sources(p):
    """(folder, path below src/main/java) of every file of part p"""
    base = os.path.join(ROOT, p, 'src/main/java')
    out = []
    for r, _, fs in os.walk(base):
        out += [(p, os.path.relpath(os.path.join(r, f), base)) for f in fs if f.endswith('.java')]
    return sorted(out)


def activator(p, excl):
    """the part's Bundle-Activator, while its class is in the build"""
    a = ACTIVATOR.get(p, '')
    return '' if a.replace('.', '/') + '.java' in excl else a


def excludes(p):
    f = os.path.join(ROOT, p, 'pom.xml')
    return re.findall(r'<exclude>([^<]+)</exclude>', open(f).read().partition(EXCL_NOTE)[2]) if os.path.exists(f) else []


def dep(a, extra=''):
    return f'''
		<dependency>
			<groupId>de.aldenor.buv</groupId>
			<artifactId>{a}</artifactId>
			<version>${{project.version}}</version>{extra}
		</dependency>'''


def pom(p, excl):
    deps = dep('platform', '\n\t\t\t<type>pom</type>') + ''.join(dep(s) for s in stubs())
    ex = '' if not excl else '\n\t\t\t\t\t<excludes>\n\t\t\t\t\t\t' + EXCL_NOTE + '\n' + ''.join(
        f'\t\t\t\t\t\t<exclude>{e}</exclude>\n' for e in excl) + '\t\t\t\t\t</excludes>'
    junit = '' if not os.path.isdir(os.path.join(ROOT, p, 'src/test/java')) else '''
		<dependency>
			<groupId>junit</groupId>
			<artifactId>junit</artifactId>
			<version>4.13.2</version>
			<scope>test</scope>
		</dependency>'''
    return f'''<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
	xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
	<modelVersion>4.0.0</modelVersion>
	<!-- written by build/parts.py -->
	<parent>
		<groupId>de.aldenor.buv</groupId>
		<artifactId>rahmenwerk-parent</artifactId>
		<version>1.0.0-SNAPSHOT</version>
	</parent>
	<artifactId>{p}</artifactId>

	<properties>
		<bundle.symbolicName>{p}</bundle.symbolicName>
		<bundle.activator>{activator(p, excl)}</bundle.activator>
	</properties>

	<dependencies>{deps}{junit}
	</dependencies>

	<build>
		<plugins>
			<plugin>
				<groupId>org.apache.maven.plugins</groupId>
				<artifactId>maven-compiler-plugin</artifactId>
				<configuration>
					<compilerArgs>
						<arg>-sourcepath</arg>
						<arg>${{parts.sourcepath}}</arg>
						<arg>-implicit:none</arg>
					</compilerArgs>{ex}
				</configuration>
				<executions>
					<execution>
						<id>default-testCompile</id>
						<configuration>
							<compilerArgs>
								<arg>-sourcepath</arg>
								<arg>${{parts.sourcepath}}</arg>
								<arg>-implicit:none</arg>
							</compilerArgs>
						</configuration>
					</execution>
				</executions>
			</plugin>
			<plugin>
				<!-- the tests of the parts run in tests/, with every part on the class path -->
				<groupId>org.apache.maven.plugins</groupId>
				<artifactId>maven-surefire-plugin</artifactId>
				<configuration>
					<skip>true</skip>
				</configuration>
			</plugin>
			<plugin>
				<groupId>biz.aQute.bnd</groupId>
				<artifactId>bnd-maven-plugin</artifactId>
			</plugin>
			<plugin>
				<groupId>org.apache.maven.plugins</groupId>
				<artifactId>maven-jar-plugin</artifactId>
			</plugin>
		</plugins>
	</build>
</project>
'''


def testspom():
    deps = dep('platform', '\n\t\t\t<type>pom</type>') + ''.join(dep(x) for x in stubs() + parts())
    ex = ''.join(f'''
					<execution>
						<id>{p}</id>
						<phase>test</phase>
						<goals><goal>test</goal></goals>
						<configuration>
							<testClassesDirectory>${{project.basedir}}/../{p}/target/test-classes</testClassesDirectory>
							<workingDirectory>${{project.basedir}}/../{p}</workingDirectory>
							<reportsDirectory>${{project.build.directory}}/surefire-reports/{p}</reportsDirectory>
						</configuration>
					</execution>''' for p in parts() if os.path.isdir(os.path.join(ROOT, p, 'src/test/java')))
    return f'''<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
	xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
	<modelVersion>4.0.0</modelVersion>
	<!-- written by build/parts.py. Runs the tests of the parts (each part's src/test/java) once all parts are built:
	     the parts use each other's classes, so a part's tests need the others on the class path. -->
	<parent>
		<groupId>de.aldenor.buv</groupId>
		<artifactId>rahmenwerk-parent</artifactId>
		<version>1.0.0-SNAPSHOT</version>
	</parent>
	<artifactId>tests</artifactId>
	<packaging>pom</packaging>

	<dependencies>{deps}
		<dependency>
			<groupId>junit</groupId>
			<artifactId>junit</artifactId>
			<version>4.13.2</version>
		</dependency>
	</dependencies>

	<build>
		<plugins>
			<plugin>
				<groupId>org.apache.maven.plugins</groupId>
				<artifactId>maven-surefire-plugin</artifactId>
				<executions>{ex}
				</executions>
			</plugin>
		</plugins>
	</build>
</project>
'''


def fixpoint():
    """the part files that compile together: compile all, drop the files with errors, until none are left"""
    cp = subprocess.run(['mvn', '-q', '-B', '-o', '-N', '-f', os.path.join(ROOT, 'platform/pom.xml'),
                         'dependency:build-classpath', '-Dmdep.outputFile=/dev/stdout'],
                        capture_output=True, text=True).stdout.strip().splitlines()[-1]
    cp += ''.join(':' + os.path.join(ROOT, 'stubs', s, 'target/classes') for s in stubs())
    files = {os.path.join(ROOT, d, 'src/main/java', f): (p, f) for p in parts() for d, f in sources(p)}
    cur = {f for f in files if os.path.relpath(f, ROOT) not in KEEP_OUT}
    while True:
        arg = os.path.join(ROOT, 'build/target/files.txt')
        os.makedirs(os.path.dirname(arg), exist_ok=True)
        open(arg, 'w').write('\n'.join(sorted(cur)))
        r = subprocess.run(['javac', '-d', os.path.join(ROOT, 'build/target/classes'), '-encoding', 'UTF-8', '-nowarn',
                            '-proc:none', '-Xmaxerrs', '100000', '--release', '17', '-cp', cp, '@' + arg],
                           capture_output=True, text=True)
        bad = set(re.findall(r'^(/[^\n:]+\.java):\d+: error:', r.stderr, re.M))
        print(len(cur), 'files,', len(bad), 'with errors', flush=True)
        if r.returncode == 0 or not bad:
            break
        cur -= bad
    out = {p: [] for p in parts()}
    for f, (p, rel) in files.items():
        if f not in cur:
            out[p].append(rel)
    return out


if __name__ == '__main__':
    excl = fixpoint() if sys.argv[1:] == ['excludes'] else {p: excludes(p) for p in parts()}
    for p in parts():
        open(os.path.join(ROOT, p, 'pom.xml'), 'w').write(pom(p, sorted(set(excl[p]))))
    open(os.path.join(ROOT, 'tests/pom.xml'), 'w').write(testspom())
    print('in the build:', sum(len(sources(p)) for p in parts()) - sum(len(v) for v in excl.values()))
