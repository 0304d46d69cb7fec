/*
 * Runs JUnit tests against a DavStandIn server started once for the whole class, logging in
 * through BenutzerAngemeldet and DaVVerbindung before any test runs. lese reads asp.parameterSoll
 * datasets, which the tests feed into the real composites. The tests check the ZRA tree for the
 * multi-vehicle MQ Lockerung entry, the Korrekturfaktor round trip through a spinner, loading of
 * the ZRA and MQ Lockerung event parameters, a priority edit reaching all four attribute groups,
 * and speichern of the multi-vehicle event editor. Each GUI test creates its own Shell and
 * disposes it in finally.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock.ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock.ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.param.ZufahrtsregelungCompositeEreignisVerwaltung;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Parameter der ZRA des Stand-ins: Auswahlbaum mit Mehrfahrzeugbetrieb, Korrekturfaktor von ALINEA, Ereignis-Parameter der
 * ZRA und des MQ Lockerung.
 */
public class ZraParameterTest {

	private static DavStandIn _standIn;

	private static ClientDavInterface _dav;

	@BeforeClass
	public static void starte() throws Exception {
		// The login uses the port of the server that has just started, and both connection steps
		// are asserted, so a failed setup stops every test early.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
	}

	@AfterClass
	public static void beende() {
		// Disconnects before the server is stopped.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	private static ResultData lese(final String pid, final String atg) {
		// Reads the current asp.parameterSoll dataset of an object synchronously through getData.
		DataDescription dd = new DataDescription(_dav.getDataModel().getAttributeGroup(atg), _dav.getDataModel().getAspect("asp.parameterSoll"));
		return _dav.getData(_dav.getDataModel().getObject(pid), dd, 0);
	}

	@Test
	public void auswahlbaumZeigtMqLockerungMitMehrfahrzeugbetrieb() {
		List<String> mfbName = new ArrayList<String>();
		// An LSA whose FahrzeuganzahlMin differs from FahrzeuganzahlMax counts as multi-vehicle,
		// and its name goes into mfbName for the tree model.
		for(SystemObject lsa : _dav.getDataModel().getType("typ.zraLichtSignalAnlage").getElements()) {
			Data d = lsa.getConfigurationData(_dav.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage"));
			if(d.getItem("FahrzeuganzahlMin").asUnscaledValue().intValue() != d.getItem("FahrzeuganzahlMax").asUnscaledValue().intValue()) {
				mfbName.add(lsa.getName());
			}
		}
		List<SystemObject> liste = new ArrayList<SystemObject>();
		liste.addAll(_dav.getDataModel().getType("typ.zuflussRegelungsAnlage").getElements());
		liste.addAll(_dav.getDataModel().getType("typ.zraMessQuerschnittLockerung").getElements());
		// Sorting by name makes the first root, and therefore the checked ZRA, the same on every
		// run.
		liste.sort(Comparator.comparing(SystemObject::getName));
		ZRATreeModel.TreeElement zra = (ZRATreeModel.TreeElement)new ZRATreeModel(liste, mfbName).getRoots()[0];
		Object[] mq = ((ZRATreeModel.TreeElement)zra.getChildren()[0]).getChildren();
		// The first child of the ZRA must hold two MQ entries, the second of which carries the
		// multi-vehicle label.
		assertEquals(2, mq.length);
		assertEquals("ZRA-MQ Lockerung (Mehrfahrzeugbetrieb)", ((ZRATreeModel.TreeElement)mq[1]).getName());
	}

	@Test
	public void korrekturfaktorKommtUnveraendertZurueck() {
		ResultData alinea = lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterALINEA");
		Shell shell = new Shell(Display.getDefault());
		try {
			ZufahrtsregelungCompositeParameterNeu zcp = new ZufahrtsregelungCompositeParameterNeu(shell, SWT.NONE,
					lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFS"), lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFR"),
					alinea, lese("lsa.zra.a8.1", "atg.zraLichtSignalAnlageParameter"));
			assertEquals(70, zcp.getSpinner10().getSelection());
			// so schreibt ZufahrtsregelungViewParameter den Wert zurück
			Data data = alinea.getData().createModifiableCopy();
			data.getItem("Korrekturfaktor").asScaledValue().set(zcp.getSpinner10().getSelection());
			// Setting the scaled value to 70 must read back as unscaled 70, so the spinner value
			// passes through unchanged.
			assertEquals(70, data.getItem("Korrekturfaktor").asUnscaledValue().intValue());
		}
		finally {
			shell.dispose();
		}
	}

	@Test
	public void ereignisParameterDerZraUndDesMqLockerung() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ZufahrtsregelungCompositeEreignisVerwaltung zra = new ZufahrtsregelungCompositeEreignisVerwaltung(shell, SWT.NONE);
			// The order FS, FR, ALINEA, LSA fixes the model indices 0 to 3, which is why the
			// ALINEA attribute is read from getModel()[2].
			zra.update(new ResultData[] {lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFSEreignis"),
					lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFREreignis"),
					lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterALINEAEreignis"),
					lese("lsa.zra.a8.1", "atg.zraLichtSignalAnlageParameterEreignis")});
			// Column 0 of the first row shows the event type name.
			assertEquals("Baustelle", zra.getTableViewer().getTable().getItem(0).getText(0));
			assertEquals("BelegungHfs", zra.getModel()[2].getArray("Parameter").getItem(0).getItem("BerechnungsverfahrenB").asTextValue().getText());
			ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung mq = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(shell, SWT.NONE,
					ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG);
			mq.update(new ResultData[] {lese("mql.zra.a8.1", "atg.zraMessQuerschnittParameterLockerungAbschaltungEreignis"),
					lese("mql.zra.a8.1", "atg.zraMessQuerschnittParameterProgrammeEreignis")});
			// The MQ Lockerung data must yield exactly one row, whose BelegungFürStau is 40.
			assertEquals(1, mq.getTableViewer().getTable().getItemCount());
			assertEquals(40, mq.getModel()[0].getArray("Parameter").getItem(0).getItem("BelegungFürStau").asUnscaledValue().intValue());
		}
		finally {
			shell.dispose();
		}
	}

	@Test
	public void geaendertePrioritaetGiltFuerAlleAttributgruppen() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ZufahrtsregelungCompositeEreignisVerwaltung zra = new ZufahrtsregelungCompositeEreignisVerwaltung(shell, SWT.NONE);
			zra.update(new ResultData[] {lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFSEreignis"),
					lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterPrognoseFREreignis"),
					lese("eq.zra.a8.1", "atg.zraMessQuerschnittParameterALINEAEreignis"),
					lese("lsa.zra.a8.1", "atg.zraLichtSignalAnlageParameterEreignis")});
			Table tabelle = zra.getTableViewer().getTable();
			// der Nutzer ändert die Priorität in der Tabelle
			zra.getTableViewer().editElement(tabelle.getItem(0).getData(), 1);
			for(Control k : tabelle.getChildren()) {
				if(k instanceof Spinner) ((Spinner)k).setSelection(20);
			}
			zra.getTableViewer().applyEditorValue();
			// All four models must carry priority 20 in row 0, not only the one behind the edited
			// cell.
			for(Data d : zra.getModel()) {
				assertEquals(20, d.getArray("Parameter").getItem(0).getUnscaledValue("Priorität").intValue());
			}
		}
		finally {
			shell.dispose();
		}
	}

	@Test
	public void mfbEreignisSpeichertDreiZeilenInDieParameterListe() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung mq = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(shell, SWT.NONE,
					ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_MEHRFAHRZEUBETRIEB);
			mq.update(new ResultData[] {lese("mql.zra.a8.1", "atg.zraMessQuerschnittParameterLockerungMehrfahrzeugbetriebEreignis"),
					lese("mql.zra.a8.1", "atg.zraMessQuerschnittParameterProgrammeMehrfahrzeugbetriebEreignis")});
			// After update the right composite holds the editor as its first child; its table
			// input has three rows.
			ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis editor = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis)mq.getRightComposite().getChildren()[0];
			TableModelZufluss4[] zeilen = (TableModelZufluss4[])editor.getTvZufluesse5().getInput();
			assertEquals(3, zeilen.length);
			((Spinner)zeilen[1].getEin().getChildren()[0]).setSelection(50);
			((Button)zeilen[2].getEin().getChildren()[0]).setSelection(true);
			// so speichert ZufahrtsregelungMqLockerungViewParameterMFBEreignis vor dem Senden
			editor.speichern();
			// After speichern, row 0 of the first model must hold the spinner value 50 and Ja for
			// the checked button. The asserted ZeitDauerStauZufahrtsbereichAbschaltung is 240000
			// ms.
			Data parameter = mq.getModel()[0].getArray("Parameter").getItem(0);
			assertEquals(50, parameter.getItem("BelegungFürStau").asUnscaledValue().intValue());
			assertEquals("Ja", parameter.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().getText());
			assertEquals(240000, parameter.getItem("ZeitDauerStauZufahrtsbereichAbschaltung").asTimeValue().getMillis());
		}
		finally {
			shell.dispose();
		}
	}
}
