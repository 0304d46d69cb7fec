/*
 * Tests the data-area editors against a configuration data model read from a text file, inside one
 * shell that all tests share. Each test builds an editor in that shell, lets SWT lay it out or
 * fires scroll events by hand, then gathers the editor's Text widgets with sammle and checks what
 * they show and what reaches the Data behind them. The two scrolled tests check that a long array
 * field gains its later elements as the vertical bar is moved to its end.
 */
package de.aldenor.buv.plugin.tkabasis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.DatenBereichEditorKapsel;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.DatenBereichSOKapsel;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.ScrolledDatenBereichEditorComposite;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.TabbedDatenBereichEditorComposite;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Basis der Teilkonfigurationsassistenten auf dem Datenmodell des Stand-ins: der
 * Datenbereich eines Hierarchieobjekts. Läuft unter X (Xvfb).
 */
public class TkaBasisTest {

	/**
	 * Loaded once in lade and read by every test to look up objects and attribute groups.
	 */
	private static ConfigDataModel dataModel;

	/**
	 * Opened before the first test and disposed after the last, so editors from earlier tests stay
	 * in it unless a test disposes them.
	 */
	private static Shell shell;

	@BeforeClass
	public static void lade() throws Exception {
		dataModel = new ConfigDataModel(new File("../stubs/de.aldenor.dav.daf/data/dav-standin.txt"));
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.setSize(800, 600);
		shell.open();
	}

	@AfterClass
	public static void schliesse() {
		shell.dispose();
	}

	/** ein Hierarchieobjekttyp mit einem Typ ohne Attributgruppen-Informationen */
	private static IHierarchieObjektTyp hot(final String typ) {
		// The shown methods return fixed values, so the tests never depend on a real hierarchy
		// definition.
		return new IHierarchieObjektTyp() {
			public String getName() {
				return "Test";
			}

			public List<String> getTypen() {
				return Collections.singletonList(typ);
			}

			// The argument is ignored, and the type info is always built for the single given type
			// with null for its other two values.
			public TypInfo getTypInfo(final String t) {
				return new TypInfo(typ, null, null);
			}

			public boolean isSystemObjektVorhanden() {
				return false;
			}

			public boolean isSystemObjektNichtAenderbar() {
				return false;
			}
		};
	}

	/**
	 * Walks the tree depth first and adds each Text before its children, so list indices follow
	 * the order in which the widgets were created in each parent.
	 */
	private static void sammle(final Control c, final List<Text> texte) {
		if (c instanceof Text) {
			texte.add((Text) c);
		}
		if (c instanceof Composite) {
			for (final Control k : ((Composite) c).getChildren()) {
				sammle(k, texte);
			}
		}
	}

	@Test
	public void datenbereichZeigtUndUebernimmtDieDatenEinerAttributgruppe() {
		final SystemObject aq = dataModel.getObject("aq.a8.1");
		final HierarchieObjekt ho = new HierarchieObjekt(hot("typ.anzeigeQuerschnitt"), new SystemObject[] {aq}, null);
		final Button uebernehmen = new Button(shell, SWT.PUSH);
		final TabbedDatenBereichEditorComposite editor = new TabbedDatenBereichEditorComposite(shell, SWT.NONE, dataModel, "Test",
				true, uebernehmen);
		shell.layout(true, true);
		final DatenBereichSOKapsel soKapsel = new DatenBereichSOKapsel(aq, ho);
		final DatenBereichEditorKapsel kapsel = new DatenBereichEditorKapsel(soKapsel, "atg.anzeigeQuerschnitt", "asp.eigenschaften");
		editor.createTabPage(kapsel, true, true);
		editor.setSelektionTab(0, 0);
		editor.setEditable(true);
		// Runs pending events until the queue is empty, so the tab page is built and laid out
		// before its widgets are read.
		while (Display.getDefault().readAndDispatch()) {
			// Ereignisse abarbeiten
		}

		final List<Text> texte = new java.util.ArrayList<Text>();
		sammle(editor, texte);
		// PID, Name, Richtung, Typreferenz, Anzahl des Felds
		assertEquals("aq.a8.1", texte.get(0).getText());
		assertEquals("AQ A8 km 13,1", texte.get(1).getText());
		assertEquals("positiv", texte.get(2).getText());
		assertEquals("aqTyp.standard", texte.get(3).getText());
		// A width above zero shows that the field was actually laid out and not merely created.
		assertTrue(texte.get(2).getSize().x > 0);

		// Editing the text must mark the capsule dirty, enable the apply button and write the
		// value into the data that will be sent.
		texte.get(2).setText("negativ");
		assertTrue(editor.isDirty(kapsel.getId()));
		assertTrue(uebernehmen.isEnabled());
		assertEquals("negativ", editor.getSOKapselnZumSichern().get(0).getKinderListe().get(0).getDataSenden()
				.getItem("Richtung").asTextValue().getValueText());
		// Clearing the dirty flag must disable the apply button again.
		editor.setDirty(false);
		assertTrue(!uebernehmen.isEnabled());
	}

	/** zeigt die Daten als Straßensegment mit der gegebenen Zahl Teilsegmente im Datenbereichseditor */
	private ScrolledDatenBereichEditorComposite zeigeStrassenSegment(final Data data, final int teilSegmente) {
		// The data is reset to its defaults before the array length is set, so only the requested
		// number of sub-segments exists.
		data.setToDefault();
		data.getArray("StrassenTeilSegment").setLength(teilSegmente);
		final ScrolledDatenBereichEditorComposite editor = new ScrolledDatenBereichEditorComposite(shell, SWT.NONE, dataModel, "Test");
		editor.getDataEditorPanel().setData(data);
		editor.erzeugeEditorInhalt();
		shell.layout(true, true);
		return editor;
	}

	@Test
	public void langesFeldWirdBeimBlaetternNachUntenErgaenzt() {
		final Data data = DataFactory.createData(dataModel.getAttributeGroup("atg.strassenSegment"));
		final ScrolledDatenBereichEditorComposite editor = zeigeStrassenSegment(data, 300);
		final List<Text> texte = new java.util.ArrayList<Text>();
		sammle(editor, texte);
		final int erzeugt = texte.size();
		// With 300 elements only some of the fields are created at first, which shows that the
		// editor fills long arrays lazily.
		assertTrue(erzeugt > 2 && erzeugt < 300);

		final ScrollBar leiste = ((Composite) editor.getChildren()[0]).getVerticalBar();
		// Moves the bar to its lowest position, since maximum minus thumb is the largest
		// selection; the Selection event is sent by hand because setting the selection in code
		// fires no event.
		leiste.setSelection(leiste.getMaximum() - leiste.getThumb());
		leiste.notifyListeners(SWT.Selection, new Event());
		texte.clear();
		sammle(editor, texte);
		assertTrue(texte.size() > erzeugt);
		// After the later elements are added, the bar's range must match the new height of the
		// panel.
		assertEquals(editor.getDataEditorPanel().getSize().y, leiste.getMaximum());

		editor.getDataEditorPanel().setEditable(true);
		texte.get(2).setText("sts.a8.1");
		assertEquals("sts.a8.1", data.getArray("StrassenTeilSegment").getItem(0).asReferenceValue().getSystemObject().getPid());
		editor.dispose();
	}

	@Test
	public void erhoehteAnzahlIstBisZumLetztenElementErreichbar() {
		final Data data = DataFactory.createData(dataModel.getAttributeGroup("atg.strassenSegment"));
		final ScrolledDatenBereichEditorComposite editor = zeigeStrassenSegment(data, 2);
		editor.getDataEditorPanel().setEditable(true);
		final List<Text> texte = new java.util.ArrayList<Text>();
		sammle(editor, texte);
		// Index 1 is the count field; the DefaultSelection event applies the count of 200 as
		// pressing Enter would.
		texte.get(1).setText("200");
		texte.get(1).notifyListeners(SWT.DefaultSelection, new Event());

		final Composite bereich = (Composite) editor.getChildren()[0];
		final ScrollBar leiste = bereich.getVerticalBar();
		leiste.setSelection(leiste.getMaximum() - leiste.getThumb());
		leiste.notifyListeners(SWT.Selection, new Event());
		texte.clear();
		sammle(editor, texte);
		// Länge, Anzahl, 200 Elemente, Straße: das Element [199] liegt im sichtbaren Bereich
		final Text letztes = texte.get(201);
		// Maps the bounds of the last element into the coordinates of the scrolled area, and the
		// assertion then requires it to lie fully inside the visible client height.
		final Rectangle ort = Display.getDefault().map(letztes.getParent(), bereich, letztes.getBounds());
		assertTrue(ort.y >= 0 && ort.y + ort.height <= bereich.getClientArea().height);
		editor.dispose();
	}
}
