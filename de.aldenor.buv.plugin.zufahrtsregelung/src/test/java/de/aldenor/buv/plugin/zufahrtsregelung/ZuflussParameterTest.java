/*
 * Checks the selection tree and the parameter views of an inflow of ZRA zra.a8.1 served by a
 * DavStandIn. The class connects once and fetches the inflow with its three calculation methods.
 * lese then reads parameter records of these objects, which are fed to the composite of the
 * parameter view and to the event management view. One test creates further configuration objects,
 * which stay in the server until it stops after the class.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.zufluss.ZufahrtsregelungCompositeZuflussEreignisVerwaltung;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Auswahl und Parameter eines Zuflusses der ZRA des Stand-ins: der Auswahlbaum hängt Zufluss und Messquerschnitt an die
 * ZRA; der Zufluss nennt die Objekte seiner drei Berechnungsverfahren,
 * deren Parametersätze das Composite der Zufluss-Parametersicht und die Verwaltung der Ereignis-Parametersicht zeigen.
 */
public class ZuflussParameterTest {

	/**
	 * Maps position i of the attribute groups given to lese to an index in _objekte. Each object
	 * has two groups: 0 and 1 go to the inflow, 2 and 3 to bv…fs, 4 and 5 to bv…fr, 6 and 7 to
	 * bv…alinea.
	 */
	private static final int[] OBJEKT = {0, 0, 1, 1, 2, 2, 3, 3};

	private static DavStandIn _standIn;

	private static ClientDavInterface _dav;

	private static List<SystemObject> _objekte;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		_objekte = ZufahrtsregelungZuflussViewParameter.zugehoerigeObjekte(_dav, _dav.getDataModel().getObject("zf.zra.a8.1"));
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	/**
	 * Reads each group under asp.parameterSoll from the object chosen by OBJEKT. It accepts at
	 * most eight names, since OBJEKT has eight entries.
	 */
	private static ResultData[] lese(final String... atgs) {
		ResultData[] rd = new ResultData[atgs.length];
		for(int i = 0; i < atgs.length; i++) {
			DataDescription dd = new DataDescription(_dav.getDataModel().getAttributeGroup(atgs[i]), _dav.getDataModel().getAspect("asp.parameterSoll"));
			rd[i] = _dav.getData(_objekte.get(OBJEKT[i]), dd, 0);
		}
		return rd;
	}

	@Test
	public void auswahlbaumHaengtZuflussUndMessquerschnittAnDieZra() {
		List<SystemObject> liste = new java.util.ArrayList<SystemObject>();
		for(String typ : new String[] {"typ.zuflussRegelungsAnlage", "typ.zraZufluss", "typ.zraMessQuerschnittLockerung"}) {
			liste.addAll(_dav.getDataModel().getType(typ).getElements());
		}
		// The tree model is given the objects sorted by name. Its children are then read by
		// position: the MQ group at index 0 and the access group at index 1.
		liste.sort(java.util.Comparator.comparing(SystemObject::getName));
		ZRATreeModel.TreeElement zra = (ZRATreeModel.TreeElement)new ZRATreeModel(liste, new java.util.ArrayList<String>()).getRoots()[0];
		ZRATreeModel.TreeElement mq = (ZRATreeModel.TreeElement)zra.getChildren()[0];
		ZRATreeModel.TreeElement zufahrt = (ZRATreeModel.TreeElement)zra.getChildren()[1];
		assertEquals("mql.zra.a8.1", ((ZRATreeModel.TreeElement)mq.getChildren()[0]).getSystemObjekt().getPid());
		SystemObject zufluss = ((ZRATreeModel.TreeElement)zufahrt.getChildren()[0]).getSystemObjekt();
		// The inflow is found among the elements of typ.zraZufluss but has the type
		// typ.zraZuflussZufahrt.
		assertEquals("typ.zraZuflussZufahrt", zufluss.getType().getPid());
	}

	/**
	 * Eine zweite ZRA, deren Name mit dem Namen der ersten beginnt: ihr Zufluss, ihr MQ Lockerung und ihr
	 * Mehrfahrzeugbetrieb hängen nur an ihr.
	 */
	@Test
	public void auswahlbaumTrenntZrasMitGleichemNamensanfang() throws Exception {
		DataModel dm = _dav.getDataModel();
		SystemObject nord = dm.getObject("zra.a8.1");
		String[][] neu = {{"typ.zuflussRegelungsAnlage", "zra.a8.1b", ""}, {"typ.zraZuflussZufahrt", "zf.zra.a8.1b", " Zufluss"},
				{"typ.zraMessQuerschnittLockerung", "mql.zra.a8.1b", " MQ Lockerung"}};
		List<SystemObject> liste = new java.util.ArrayList<SystemObject>();
		for(String[] n : neu) {
			// Each new name is the first ZRA's name plus " 2" and a suffix. For example, the
			// inflow is named with the ZRA's name, " 2" and " Zufluss", so every new name begins
			// with the first ZRA's name.
			nord.getConfigurationArea().createConfigurationObject((ConfigurationObjectType)dm.getType(n[0]), n[1], nord.getName() + " 2" + n[2], null);
			liste.addAll(dm.getType(n[0]).getElements());
		}
		liste.sort(java.util.Comparator.comparing(SystemObject::getName));
		StringBuilder baum = new StringBuilder();
		// Flattens the tree into "pid:" for each root, then " pid" for each element of each group,
		// then ";". This lets the whole layout be compared as one string.
		for(Object zra : new ZRATreeModel(liste, List.of(nord.getName() + " 2 LSA")).getRoots()) {
			baum.append(((ZRATreeModel.TreeElement)zra).getSystemObjekt().getPid()).append(':');
			for(Object gruppe : ((ZRATreeModel.TreeElement)zra).getChildren()) {
				for(Object element : ((ZRATreeModel.TreeElement)gruppe).getChildren()) {
					baum.append(' ').append(((ZRATreeModel.TreeElement)element).getSystemObjekt().getPid());
				}
			}
			baum.append(';');
		}
		assertEquals("zra.a8.1: mql.zra.a8.1 zf.zra.a8.1;zra.a8.1b: mql.zra.a8.1b mql.zra.a8.1b zf.zra.a8.1b;", baum.toString());
	}

	@Test
	public void zuflussParameterZeigtStauerkennungUndProgramme() {
		// Order returned by zugehoerigeObjekte: the inflow first, then its three calculation
		// methods, matching the indices in OBJEKT.
		assertEquals("[zf.zra.a8.1, bv.zra.a8.1.fs, bv.zra.a8.1.fr, bv.zra.a8.1.alinea]", _objekte.stream().map(SystemObject::getPid).toList().toString());
		ResultData[] rd = lese("atg.zraZuflussParameterBerechnungsVerfahren", "atg.zraZuflussParameterStauerkennung",
				"atg.berechnungsVerfahrenParameterPrognoseHysterese", "atg.berechnungsVerfahrenParameter",
				"atg.berechnungsVerfahrenParameterPrognoseHysterese", "atg.berechnungsVerfahrenParameter",
				"atg.berechnungsVerfahrenParameterALINEAHysterese", "atg.berechnungsVerfahrenParameter");
		Shell shell = new Shell(Display.getDefault());
		try {
			// The eight records are passed in the order in which lese read them.
			ZufahrtsregelungCompositeZuflussParameterNeu zcp = new ZufahrtsregelungCompositeZuflussParameterNeu(shell, SWT.NONE, rd[0], rd[1], rd[2], rd[3], rd[4], rd[5], rd[6], rd[7]);
			assertTrue(zcp.getRadioButton1().getSelection());
			// getInput holds an array of row models; the value shown is read from the first
			// Spinner inside the row's cell composite.
			TableModelZufluss1 stau = ((TableModelZufluss1[])zcp.getTvZufluesse1().getInput())[0];
			assertEquals(20, ((Spinner)stau.getEin().getChildren()[0]).getSelection());
			TableModelZufluss2 fr = ((TableModelZufluss2[])zcp.getTvZufluesse3().getInput())[0];
			assertEquals(1300, ((Spinner)fr.getEin1().getChildren()[0]).getSelection());
			// The ALINEA table is read from its third row, index 2.
			TableModelZufluss4 alinea = ((TableModelZufluss4[])zcp.getTvZufluesse5().getInput())[2];
			assertEquals(4, ((Spinner)alinea.getAus().getChildren()[0]).getSelection());
		}
		finally {
			// The shell is disposed in finally, so the widgets are released even when an assertion
			// fails.
			shell.dispose();
		}
	}

	@Test
	public void ereignisParameterZeigenJeEreignistypEineZeile() {
		// Same layout as the parameter test, using the event variants of each attribute group.
		ResultData[] rd = lese("atg.zraZuflussParameterBerechnungsVerfahrenEreignis", "atg.zraZuflussParameterStauerkennungEreignis",
				"atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis", "atg.berechnungsVerfahrenParameterEreignis",
				"atg.berechnungsVerfahrenParameterPrognoseHystereseEreignis", "atg.berechnungsVerfahrenParameterEreignis",
				"atg.berechnungsVerfahrenParameterALINEAHystereseEreignis", "atg.berechnungsVerfahrenParameterEreignis");
		Shell shell = new Shell(Display.getDefault());
		try {
			ZufahrtsregelungCompositeZuflussEreignisVerwaltung verwaltung = new ZufahrtsregelungCompositeZuflussEreignisVerwaltung(shell, SWT.NONE);
			// From these records the management view builds one row per event type, one composite
			// on the right, and its model. The assertions check all three.
			verwaltung.update(rd);
			assertEquals(1, verwaltung.getTableViewer().getTable().getItemCount());
			assertEquals("Baustelle", verwaltung.getTableViewer().getTable().getItem(0).getText(0));
			assertEquals(1, verwaltung.getRightComposite().getChildren().length);
			assertEquals("ALINEA", verwaltung.getModel()[0].getArray("Parameter").getItem(0).getItem("SteuerndesBerechnungsVerfahren").asTextValue().getText());
		}
		finally {
			shell.dispose();
		}
	}
}
