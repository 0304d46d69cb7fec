#!/usr/bin/env python3
"""Writes the pom.xml of every part and of tests/ (the table below and each pom's exclude list).

    build/parts.py poms       rewrite the poms, keeping each part's excludes
    build/parts.py excludes   recompute the excludes: the largest set of part files that compile together (after
                              `mvn -B install -DskipTests -f stubs/pom.xml`), then rewrite the poms
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# Bundle-SymbolicName where it is not the common package prefix of the part's files
BSN = {
    '002_tmcSymbole': 'de.aldenor.buv.dobj.tmcsymbole',
    '001_de': 'de.aldenor.buv.plugin.bmvew',
    '009_bmvew': 'de.aldenor.buv.plugin.bmvew.wizards',
    '004_anlagenstatus': 'de.aldenor.buv.plugin.anlagenstatus',
    '010_plugin': 'de.aldenor.buv.plugin',
    '029_rdseditor': 'de.aldenor.buv.plugin.rdseditor.views',
    '048_basislib': 'de.aldenor.buv.rw.basislib',
    '051_modell': 'de.aldenor.buv.rw.bitctrl',
    '052_einstellungen': 'de.aldenor.buv.rw.rw',
    '035_preferences': 'de.aldenor.buv.plugin.tkaaxl',
    '062_sba': 'de.galvedex.sba.plugin.login',
    '055_benutzerverwaltung': 'de.aldenor.sba.plugin.benutzerverwaltung',
}
ACTIVATOR = {
    '004_anlagenstatus': 'de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus',
    '020_param': 'de.aldenor.buv.plugin.param.internal.ParamPlugin',
    '008_sts': 'de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin',
    '002_tmcSymbole': 'de.aldenor.buv.dobj.tmcSymbole.TMCSymbolePlugin',
    '010_plugin': 'de.aldenor.buv.plugin.dobj.internal.DObjPlugin',
    '013_doeditor': 'de.aldenor.buv.plugin.doeditor.DoEditorUiPlugin',
    '003_anlagendarstellung': 'de.aldenor.buv.plugin.anlagendarstellung.Activator',
    '057_navigator': 'de.aldenor.sba.plugin.navigator.Activator',
    '055_benutzerverwaltung': 'de.aldenor.sba.plugin.benutzerverwaltung.Activator',
    '021_tsf': 'de.aldenor.buv.plugin.parameter.tsf.Activator',
    '053_parameter': 'de.aldenor.sba.plugin.actions.Activator',
    '054_treeviewer': 'de.aldenor.sba.plugin.ausgabefenster.Activator',
    '058_steuerungskern': 'de.aldenor.sba.plugin.parameter.steuerungskern.Activator',
    '059_parametereditor': 'de.aldenor.sba.plugin.parametereditor.Activator',
    '001_de': 'de.elbeto.buv.plugin.lib.Activator',
    '009_bmvew': 'de.aldenor.buv.plugin.bmvew.PluginBetriebmeldungen',
    '046_ursacheneinheit': 'de.aldenor.buv.plugin.ursacheneinheit.Activator',
    '044_tmceditor': 'de.aldenor.buv.plugin.tmceditor.TMCEditorPlugin',
    '016_konfigeditor': 'de.aldenor.buv.plugin.konfigeditor.KonfigEditor',
    '019_rdssymbole': 'de.aldenor.buv.plugin.netz.rdssymbole.RDSSymbolePlugin',
    '028_rdseditor': 'de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin',
    '045_uda': 'de.aldenor.buv.plugin.uda.UdaToolsPlugin',
    '026_basis': 'de.aldenor.buv.plugin.pua.basis.Activator',
    '017_ganglinien': 'de.aldenor.buv.plugin.mq.ganglinien.Activator',
    '062_sba': 'de.galvedex.sba.plugin.login.Activator',
    '061_tsf': 'de.galvedex.buv.plugin.workflow.tsf.Activator',
    '015_konfigass': 'de.aldenor.buv.plugin.konfigass.KonfigurationsAssistent',
    '036_tkabasis': 'de.aldenor.buv.plugin.tkabasis.TkaBasisActivator',
    '034_tkaaq': 'de.aldenor.buv.plugin.tkaaq.TkaAqActivator',
    '040_tkanetz': 'de.aldenor.buv.plugin.tkanetz.TkaNetzActivator',
    '042_tkatlsae': 'de.aldenor.buv.plugin.tkatlsae.TkaTlsAeActivator',
    '037_tkabast': 'de.aldenor.buv.plugin.tkabast.TkaBastActivator',
    '038_tkamq': 'de.aldenor.buv.plugin.tkamq.TkaMqActivator',
    '035_preferences': 'de.aldenor.buv.plugin.tkaaxl.TkaAxlActivator',
    '043_tkaufd': 'de.aldenor.buv.plugin.tkaufd.TkaUfdActivator',
    '041_tkatls': 'de.aldenor.buv.plugin.tkatls.TkaTlsActivator',
    '048_basislib': 'de.aldenor.buv.rw.basislib.Activator',
    '052_einstellungen': 'de.aldenor.buv.rw.rw.Activator',
    '051_modell': 'de.aldenor.buv.rw.bitctrl.BitCtrlRahmenwerkPlugin',
    '033_a8': 'de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator',
    '032_streckenprofil': 'de.aldenor.buv.plugin.streckenprofil.Activator',
}
MERGED = {'004_anlagenstatus': '005_parts', '010_plugin': '012_plugin'}
# other copies of a class, out of the build for good (named in the README)
KEEP_OUT = ['001_de/src/main/java/de/aldenor/buv/rw/basislib/tabellen/TabellenDatenStruktur.java',
            '012_plugin/src/main/java/de/aldenor/buv/plugin/dobj/decorator/model/impl/DobjDecoratorFactoryImpl.java',
            '005_parts/src/main/java/de/aldenor/buv/plugin/anlagenstatus/parts/EakEditPart.java',
            '005_parts/src/main/java/de/aldenor/buv/plugin/anlagenstatus/parts/GeraetEditPart.java',
            '005_parts/src/main/java/de/aldenor/buv/plugin/anlagenstatus/parts/SteuerModulEditPart.java']
EXCL_NOTE = '<!-- not yet in the build: these files do not compile yet -->'


def parts():
    return sorted(d for d in os.listdir(ROOT) if re.match(r'\d\d\d_', d) and d not in MERGED.values())


def stubs():
    return re.findall(r'<module>([^<]+)</module>', open(os.path.join(ROOT, 'stubs/pom.xml')).read())


def sources(p):
    """(folder, path below src/main/java) of every file of part p"""
    out = []
    for d in [p] + ([MERGED[p]] if p in MERGED else []):
        base = os.path.join(ROOT, d, 'src/main/java')
        for r, _, fs in os.walk(base):
            out += [(d, os.path.relpath(os.path.join(r, f), base)) for f in fs if f.endswith('.java')]
    return sorted(out)


def bsn(p):
    if p in BSN:
        return BSN[p]
    pk = [re.search(r'^\s*package\s+([\w.]+)\s*;', open(os.path.join(ROOT, d, 'src/main/java', f), encoding='utf-8').read(),
                    re.M).group(1).split('.') for d, f in sources(p)]
    return '.'.join(os.path.commonprefix(pk))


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
    # the merged folder's sources are copied into target/ without its copies kept out, then compiled with the part's
    keep = ''.join(f'<exclude>{k.split("/src/main/java/", 1)[1]}</exclude>' for k in KEEP_OUT if p in MERGED and k.startswith(MERGED[p] + '/'))
    merged = '' if p not in MERGED else f'''
			<plugin>
				<groupId>org.apache.maven.plugins</groupId>
				<artifactId>maven-resources-plugin</artifactId>
				<executions>
					<execution>
						<id>{MERGED[p]}</id>
						<phase>generate-sources</phase>
						<goals><goal>copy-resources</goal></goals>
						<configuration>
							<outputDirectory>${{project.build.directory}}/{MERGED[p]}</outputDirectory>
							<resources><resource><directory>../{MERGED[p]}/src/main/java</directory><excludes>{keep}</excludes></resource></resources>
						</configuration>
					</execution>
				</executions>
			</plugin>
			<plugin>
				<groupId>org.codehaus.mojo</groupId>
				<artifactId>build-helper-maven-plugin</artifactId>
				<executions>
					<execution>
						<id>{MERGED[p]}</id>
						<phase>generate-sources</phase>
						<goals><goal>add-source</goal></goals>
						<configuration><sources><source>${{project.build.directory}}/{MERGED[p]}</source></sources></configuration>
					</execution>
				</executions>
			</plugin>'''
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
		<bundle.symbolicName>{bsn(p)}</bundle.symbolicName>
		<bundle.activator>{activator(p, excl)}</bundle.activator>
	</properties>

	<dependencies>{deps}{junit}
	</dependencies>

	<build>
		<plugins>{merged}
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
        if f not in cur and not (os.path.relpath(f, ROOT) in KEEP_OUT and os.path.relpath(f, ROOT).split('/')[0] in MERGED.values()):
            out[p].append(rel)
    return out


if __name__ == '__main__':
    excl = fixpoint() if sys.argv[1:] == ['excludes'] else {p: excludes(p) for p in parts()}
    for p in parts():
        open(os.path.join(ROOT, p, 'pom.xml'), 'w').write(pom(p, sorted(set(excl[p]))))
    open(os.path.join(ROOT, 'tests/pom.xml'), 'w').write(testspom())
    print('in the build:', sum(len(sources(p)) for p in parts()) - sum(len(v) for v in excl.values()))
