package de.aldenor.buv.plugin.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.plugin.param.testprogramme.VerkehrslageVerfahren1Parametrierer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;

import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Parameterhierarchie der Typen, wie sie der Parametrierer der Verkehrslage (Verfahren 1) gegen den DaV-Stand-in
 * bestimmt: die Fahrstreifen besitzen die Attributgruppe, die Messquerschnitte erreichen sie über ihre Menge; am
 * Messquerschnitt gesetzt erhalten ihn die Fahrstreifen ohne eigenen Wert.
 */
public class ParametertypenCacheTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void elternDerAttributgruppe() {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		DefaultObjektFactory.getInstanz().setDav(dav);
		ParametertypenCache.erzeugeInstanz(DefaultObjektFactory.getInstanz());
		final DataModel m = dav.getDataModel();
		final AttributeGroup atg = m.getAttributeGroup("atg.verkehrsLageVerfahren1");

		final Set<?> direkt = ParametertypenCache.getInstanz().getDirectParents(atg);
		assertEquals(Set.of(m.getType("typ.fahrStreifen")), direkt);
		final Set<?> eltern = ParametertypenCache.getInstanz().getParents(atg);
		assertTrue(eltern.contains(m.getType("typ.messQuerschnitt")));
		assertTrue(eltern.contains(m.getType("typ.messQuerschnittAllgemein")));
		assertTrue(!eltern.contains(m.getType("typ.strasse")));
	}

	@Test
	public void parametrierenAmMqSetztNurFahrstreifenOhneEigenenWert() throws Exception {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final VerkehrslageVerfahren1Parametrierer parametrierer = new VerkehrslageVerfahren1Parametrierer();
		parametrierer.parseArguments(new ArgumentList(new String[] {"-selectedObjectPid=mq.a8.2", "-setzen=true", "-v1=90"}));
		// das Testprogramm beendet die JVM nach seinem Lauf
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final java.security.Permission perm) {
			}

			@Override
			public void checkExit(final int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			parametrierer.initialize(dav);
		}
		catch(SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		}
		finally {
			System.setSecurityManager(null);
		}
		long ende = System.currentTimeMillis() + 5000;
		while(System.currentTimeMillis() < ende && v1(dav, "fs.a8.2.1uef") != 90) Thread.sleep(50);
		assertEquals(90, v1(dav, "fs.a8.2.1uef"));
		assertEquals(100, v1(dav, "fs.a8.2.hfs"));
	}

	private static long v1(final ClientDavInterface dav, final String pid) {
		final DataModel m = dav.getDataModel();
		final ResultData r = dav.getData(m.getObject(pid), new DataDescription(m.getAttributeGroup("atg.verkehrsLageVerfahren1"),
				m.getAspect("asp.parameterSoll")), 0);
		return r != null && r.hasData() ? r.getData().getUnscaledValue("v1").longValue() : -1;
	}
}
