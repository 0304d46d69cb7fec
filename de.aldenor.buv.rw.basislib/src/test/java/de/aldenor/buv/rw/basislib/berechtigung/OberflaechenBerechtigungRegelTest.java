/*
 * Tests OberflaechenBerechtigung.freigegeben on hand-built entry lists. The expected results
 * encode the rule: an entry on a higher level overrides a lower one, on the same level a block
 * wins, an entry bound to objects applies only to those, and where no entry matches the function
 * is released. A third test registers a function and a listener on the shared singletons and
 * expects exactly one release message when the group is checked.
 */
package de.aldenor.buv.rw.basislib.berechtigung;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Die Regel der Oberflächenberechtigung mit den Parametern des Systemtests: eine Sperrung aller Funktionen auf Ebene 0
 * und Ausnahmen auf Ebene 1.
 */
public class OberflaechenBerechtigungRegelTest {

	private static final String KEIN_ZUGRIFF = "berechtigungsklasse.keinZugriff";

	private static final String OPERATOR = "berechtigungsklasse.operator";

	/**
	 * Level 0 blocks every class and function. Level 1 releases Ok for both classes and any
	 * object, and splits Abbrechen and Hilfe between the two classes in opposite ways.
	 */
	private static List<OberflaechenBerechtigung.Eintrag> eintraege() {
		List<OberflaechenBerechtigung.Eintrag> e = new ArrayList<OberflaechenBerechtigung.Eintrag>();
		e.add(new OberflaechenBerechtigung.Eintrag("*", "*", false, 0));
		e.add(new OberflaechenBerechtigung.Eintrag(Arrays.asList(KEIN_ZUGRIFF, OPERATOR), Arrays.asList("Ok"), Arrays.asList("*"), true, 1));
		e.add(new OberflaechenBerechtigung.Eintrag(KEIN_ZUGRIFF, "Abbrechen", true, 1));
		e.add(new OberflaechenBerechtigung.Eintrag(OPERATOR, "Abbrechen", false, 1));
		e.add(new OberflaechenBerechtigung.Eintrag(KEIN_ZUGRIFF, "Hilfe", false, 1));
		e.add(new OberflaechenBerechtigung.Eintrag(OPERATOR, "Hilfe", true, 1));
		return e;
	}

	@Test
	public void ausnahmenDerHoeherenEbeneEntscheiden() {
		List<OberflaechenBerechtigung.Eintrag> e = eintraege();
		Assert.assertTrue(OberflaechenBerechtigung.freigegeben(e, KEIN_ZUGRIFF, "Ok", "fs.a8.1.hfs"));
		Assert.assertTrue(OberflaechenBerechtigung.freigegeben(e, KEIN_ZUGRIFF, "Abbrechen", "fs.a8.1.hfs"));
		Assert.assertFalse(OberflaechenBerechtigung.freigegeben(e, KEIN_ZUGRIFF, "Hilfe", "fs.a8.1.hfs"));
		// Loeschen has only the level-0 entry, so the blanket block stands.
		Assert.assertFalse(OberflaechenBerechtigung.freigegeben(e, KEIN_ZUGRIFF, "Loeschen", "fs.a8.1.hfs"));
		// The operator cases pass null as object; their expected results follow the level-1
		// entries for Abbrechen and Hilfe.
		Assert.assertFalse(OberflaechenBerechtigung.freigegeben(e, OPERATOR, "Abbrechen", null));
		Assert.assertTrue(OberflaechenBerechtigung.freigegeben(e, OPERATOR, "Hilfe", null));
	}

	@Test
	public void objektMengeUndGleicheEbene() {
		List<OberflaechenBerechtigung.Eintrag> e = new ArrayList<OberflaechenBerechtigung.Eintrag>();
		e.add(new OberflaechenBerechtigung.Eintrag(Arrays.asList("*"), Arrays.asList("Neu"), Arrays.asList("objekt.a"), false, 0));
		Assert.assertFalse(OberflaechenBerechtigung.freigegeben(e, OPERATOR, "Neu", "objekt.a"));
		Assert.assertTrue("anderes Objekt: kein Eintrag passt", OberflaechenBerechtigung.freigegeben(e, OPERATOR, "Neu", "objekt.b"));
		// The release is added on level 0 as well, so it meets the object-bound block on equal
		// terms.
		e.add(new OberflaechenBerechtigung.Eintrag(OPERATOR, "Neu", true, 0));
		Assert.assertFalse("gleiche Ebene: die Sperrung gewinnt", OberflaechenBerechtigung.freigegeben(e, OPERATOR, "Neu", "objekt.a"));
	}

	@Test
	public void ohneBerechtigungsKonzeptWirdFreigegebenGemeldet() {
		final List<String> gemeldet = new ArrayList<String>();
		IOberflaechenBerechtigungZuhoerer z = new IOberflaechenBerechtigungZuhoerer() {
			public void freigabe(OberflaechenBerechtigungEreignis e) {
				gemeldet.add("frei:" + e.getOberflaechenFunktionFreigabe().get(0).getFunktionsName() + ":" + e.hatFreigabe());
			}

			public void sperrung(OberflaechenBerechtigungEreignis e) {
				gemeldet.add("gesperrt");
			}
		};
		OberflaechenFunktion f = new OberflaechenFunktion("test.funktion", z, "test", "Test");
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(f);
		DaVKommunikation.getInstanz().hinzufuegenOberflaechenBenutzerZuhoerer(z);
		try {
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElementGruppe(new ArrayList<>(), "test");
		}
		finally {
			// Function and listener are removed in finally, so they do not stay registered in the
			// shared singletons even if the check throws.
			OberflaechenBerechtigung.getInstanz().entferneOberflaechenFunktion(f);
			DaVKommunikation.getInstanz().entferneOberflaechenBenutzerZuhoerer(z);
		}
		// One call to freigabe with hatFreigabe true is expected, and no call to sperrung.
		Assert.assertEquals("ein Zuhörer, eine Meldung", Arrays.asList("frei:test.funktion:true"), gemeldet);
	}
}
