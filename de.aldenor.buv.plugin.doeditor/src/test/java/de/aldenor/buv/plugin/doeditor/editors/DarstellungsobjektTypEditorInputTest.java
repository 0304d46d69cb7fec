/*
 * Tests DarstellungsobjektTypEditorInput against a DavStandIn server. One connection and one
 * object factory are set up once for the class and shared by both tests. One test builds the input
 * from a stored DarstellungsObjektTyp and checks the name and the shapes read from its
 * configuration. The other builds it from a name and a pid alone.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.doeditor.model.DoEditorDiagramm;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.TextForm;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

/**
 * Die Eingabe des Editors liest einen Darstellungsobjekttyp aus den Konfigurationsdaten des Datenverteilers (der
 * Stand-in mit seiner Datendatei); ein neuer Typ beginnt als leere Zeichenflaeche.
 */
public class DarstellungsobjektTypEditorInputTest {
	private static DavStandIn server;
	private static ClientDavConnection verbindung;
	private static DefaultObjektFactory factory;

	@BeforeClass
	public static void verbinde() throws Exception {
		DoeditorPackage.eINSTANCE.eClass();
		// With port 0 the actual port is taken from getPort() when building the connection
		// parameters.
		server = DavStandIn.start(0);
		verbindung = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + server.getPort() }));
		verbindung.connect();
		verbindung.login("Tester", "geheim");
		factory = new DefaultObjektFactory();
		factory.setDav(verbindung);
	}

	@AfterClass
	public static void trenne() {
		// Disconnects first and stops the server last, the reverse of the setup order.
		verbindung.disconnect(false, "");
		server.stop();
	}

	@Test
	public void liestDenGespeichertenTyp() {
		final DarstellungsObjektTyp objekt = (DarstellungsObjektTyp) factory.getModellobjekt("dot.baustellenschild");
		final DarstellungsobjektTypEditorInput input = new DarstellungsobjektTypEditorInput(objekt);
		assertTrue(input.exists());
		assertEquals("Baustellenschild", input.getName());
		// The diagram is reached through getAdapter here and through getDiagramm in the other
		// test; both yield the diagram that holds the type.
		final EditorDoTyp typ = input.getAdapter(DoEditorDiagramm.class).getDoTyp();
		assertEquals("Baustellenschild", typ.getName());
		assertEquals(2, typ.getFormen().size());
		// The expected bounds and the text "Baustelle" are the values stored for
		// "dot.baustellenschild" in the server's data.
		assertEquals(new Rectangle(20, 20, 160, 100), ((RechteckForm) typ.getFormen().get(0)).getBounds());
		assertEquals("Baustelle", ((TextForm) typ.getFormen().get(1)).getText());
	}

	@Test
	public void neuerTypIstLeer() {
		// The name and pid constructor has no configuration object behind it, so exists() is false
		// and the type has no shapes.
		final DarstellungsobjektTypEditorInput input = new DarstellungsobjektTypEditorInput("Pfeil", "dot.pfeil");
		assertFalse(input.exists());
		final EditorDoTyp typ = input.getDiagramm().getDoTyp();
		assertEquals("Pfeil", typ.getName());
		assertTrue(typ.getFormen().isEmpty());
	}
}
