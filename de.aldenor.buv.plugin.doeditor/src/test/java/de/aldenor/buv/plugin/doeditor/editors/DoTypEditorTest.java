/*
 * Runs DoTypEditor on a bare Shell without a running workbench. The editor site is a proxy from
 * attrappe, and model objects come through a CacheService created over a connection to a
 * DavStandIn server. The test moves the first rectangle by a command, checks the dirty flag before
 * and after saving, then reads the type back through a new input.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

/**
 * Der Darstellungsobjekt-Editor auf einer Shell, geoeffnet auf einem Typ aus den Daten des Stand-ins: er zeigt dessen
 * Formen, eine verschobene Form macht ihn geaendert, Speichern schreibt den Typ in die Konfiguration zurueck.
 */
public class DoTypEditorTest {
	private static DavStandIn server;
	private static ClientDavConnection verbindung;

	@BeforeClass
	public static void verbinde() throws Exception {
		DoeditorPackage.eINSTANCE.eClass();
		server = DavStandIn.start(0);
		verbindung = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + server.getPort() }));
		verbindung.connect();
		verbindung.login("Tester", "geheim");
		// baustellenschild() gets its factory through CacheService.getInstanz(), so the service
		// must exist before any test runs.
		CacheService.erzeuge(verbindung, null);
	}

	@AfterClass
	public static void trenne() {
		// Torn down in the reverse order of setup: cache service, then connection, then server.
		CacheService.beende();
		verbindung.disconnect(false, "");
		server.stop();
	}

	/** Eine Attrappe der Schnittstelle: Schnittstellen liefern wieder Attrappen, sonst Vorgabewerte. */
	@SuppressWarnings("unchecked")
	private static <T> T attrappe(final Class<T> typ) {
		// Answers equals and hashCode by identity. Boolean and int methods get false and 0,
		// interface-typed results get another proxy, and everything else gets null.
		return (T) Proxy.newProxyInstance(DoTypEditorTest.class.getClassLoader(), new Class<?>[] { typ },
				(p, m, a) -> {
					final Class<?> r = m.getReturnType();
					if (m.getName().equals("equals")) {
						return p == a[0];
					}
					if (m.getName().equals("hashCode")) {
						return System.identityHashCode(p);
					}
					if (r == boolean.class) {
						return false;
					}
					if (r == int.class) {
						return 0;
					}
					// Each call builds a new proxy, so calling the same getter twice gives two
					// objects that are not equal.
					return r.isInterface() ? attrappe(r) : null;
				});
	}

	private static DarstellungsObjektTyp baustellenschild() {
		return (DarstellungsObjektTyp) CacheService.getInstanz().getObjektFactory()
				.getModellobjekt("dot.baustellenschild");
	}

	@Test
	public void oeffnetZeigtUndSpeichertDenTyp() throws Exception {
		final Shell shell = new Shell();
		final DoTypEditor editor = new DoTypEditor() {
			/** Die Aktionen von GEF brauchen die Bilder der Workbench, die der Test nicht startet. */
			@Override
			protected void createActions() {
			}

			/**
			 * Die Palette von GEF 3.2 ruft JFaces Assert, das im Programm ein Fragment von JFace liefert; auf dem
			 * Klassenpfad des Tests steht es neben dem signierten JFace nicht zur Verfuegung.
			 */
			@Override
			protected PaletteRoot getPaletteRoot() {
				return null;
			}
		};
		try {
			// init runs before createPartControl, as in the Eclipse part lifecycle, so the site
			// and the input are set before the controls are built.
			editor.init(attrappe(IEditorSite.class), new DarstellungsobjektTypEditorInput(baustellenschild()));
			editor.createPartControl(shell);
			assertEquals("Baustellenschild", editor.getPartName());

			final GraphicalViewer viewer = (GraphicalViewer) editor.getAdapter(GraphicalViewer.class);
			final RechteckForm rechteck = (RechteckForm) editor.getModel().getDoTyp().getFormen().get(0);
			// The edit part registry maps a model object to its edit part; a non-null entry shows
			// that a part was created for the rectangle.
			final GraphicalEditPart teil = (GraphicalEditPart) viewer.getEditPartRegistry().get(rechteck);
			assertNotNull(teil);
			assertTrue(teil.getFigure().isVisible());
			assertNotNull(editor.getAdapter(ZoomManager.class));

			final ChangeBoundsRequest verschieben = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
			verschieben.setEditParts(teil);
			// The rectangle stored at (20, 20, 160, 100) is moved by (10, 5).
			verschieben.setMoveDelta(new Point(10, 5));
			((CommandStack) editor.getAdapter(CommandStack.class)).execute(teil.getCommand(verschieben));
			assertTrue(editor.isDirty());

			// A null progress monitor is passed; saving must clear the dirty flag.
			editor.doSave(null);
			assertFalse(editor.isDirty());
		}
		finally {
			shell.dispose();
		}
		// Built after the shell is gone, a fresh input reads the type from the configuration
		// again, so the check sees what the save wrote and not the editor's in-memory model.
		final EditorDoTyp gespeichert = new DarstellungsobjektTypEditorInput(baustellenschild()).getDiagramm().getDoTyp();
		// 20 + 10 = 30 and 20 + 5 = 25; the moved rectangle keeps its size of 160 by 100.
		assertEquals(new Rectangle(30, 25, 160, 100), ((RechteckForm) gespeichert.getFormen().get(0)).getBounds());
	}
}
