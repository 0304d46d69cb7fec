package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Aktionen, die den Streckenprofil-Editor öffnen, der Editor selbst auf einem Streckenprofil und der Befehl
 * "Verkehrsdaten exportieren", gegen den DaV-Stand-in (angemeldet als Tester). Die Seite der Workbench ist eine
 * Attrappe, die sich die geöffneten Editoren merkt. Läuft unter X (Xvfb).
 */
public class StreckenprofilAktionenTest {

	private static DavStandIn standIn;

	/** die bei der Attrappe der Seite geöffneten Editoren: Eingabe und Editor-Id */
	private final List<Object[]> geoeffnet = new ArrayList<>();

	private IWorkbenchPage seite;

	@BeforeClass
	public static void starte() throws Exception {
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		final RahmenwerkImpl rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		DefaultObjektFactory.getInstanz().setDav(rw.getDavVerbindung());
		CacheService.erzeuge(rw.getDavVerbindung(), null);
		Activator.setDienst(Rahmenwerk.class, rw);
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(rw));
		Activator.setDienst(ObjektFactory.class, DefaultObjektFactory.getInstanz());
	}

	@AfterClass
	public static void beende() {
		Activator.setDienst(ObjektFactory.class, null);
		Activator.setDienst(Einstellungen.class, null);
		Activator.setDienst(Rahmenwerk.class, null);
		CacheService.beende();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	@Before
	public void seite() {
		seite = attrappe(IWorkbenchPage.class, (m, a) -> {
			if ("openEditor".equals(m)) {
				geoeffnet.add(a);
			}
			return null;
		});
	}

	private static StreckenprofilEditorModel profil(final String name) {
		final StreckenprofilEditorModel model = StreckenprofilFactory.eINSTANCE.createStreckenprofilEditorModel();
		final StreckenZug zug = StreckenprofilFactory.eINSTANCE.createStreckenZug();
		zug.setName(name);
		model.setStreckenZug(zug);
		return model;
	}

	@Test
	public void neuesStreckenprofil() {
		final NewStreckenprofilAction aktion = new NewStreckenprofilAction();
		aktion.init(attrappe(IWorkbenchWindow.class, (m, a) -> "getActivePage".equals(m) ? seite : null));
		aktion.run(null);
		assertEquals(1, geoeffnet.size());
		assertEquals(StreckenprofilEditor.class.getName(), geoeffnet.get(0)[1]);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertNull(input.getModel());
		assertEquals("Unbenannt", input.getName());
	}

	@Test
	public void gespeichertesProfilOeffnen() {
		final StreckenprofilOeffnenAction aktion = new StreckenprofilOeffnenAction();
		final IViewSite site = attrappe(IViewSite.class, (m, a) -> "getPage".equals(m) ? seite : null);
		aktion.init(attrappe(IViewPart.class, (m, a) -> "getSite".equals(m) || "getViewSite".equals(m) ? site : null));
		final StreckenprofilEditorModel profil = profil("A8 Nord-Süd");
		// die Art der Einstellungen ist nicht ausgewählt: nichts wird geöffnet
		aktion.selectionChanged(null, new StructuredSelection(EinstellungsArt.benutzerLokal));
		aktion.run(null);
		assertTrue(geoeffnet.isEmpty());
		aktion.selectionChanged(null, new TreeSelection(new TreePath(new Object[] {EinstellungsArt.benutzerLokal, profil })));
		aktion.run(null);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertEquals(EinstellungsArt.benutzerLokal, input.getEinstellungsArt());
		// der Editor bearbeitet eine Kopie des gespeicherten Profils
		assertNotSame(profil, input.getModel());
		assertEquals("A8 Nord-Süd", input.getModel().getStreckenZug().getName());
	}

	@Test
	public void streckenprofilLaden() {
		final StreckenprofilLadenAction aktion = new StreckenprofilLadenAction();
		aktion.init(attrappe(IWorkbenchWindow.class, (m, a) -> "getActivePage".equals(m) ? seite : null));
		assertSame(StreckenprofilEinstellungen.getInstance(), aktion.createModelEinstellungen());
		aktion.doLoad(profil("A8 geladen"));
		assertEquals(StreckenprofilEditor.class.getName(), geoeffnet.get(0)[1]);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertEquals("A8 geladen", input.getName());
		assertNull(input.getEinstellungsArt());
	}

	@Test
	public void editorAufEinemStreckenprofil() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final IEditorSite site = attrappe(IEditorSite.class, (m, a) -> "getShell".equals(m) ? shell
					: "getId".equals(m) ? StreckenprofilEditor.EDITOR_ID : null);
			final StreckenprofilEditorInput neu = new StreckenprofilEditorInput();
			neu.setModel(profil("A8 Nord-Süd"));
			final StreckenprofilEditor editor = new StreckenprofilEditor();
			editor.init(site, neu);
			assertEquals("Streckenprofil A8 Nord-Süd", editor.getPartName());
			// ein nie gespeichertes Profil muss gespeichert werden
			assertTrue(editor.isDirty());
			assertNull(editor.getDruckAuftrag());

			final StreckenprofilEditorInput gespeichert = new StreckenprofilEditorInput();
			gespeichert.setModel(profil("A8 gespeichert"));
			gespeichert.setEinstellungsArt(EinstellungsArt.allgemeinNetzweit);
			final StreckenprofilEditor editor2 = new StreckenprofilEditor();
			editor2.init(site, gespeichert);
			assertFalse(editor2.isDirty());

			// der Befehl exportiert nur von der Diagrammseite des aktiven Streckenprofil-Editors; hier ist keine aktiv
			final ExportStreckenprofilVerkehrsdatenCommand befehl = new ExportStreckenprofilVerkehrsdatenCommand();
			final EvaluationContext kontext = new EvaluationContext(null, new Object());
			kontext.addVariable(ISources.ACTIVE_PART_NAME, editor);
			assertNull(befehl.execute(new ExecutionEvent(null, new HashMap<>(), null, kontext)));
		} finally {
			shell.dispose();
		}
	}

	/** Attrappe einer Schnittstelle, die Aufrufe an die Funktion nach Methodenname weiterreicht */
	@SuppressWarnings("unchecked")
	private static <T> T attrappe(final Class<T> typ, final java.util.function.BiFunction<String, Object[], Object> antwort) {
		return (T) Proxy.newProxyInstance(StreckenprofilAktionenTest.class.getClassLoader(), new Class<?>[] {typ },
				(p, m, a) -> {
					final Object wert = antwort.apply(m.getName(), a);
					if (wert == null && m.getReturnType() == boolean.class) {
						return false;
					}
					return wert;
				});
	}
}
