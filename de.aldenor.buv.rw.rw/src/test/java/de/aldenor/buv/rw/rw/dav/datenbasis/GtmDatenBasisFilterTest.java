/*
 * Checks GtmDatenBasis against the configuration served by a DavStandIn. One client connection is
 * opened for the whole class. A single test lists the objects of two types and then narrows them
 * with filtere by type, attribute group and aspect, comparing pids or counts.
 */
package de.aldenor.buv.rw.rw.dav.datenbasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis.GtmListenElementObjekt;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Datenbasis über der Konfiguration des DaV-Stand-ins: Objekte der Typen und ihre Einschränkung nach Typ,
 * Attributgruppe und Aspekt.
 */
public class GtmDatenBasisFilterTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _dav;

	@BeforeClass
	public static void verbinde() throws Exception {
		// Argument 0 is passed to start, and the client below connects to whichever port the
		// running DavStandIn then reports through getPort.
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection();
		_dav.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_dav.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_dav.connect();
		_dav.login("Tester", "geheim");
	}

	@AfterClass
	public static void trenne() {
		// The client leaves before the server it is connected to is stopped.
		_dav.disconnect(false, "Test beendet");
		_standIn.stop();
	}

	private static List<String> pids(final List<GtmListenElementObjekt> objekte) {
		final List<String> pids = new ArrayList<String>();
		for (final GtmListenElementObjekt o : objekte) {
			pids.add(o.getSystemObjekt().getPid());
		}
		return pids;
	}

	@Test
	public void objekteNachTypAttributgruppeUndAspekt() {
		final DataModel m = _dav.getDataModel();
		final SystemObjectType mq = m.getType("typ.messQuerschnitt");
		final SystemObjectType fs = m.getType("typ.fahrStreifen");
		// The result below keeps the order of the type list: both messQuerschnitt objects come
		// before the five fahrStreifen objects.
		final GtmDatenBasis basis = new GtmDatenBasis(_dav, false, List.of(mq, fs));

		final List<GtmListenElementObjekt> alle = basis.getSystemObjects();
		assertEquals(List.of("mq.a8.1", "mq.a8.2", "fs.a8.1.hfs", "fs.a8.1.1uef", "fs.a8.2.hfs", "fs.a8.2.1uef",
				"fs.mq.a10.0000.1üfs"), pids(alle));
		assertTrue(basis.getAtg(List.of(mq)).contains(m.getAttributeGroup("atg.punktKoordinaten")));
		assertTrue(basis.getAsp(basis.getAtg(List.of(fs))).contains(m.getAspect("asp.messWertErsetzung")));

		// Each filtere call sets exactly one criterion and passes null for the other two. This
		// attribute group keeps only the two mq objects.
		assertEquals(List.of("mq.a8.1", "mq.a8.2"),
				pids(basis.filtere(alle, null, List.of(m.getAttributeGroup("atg.verkehrsDatenKurzZeitMq")), null)));
		// All seven objects pass the messWertErsetzung aspect, while prognoseFlink on the next
		// call keeps only the two mq objects.
		assertEquals(7, basis.filtere(alle, null, null, List.of(m.getAspect("asp.messWertErsetzung"))).size());
		assertEquals(List.of("mq.a8.1", "mq.a8.2"), pids(basis.filtere(alle, null, null, List.of(m.getAspect(
				"asp.prognoseFlink")))));
		// Restricting to the fahrStreifen type leaves the five fs pids of the seven.
		assertEquals(5, basis.filtere(alle, List.of(fs), null, null).size());
	}
}
