/*
 * Checks that the ZLT programme activation view lists only activated programmes. A second,
 * separately logged-in ClientDavConnection acts as source and sends activation states for two ZLT
 * objects. The view runs on the framework connection, gets a proxied view site and is created in a
 * plain shell. The test then pumps the SWT event loop until the table shows the expected row or
 * five seconds have passed.
 */
package de.aldenor.sba.plugin.zlt.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Sicht der aktivierten ZLT-Programme gegen den DaV-Stand-in, dessen Zustände eine Quelle sendet.
 */
public class ViewZltProgrammaktivierungTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _quelle;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The source gets its own connection to the same host and port, independent of the
		// framework connection the view uses.
		_quelle = new ClientDavConnection();
		_quelle.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_quelle.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_quelle.connect();
		_quelle.login("Tester", "geheim");
	}

	@AfterClass
	public static void beende() {
		// The source is closed before the framework connection and the server both talk to.
		_quelle.disconnect(false, null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	/**
	 * Registers a fresh source sender on each call and immediately sends one dataset. Status and
	 * programme number go in as unscaled values, and the abbreviation is "P" followed by the
	 * number, so programme 7 gives "P7".
	 */
	private static void sende(String pid, int status, int programm) throws Exception {
		DataModel modell = _quelle.getDataModel();
		SystemObject zlt = modell.getObject(pid);
		DataDescription dd = new DataDescription(modell.getAttributeGroup("atg.tlsZltProgrammaktivierung"), modell.getAspect("asp.tlsZustand"));
		ClientSenderInterface sender = new ClientSenderInterface() {
			public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
			}

			// With no request support, dataRequest is not expected to be called, so its empty body
			// is enough.
			public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
				return false;
			}
		};
		_quelle.subscribeSender(sender, zlt, dd, SenderRole.source());
		Data data = _quelle.createData(dd.getAttributeGroup());
		data.getUnscaledValue("Status").set(status);
		data.getUnscaledValue("Programm-Nr").set(programm);
		data.getTextValue("Kürzel").setText("P" + programm);
		_quelle.sendData(new ResultData(zlt, dd, System.currentTimeMillis(), data));
	}

	@Test
	public void zeigtNurAktivierteProgramme() throws Exception {
		// Object a8.1 gets status 1 and programme 7, and a8.2 gets status 0 and programme 3; the
		// assertions below expect only the first one in the table.
		sende("de.zlt.a8.1", 1, 7);
		sende("de.zlt.a8.2", 0, 3);
		Shell shell = new Shell(Display.getDefault());
		ViewZltProgrammaktivierung view = new ViewZltProgrammaktivierung();
		// Only getSecondaryId and getShell answer; every other method of the proxied site returns
		// null.
		view.init((IViewSite)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
		        (p, m, a) -> m.getName().equals("getSecondaryId") ? ViewZltProgrammaktivierung.VIEW_KIND_PROGRAMM_AKTIVIERT
		                : m.getName().equals("getShell") ? shell : null));
		view.createPartControl(shell);
		long ende = System.currentTimeMillis() + 5000;
		Table t = finde(shell);
		// Waits until the table holds exactly one row whose column 2 shows programme 7,
		// dispatching SWT events and sleeping 20 ms whenever none is pending. After five seconds
		// the assertions run on whatever is shown.
		while(System.currentTimeMillis() < ende && !(t.getItemCount() == 1 && "7".equals(t.getItem(0).getText(2)))) {
			if(!Display.getDefault().readAndDispatch()) Thread.sleep(20);
		}
		assertEquals(1, t.getItemCount());
		assertEquals("ZLT A8 km 12,4", t.getItem(0).getText(0));
		assertEquals("Programm aktiviert", t.getItem(0).getText(3));
		assertEquals("P7", t.getItem(0).getText(5));
		view.dispose();
		shell.dispose();
	}

	/**
	 * Searches depth-first through nested composites and returns the first Table found, or null if
	 * there is none.
	 */
	private static Table finde(org.eclipse.swt.widgets.Composite c) {
		for(org.eclipse.swt.widgets.Control k : c.getChildren()) {
			if(k instanceof Table) return (Table)k;
			if(k instanceof org.eclipse.swt.widgets.Composite) {
				Table t = finde((org.eclipse.swt.widgets.Composite)k);
				if(t != null) return t;
			}
		}
		return null;
	}
}
