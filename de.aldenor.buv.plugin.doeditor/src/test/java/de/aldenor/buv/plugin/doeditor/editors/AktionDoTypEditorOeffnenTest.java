/*
 * Tests that AktionDoTypEditorOeffnen.oeffne passes an editor input for the chosen type and the
 * editor id to the page's openEditor. The test uses a real client connection to a DavStandIn
 * server, reads the type "dot.baustellenschild" through a DefaultObjektFactory, and replaces the
 * workbench page with a proxy that only records the arguments. It also calls oeffne twice and
 * checks that both calls hand over equal inputs.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkbenchPage;
import org.junit.Test;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

/**
 * Die Aktion öffnet den ausgewählten Darstellungsobjekttyp des Stand-ins im Darstellungsobjekt-Editor der Seite.
 */
public class AktionDoTypEditorOeffnenTest {

	@Test
	public void oeffnetDenTypImEditor() throws Exception {
		// Calling eClass() on the package instance initialises and registers the EMF package, so
		// the XMI content of the type can be read into EditorDoTyp objects.
		DoeditorPackage.eINSTANCE.eClass();
		// Started with port 0; the port actually used is read back through getPort() for the
		// connection argument.
		final DavStandIn server = DavStandIn.start(0);
		final ClientDavConnection verbindung = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + server.getPort() }));
		try {
			verbindung.connect();
			verbindung.login("Tester", "geheim");
			final DefaultObjektFactory factory = new DefaultObjektFactory();
			factory.setDav(verbindung);
			final DarstellungsObjektTyp typ = (DarstellungsObjektTyp) factory.getModellobjekt("dot.baustellenschild");

			final List<Object[]> geoeffnet = new ArrayList<>();
			// Every method of the proxy page returns null. Only openEditor calls are recorded, as
			// their argument arrays, where index 0 holds the input and index 1 the editor id.
			final IWorkbenchPage seite = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPage.class }, (p, m, a) -> {
						if (m.getName().equals("openEditor")) {
							geoeffnet.add(a);
						}
						return null;
					});
			AktionDoTypEditorOeffnen.oeffne(seite, typ);

			assertEquals(1, geoeffnet.size());
			assertEquals(DoTypEditor.EDITOR_ID, geoeffnet.get(0)[1]);
			final DarstellungsobjektTypEditorInput input = (DarstellungsobjektTypEditorInput) geoeffnet.get(0)[0];
			assertEquals("dot.baustellenschild", input.getPid());
			// The two shapes come from the configuration data the server holds for this pid.
			assertEquals(2, input.getDiagramm().getDoTyp().getFormen().size());
			// derselbe Typ ein zweites Mal: die Workbench findet den offenen Editor an der gleichen Eingabe
			AktionDoTypEditorOeffnen.oeffne(seite, typ);
			// This check relies on equals of DarstellungsobjektTypEditorInput: two inputs built
			// from the same type must compare equal.
			assertEquals(input, geoeffnet.get(1)[0]);
		}
		finally {
			// Runs in finally, so the server is stopped even when an assertion fails; the
			// connection is closed before the server goes away.
			verbindung.disconnect(false, "");
			server.stop();
		}
	}
}
