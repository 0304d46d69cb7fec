/*
 * Loads a configuration data model from a file, builds a KBHierarchie for area kb.standIn with
 * HierachieManagerNetz, and checks where network objects appear. Nodes and the network sit
 * directly under the area, while roads and segments sit under the network. It then forms a PID
 * with BildungsRegelnAllgemeinNetz, creates a partial segment below an outer segment, and checks
 * the name, the set membership and the reset of the input field to its default value.
 */
package de.aldenor.buv.plugin.tkanetz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOMitStatus;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.KBHierarchie;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * Der Hierarchiemanager des TKA-Netz auf dem Straßennetz des Stand-ins, die Bildungsregel der
 * PIDs und das Vorbelegen der Eingabefelder für das nächste neue Objekt.
 */
public class HierachieManagerNetzTest {

	/**
	 * Matches on the PID of each object's first system object and returns null when no object
	 * matches. The assertNull check relies on that.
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
	public void netzMitStrassenSegmentenUndNeuemTeilsegment() throws Exception {
		final ConfigDataModel dataModel = new ConfigDataModel(new File("../stubs/de.aldenor.dav.daf/data/dav-standin.txt"));
		final DatenSpeicher speicher = new DatenSpeicher();
		// The anonymous subclass returns the local speicher, so the test does not need the
		// activator to be started.
		final HierachieManagerNetz manager = new HierachieManagerNetz() {
			@Override
			protected DatenSpeicher getDatenSpeicher() {
				return speicher;
			}
		};
		final KBHierarchie hierarchie = new KBHierarchie(dataModel, manager);
		final ConfigurationArea kb = dataModel.getConfigurationArea("kb.standIn");
		hierarchie.kbHinzufuegen(kb);

		final HierarchieObjekt netz = finde(hierarchie.getUntergeordneteObjekte(kb), "netz.aldenor");
		assertNotNull(finde(hierarchie.getUntergeordneteObjekte(kb), "knoten.mitte"));
		// Roads are reachable only through the network's set "Strassen", not directly under the
		// area.
		assertNull(finde(hierarchie.getUntergeordneteObjekte(kb), "strasse.a8"));
		final List<HierarchieObjekt> imNetz = hierarchie.getUntergeordneteObjekte(netz);
		assertEquals(HOT_Netz.Strasse, finde(imNetz, "strasse.a8").getHierarchieObjektTyp());
		assertEquals(HOT_Netz.InneresStrassenSegment, finde(imNetz, "iss.a8.mitte").getHierarchieObjektTyp());
		final HierarchieObjekt ass = finde(imNetz, "ass.a8.nordMitte");
		// The outer segment starts with two partial segments, taken from its set
		// StrassenTeilSegmente.
		assertEquals(2, hierarchie.getUntergeordneteObjekte(ass).size());

		final BildungsRegelnAllgemeinNetz regeln = new BildungsRegelnAllgemeinNetz() {
			{
				// The instance initializer registers "Neues Segment" as the default for
				// Bezeichnung. The check after creation expects this default.
				addVorbelegung("Bezeichnung", new EingabeVorbelegung("Neues Segment", false));
			}
		};
		regeln.setHierarchie(hierarchie);
		speicher.setBildungsRegeln(regeln);
		regeln.setWert(HOT_Netz.StrassenTeilSegment, "Bezeichnung", "A8 Nord 3");
		final String[] pid = regeln.getPids(HOT_Netz.StrassenTeilSegment, ass);
		// Prefix "sts" plus the converted Bezeichnung "A8 Nord 3" gives "sts.a8Nord3".
		assertEquals("sts.a8Nord3", pid[0]);

		final HOMitStatus neu = manager.erzeugeNeuesHO(kb, ass, pid, HOT_Netz.StrassenTeilSegment, true);
		assertTrue(neu.getStatus().isOK());
		assertEquals("A8 Nord 3", neu.getHO().getSystemObjekt(0).getName());
		// Resetting the values with null must bring Bezeichnung back to the default registered
		// above.
		regeln.setWerte(HOT_Netz.StrassenTeilSegment, ass, null);
		assertEquals("Neues Segment", regeln.getWert(HOT_Netz.StrassenTeilSegment, "Bezeichnung"));
		assertTrue(((ConfigurationObject) ass.getSystemObjekt(0)).getObjectSet("StrassenTeilSegmente").getElements()
				.contains(neu.getHO().getSystemObjekt(0)));
		// The new object is a member of the set, so the hierarchy now shows three children instead
		// of two.
		assertEquals(3, hierarchie.getUntergeordneteObjekte(ass).size());
	}
}
