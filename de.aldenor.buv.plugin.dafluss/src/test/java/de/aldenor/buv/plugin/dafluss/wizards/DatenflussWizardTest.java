package de.aldenor.buv.plugin.dafluss.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.dafluss.modell.DatenflussMatrix;
import de.aldenor.buv.plugin.dafluss.modell.SpaltenDefinition;
import de.aldenor.buv.plugin.dafluss.modell.SpaltenDefinitionsEintrag;
import de.aldenor.buv.plugin.dafluss.modell.ZeilenDefinition;
import de.aldenor.buv.plugin.dafluss.modell.ZeilenEintrag;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Datenfluss-Wizard gegen den DaV-Stand-in: die Seiten zeigen Objekttypen und Attributgruppen des Stand-ins,
 * bearbeiten Kopien und übernehmen sie erst beim Fertigstellen.
 */
public class DatenflussWizardTest {

	private static DavStandIn standIn;
	private static ClientDavConnection dav;

	@BeforeClass
	public static void starte() throws Exception {
		// The default Display is created on the test thread before any shell or dialog is built.
		Display.getDefault();
		standIn = DavStandIn.start(0);
		dav = new ClientDavConnection(new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		dav.connect();
		dav.login("Tester", "geheim");
		// The stub always reports online, returns the fixed object benutzer.tester as user and
		// ignores listener registration, so no connection event ever reaches a listener.
		Activator.setDienst(Rahmenwerk.class, new Rahmenwerk() {
			public ClientDavInterface getDavVerbindung() {
				return dav;
			}

			public boolean isOnline() {
				return true;
			}

			public SystemObject getBenutzer() {
				return dav.getDataModel().getObject("benutzer.tester");
			}

			public void addDavVerbindungsListener(DavVerbindungsListener p_listener) {
			}

			public void removeDavVerbindungsListener(DavVerbindungsListener p_listener) {
			}
		});
	}

	@AfterClass
	public static void beende() throws Exception {
		// The service is unregistered before the connection it hands out is closed.
		Activator.setDienst(Rahmenwerk.class, null);
		dav.disconnect(false, "");
		standIn.stop();
	}

	/**
	 * Depth-first and pre-order: a match is added before its descendants, and recursion also goes
	 * into matching composites. Indexes such as get(0) or get(1) therefore follow widget tree
	 * order. The passed list is filled and returned.
	 */
	private static <T extends Control> List<T> finde(Composite c, Class<T> typ, List<T> liste) {
		for (Control k : c.getChildren()) {
			if (typ.isInstance(k)) {
				liste.add(typ.cast(k));
			}
			if (k instanceof Composite) {
				finde((Composite) k, typ, liste);
			}
		}
		return liste;
	}

	@Test
	public void zeilenUndSpaltenBearbeitenUndUebernehmen() {
		DataModel m = dav.getDataModel();
		DatenflussMatrix matrix = new DatenflussMatrix();
		// One row holding the first messQuerschnitt object and one column whose single entry has
		// an attribute group but no aspect.
		ZeilenDefinition zeile = new ZeilenDefinition("MQ");
		zeile.addEintrag(new ZeilenEintrag(zeile, m.getType("typ.messQuerschnitt").getElements().get(0)));
		matrix.getZeilen().add(zeile);
		SpaltenDefinition spalte = new SpaltenDefinition("Verkehr");
		SpaltenDefinitionsEintrag eintrag = new SpaltenDefinitionsEintrag(spalte);
		eintrag.setAtg(m.getAttributeGroup("atg.verkehrsDatenKurzZeitMq"));
		spalte.addEintrag(eintrag);
		matrix.getSpalten().add(spalte);

		DatenflussWizard wizard = new DatenflussWizard(matrix);
		WizardDialog dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		ZeilenSeite zeilenSeite = (ZeilenSeite) wizard.getPages()[0];
		SpaltenSeite spaltenSeite = (SpaltenSeite) wizard.getPages()[1];
		// The column page is shown before its table and completeness are checked.
		dialog.showPage(spaltenSeite);
		// die Objekttypen mit Online-Attributgruppen und die Attributgruppen des Stand-ins
		List<Tree> baeume = finde((Composite) zeilenSeite.getControl(), Tree.class, new ArrayList<>());
		assertTrue(baeume.get(1).getItemCount() > 0);
		List<Table> tabellen = finde((Composite) spaltenSeite.getControl(), Table.class, new ArrayList<>());
		assertTrue(tabellen.get(0).getItemCount() > 0);
		// Eintrag ohne Aspekt: Seite nicht vollständig
		assertFalse(spaltenSeite.isPageComplete());
		assertFalse(wizard.canFinish());

		// The page holds a copy of the row, not the row object from the matrix.
		assertNotSame(zeile, zeilenSeite.getZeilen().get(0));
		zeilenSeite.getZeilen().get(0).setName("Messquerschnitt");
		spaltenSeite.getSpalten().get(0).getEintraege().get(0).setAspekt(m.getAspect("asp.analyse"));
		// Until finishing, the edits on the copies leave the matrix unchanged.
		assertEquals("MQ", matrix.getZeilen().get(0).getName());
		assertTrue(wizard.performFinish());
		dialog.close();
		// performFinish writes the edited copies back into the matrix.
		assertEquals("Messquerschnitt", matrix.getZeilen().get(0).getName());
		assertEquals(m.getAspect("asp.analyse"), matrix.getSpalten().get(0).getEintraege().get(0).getAspekt());
	}

	@Test
	public void ungueltigeSpalteEntfernenMachtDieSeiteVollstaendig() {
		DatenflussMatrix matrix = new DatenflussMatrix();
		SpaltenDefinition spalte = new SpaltenDefinition("Verkehr");
		SpaltenDefinitionsEintrag eintrag = new SpaltenDefinitionsEintrag(spalte);
		eintrag.setAtg(dav.getDataModel().getAttributeGroup("atg.verkehrsDatenKurzZeitMq"));
		spalte.addEintrag(eintrag);
		matrix.getSpalten().add(spalte);
		DatenflussWizard wizard = new DatenflussWizard(matrix);
		WizardDialog dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		SpaltenSeite spaltenSeite = (SpaltenSeite) wizard.getPages()[1];
		dialog.showPage(spaltenSeite);
		assertFalse(spaltenSeite.isPageComplete());

		// The first tree on the column page is the column list; its first item is the one column.
		Tree spaltenListe = finde((Composite) spaltenSeite.getControl(), Tree.class, new ArrayList<>()).get(0);
		spaltenListe.setSelection(spaltenListe.getItem(0));
		// notifyListeners fires the button's selection listeners directly, so no event loop is
		// needed. get() throws if no button has the text Spalte entfernen.
		finde((Composite) spaltenSeite.getControl(), Button.class, new ArrayList<>()).stream()
				.filter(b -> b.getText().equals("Spalte entfernen")).findFirst().get().notifyListeners(SWT.Selection, new Event());
		assertTrue(spaltenSeite.getSpalten().isEmpty());
		assertTrue(spaltenSeite.isPageComplete());
		dialog.close();
	}
}
