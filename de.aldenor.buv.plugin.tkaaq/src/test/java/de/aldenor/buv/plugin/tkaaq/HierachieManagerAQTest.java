/*
 * Loads a configuration data model from a file and builds a KBHierarchie over the area
 * "kb.standIn". The HierachieManagerAQ used here gets a fresh DatenSpeicher in place of the
 * plug-in's own. The tests check how the tree follows sets and references, the creation and
 * deletion of an Anzeige in the AQ's set, and a deep copy in which each copy points only to copied
 * children.
 */
package de.aldenor.buv.plugin.tkaaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOMitStatus;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.KBHierarchie;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.junit.Before;
import org.junit.Test;

/**
 * Der Hierarchiemanager des TKA-AQ auf dem Datenmodell des Stand-ins: Aufbau der Hierarchie aus
 * Mengen und Referenzen, Neuanlage und Löschen eines untergeordneten Objekts.
 */
public class HierachieManagerAQTest {

	private ConfigDataModel dataModel;

	private KBHierarchie hierarchie;

	private HierachieManagerAQ manager;

	private ConfigurationArea kb;

	@Before
	public void lade() throws Exception {
		// The relative path is resolved against the working directory, so the test must run from
		// the plug-in's directory.
		dataModel = new ConfigDataModel(new File("../stubs/de.aldenor.dav.daf/data/dav-standin.txt"));
		final DatenSpeicher speicher = new DatenSpeicher();
		// The production getDatenSpeicher calls TkaAqActivator.getDefault(); overriding it lets
		// the manager run without a started plug-in.
		manager = new HierachieManagerAQ() {
			@Override
			protected DatenSpeicher getDatenSpeicher() {
				return speicher;
			}
		};
		hierarchie = new KBHierarchie(dataModel, manager);
		kb = dataModel.getConfigurationArea("kb.standIn");
		// Only after the area is added do the queries below return objects.
		hierarchie.kbHinzufuegen(kb);
	}

	/**
	 * Linear search by the PID of each object's first system object; returns null when no entry
	 * matches.
	 */
	private static HierarchieObjekt finde(final List<HierarchieObjekt> liste, final String pid) {
		for (final HierarchieObjekt ho : liste) {
			if (ho.getSystemObjekt(0).getPid().equals(pid)) {
				return ho;
			}
		}
		return null;
	}

	@Test
	public void hierarchieFolgtMengenUndReferenzen() {
		// The first level holds the types in EBENE1, so the AQ appears only below its Dirigent.
		final List<HierarchieObjekt> ebene1 = hierarchie.getUntergeordneteObjekte(kb);
		final HierarchieObjekt dirigent = finde(ebene1, "dirigent.a8");
		assertNotNull(dirigent);
		// der AQ steht im Dirigenten, nicht direkt unter dem Bereich
		assertEquals(null, finde(ebene1, "aq.a8.1"));
		final HierarchieObjekt aq = finde(hierarchie.getUntergeordneteObjekte(dirigent), "aq.a8.1");
		assertEquals(HOT_AQ.AnzeigeQuerschnitt, aq.getHierarchieObjektTyp());
		final List<HierarchieObjekt> anzeigen = hierarchie.getUntergeordneteObjekte(aq);
		// The AQ's set "Anzeigen" holds two displays.
		assertEquals(2, anzeigen.size());
		final HierarchieObjekt links = finde(anzeigen, "anzeige.a8.1.links");
		// The display's only checked child comes from its "FahrStreifen" set.
		assertEquals("fs.a8.1.hfs", hierarchie.getUntergeordneteObjekte(links).get(0).getSystemObjekt(0).getPid());
		// Zeichensatz über die Referenz Font des Anzeigetyps, WVZ-Inhalte über die Menge
		final HierarchieObjekt typ = finde(ebene1, "anzeigeTyp.wvz");
		assertNotNull(finde(hierarchie.getUntergeordneteObjekte(typ), "font.standard"));
		final HierarchieObjekt stau = finde(hierarchie.getUntergeordneteObjekte(typ), "wvzInhalt.stau");
		assertNotNull(finde(hierarchie.getUntergeordneteObjekte(stau), "wechseltext.stau"));
		// Even an object three levels down reports the area it belongs to.
		assertEquals(kb, hierarchie.getKonfigurationsBereich(stau));
	}

	@Test
	public void neueAnzeigeKommtInDieMengeDesAqUndWirdWiederGeloescht() {
		final HierarchieObjekt dirigent = finde(hierarchie.getUntergeordneteObjekte(kb), "dirigent.a8");
		final HierarchieObjekt aq = finde(hierarchie.getUntergeordneteObjekte(dirigent), "aq.a8.1");
		// Creates a new display with a single PID under the AQ; the returned status and object are
		// read separately.
		final HOMitStatus neu = manager.erzeugeNeuesHO(kb, aq, new String[] {"anzeige.a8.1.neu"}, HOT_AQ.Anzeige, true);
		assertTrue(neu.getStatus().isOK());
		// The AQ's children grow from two to three.
		assertEquals(3, hierarchie.getUntergeordneteObjekte(aq).size());
		final ConfigurationObject aqSo = (ConfigurationObject) aq.getSystemObjekt(0);
		// The new object is also added to the AQ system object's "Anzeigen" set, not only to the
		// tree.
		assertTrue(aqSo.getObjectSet("Anzeigen").getElements().contains(neu.getHO().getSystemObjekt(0)));
		// eine vergebene PID wird abgewiesen
		assertTrue(manager.erzeugeNeuesHO(kb, aq, new String[] {"anzeige.a8.1.links"}, HOT_AQ.Anzeige, true).getStatus()
				.matches(IStatus.ERROR));

		// Deleting brings the count back to two and removes the object from the set as well.
		assertTrue(manager.loescheHO(neu.getHO()).isOK());
		assertEquals(2, hierarchie.getUntergeordneteObjekte(aq).size());
		assertFalse(aqSo.getObjectSet("Anzeigen").getElements().contains(neu.getHO().getSystemObjekt(0)));
	}

	@Test
	public void tiefeKopieVerweistNurAufDieKopienDerReferenziertenKinder() {
		final HierarchieObjekt typ = finde(hierarchie.getUntergeordneteObjekte(kb), "anzeigeTyp.wvz");
		final HierarchieObjekt stau = finde(hierarchie.getUntergeordneteObjekte(typ), "wvzInhalt.stau");
		// Gives the content a graphic child, so the copy has something to carry over.
		final HierarchieObjekt grafik = manager.erzeugeNeuesHO(kb, stau, new String[] {"grafik.stau"}, HOT_AQ.WzgInhaltGrafik, true).getHO();
		// wie die tiefe Kopie der Oberfläche: erst das Objekt, dann jedes Kind unter die Kopie
		final HierarchieObjekt kopie = manager.kopiereHO(stau, kb, typ, new String[] {"wvzInhalt.stau.kopie"}, false, true).getHO();
		assertTrue(manager.kopiereHO(grafik, kb, kopie, new String[] {"grafik.stau.kopie"}, false, false).getStatus().isOK());

		// A new hierarchy over the same model shows what was written to the model, not what the
		// first tree holds.
		final KBHierarchie neu = new KBHierarchie(dataModel, manager);
		neu.kbHinzufuegen(kb);
		final List<HierarchieObjekt> typen = neu.getUntergeordneteObjekte(finde(neu.getUntergeordneteObjekte(kb), "anzeigeTyp.wvz"));
		final List<HierarchieObjekt> kinderKopie = neu.getUntergeordneteObjekte(finde(typen, "wvzInhalt.stau.kopie"));
		// The copy's children contain the copied graphic and not the original; the original
		// content keeps its own graphic.
		assertNotNull(finde(kinderKopie, "grafik.stau.kopie"));
		assertEquals(null, finde(kinderKopie, "grafik.stau"));
		assertNotNull(finde(neu.getUntergeordneteObjekte(finde(typen, "wvzInhalt.stau")), "grafik.stau"));
	}
}
