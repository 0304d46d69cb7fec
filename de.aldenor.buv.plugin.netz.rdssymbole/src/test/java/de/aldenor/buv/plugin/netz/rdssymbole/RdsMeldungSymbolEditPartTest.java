/*
 * Checks which RdsCode RdsMeldungSymbolEditPart.getRdsCode chooses for RDS messages read from a
 * DavStandIn through the DefaultObjektFactory. Two messages with data give RDSMELDUNG and
 * AUFHEBUNG, and a hand-built record marked as having no data gives DEFAULT.
 */
package de.aldenor.buv.plugin.netz.rdssymbole;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.netz.rdssymbole.util.RdsCode;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

import org.junit.Test;

/**
 * Das Symbol, das der EditPart einer RDS-Meldung zu den Daten der Meldungen aus dem DaV-Stand-in wählt.
 */
public class RdsMeldungSymbolEditPartTest {

	@Test
	public void symbolFolgtDemStatusDerMeldung() throws Exception {
		// Connection, factory setting and server are undone in the finally block even when an
		// assertion fails.
		final DavStandIn standIn = DavStandIn.start(0);
		final ClientDavConnection dav = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		try {
			dav.connect();
			dav.login("Tester", "geheim");
			// The factory must know the connection before getModellobjekt can resolve pids.
			DefaultObjektFactory.getInstanz().setDav(dav);
			assertEquals(RdsCode.RDSMELDUNG, RdsMeldungSymbolEditPart.getRdsCode(daten("rds.a8.1")));
			assertEquals(RdsCode.AUFHEBUNG, RdsMeldungSymbolEditPart.getRdsCode(daten("rds.a8.3")));
			// A new record is built here because the DavStandIn delivers data for the messages
			// above, while this case needs one without content.
			final PdRdsMeldung.Daten leer = ((RdsMeldung) DefaultObjektFactory.getInstanz().getModellobjekt("rds.a8.2"))
					.getPdRdsMeldung().createDatum();
			// With no data and status KEINE_DATEN the record reports no content, so getRdsCode
			// returns DEFAULT without reading its status.
			leer.setData(null, DefaultObjektFactory.getInstanz(), System.currentTimeMillis(), OnlineDatum.Status.KEINE_DATEN);
			assertEquals(RdsCode.DEFAULT, RdsMeldungSymbolEditPart.getRdsCode(leer));
		} finally {
			// Clears the factory's connection so later tests do not use the closed one.
			DefaultObjektFactory.getInstanz().setDav(null);
			dav.disconnect(false, "");
			standIn.stop();
		}
	}

	private static PdRdsMeldung.Daten daten(final String pid) {
		// Reads under RdsConverter.ASP, the aspect the edit part subscribes to, so the test sees
		// what the symbol would.
		return ((RdsMeldung) DefaultObjektFactory.getInstanz().getModellobjekt(pid)).getPdRdsMeldung()
				.getDatum(RdsConverter.ASP);
	}
}
