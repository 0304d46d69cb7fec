package de.aldenor.buv.rw.basislib.berechtigung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Prüft, ob der angemeldete Benutzer eine {@link OberflaechenFunktion} für bestimmte Objekte ausführen darf, und meldet
 * das Ergebnis dem Zuhörer der Funktion und den Zuhörern der {@link DaVKommunikation}.
 * <p>
 * Regel: jeder Eintrag der Berechtigungsparameter nennt Berechtigungsklassen, Funktionen und Objekte (jeweils Pid bzw.
 * Name oder "*" für alle), eine Berechtigung (Freigabe oder Sperrung) und eine Ebene. Unter den Einträgen, die auf
 * Klasse des Benutzers, Funktion und Objekt passen, entscheidet der mit der höchsten Ebene (Ausnahmen stehen eine Ebene
 * höher); bei gleicher Ebene gewinnt die Sperrung. Passt kein Eintrag oder ist das Berechtigungskonzept aus, ist die
 * Funktion freigegeben.
 */
public class OberflaechenBerechtigung {

	private static final String ALLE = "*";

	private static OberflaechenBerechtigung instanz;

	/**
	 * Static and shared by all checks; setDaV changes the source for every later check.
	 */
	private static DaVKommunikation dav = DaVKommunikation.getInstanz();

	/**
	 * Copy-on-write, so functions can be added or removed while a check iterates, for example from
	 * a listener callback.
	 */
	private final List<OberflaechenFunktion> _funktionen = new CopyOnWriteArrayList<OberflaechenFunktion>();

	private OberflaechenBerechtigung() {
	}

	public static synchronized OberflaechenBerechtigung getInstanz() {
		if(instanz == null) {
			instanz = new OberflaechenBerechtigung();
		}
		return instanz;
	}

	/** setzt die Quelle der Berechtigungsdaten */
	public static void setDaV(DaVKommunikation daVKommunikation) {
		dav = daVKommunikation;
	}

	public void hinzufuegenOberflaechenFunktion(OberflaechenFunktion funktion) {
		// contains uses equals, which OberflaechenFunktion does not override, so only the same
		// object counts as a duplicate.
		if(funktion != null && !_funktionen.contains(funktion)) {
			_funktionen.add(funktion);
		}
	}

	public void entferneOberflaechenFunktion(OberflaechenFunktion funktion) {
		_funktionen.remove(funktion);
	}

	public List<OberflaechenFunktion> getFunktionen() {
		return new ArrayList<OberflaechenFunktion>(_funktionen);
	}

	/** prüft die angemeldete Funktion des Namens für die Objekte und meldet das Ergebnis */
	public void pruefeBerechtigungElement(List<SystemObject> objekte, String funktionsName) {
		// Entries and class are read once per call and shared by all matching functions.
		List<Eintrag> eintraege = leseEintraege();
		String klasse = klasse();
		for(OberflaechenFunktion f : _funktionen) {
			// Several registered functions may share a name; each is checked and reported on its
			// own.
			if(f.getFunktionsName().equals(funktionsName)) {
				pruefe(f, objekte, eintraege, klasse);
			}
		}
	}

	/** prüft alle angemeldeten Funktionen der Gruppe für die Objekte und meldet die Ergebnisse */
	public void pruefeBerechtigungElementGruppe(List<SystemObject> objekte, String gruppe) {
		List<Eintrag> eintraege = leseEintraege();
		String klasse = klasse();
		for(OberflaechenFunktion f : _funktionen) {
			// A null group matches no function.
			if(gruppe != null && gruppe.equals(f.getGruppe())) {
				pruefe(f, objekte, eintraege, klasse);
			}
		}
	}

	private static String klasse() {
		// With the concept off, the class is null. leseEintraege then yields no entries, so every
		// function is released.
		SystemObject klasse = dav.istBerechtigungsKonzeptAktiv() ? dav.leseBerechtigungsklasse() : null;
		return klasse == null ? null : klasse.getPid();
	}

	private static List<Eintrag> leseEintraege() {
		List<Eintrag> eintraege = new ArrayList<Eintrag>();
		// No entries when the concept is off or nothing was read.
		Data.Array feld = dav.istBerechtigungsKonzeptAktiv() ? dav.leseBerechtigungsEintraege() : null;
		for(int i = 0; feld != null && i < feld.getLength(); i++) {
			Data d = feld.getItem(i);
			// Any Berechtigung text other than "Sperrung" (in any case) counts as release.
			eintraege.add(new Eintrag(texte(d, "Berechtigungsklasse"), texte(d, "Funktion"), texte(d, "ObjektMenge"),
					!"Sperrung".equalsIgnoreCase(d.getItem("Berechtigung").asTextValue().getText()), zahl(d.getItem("Ebene"))));
		}
		return eintraege;
	}

	private static List<String> texte(Data d, String name) {
		Data.Array feld = d.getItem(name).asArray();
		List<String> texte = new ArrayList<String>();
		for(int i = 0; i < feld.getLength(); i++) {
			texte.add(feld.getItem(i).asTextValue().getText());
		}
		return texte;
	}

	private static int zahl(Data d) {
		try {
			// Surrounding spaces are tolerated, and unreadable text counts as level 0. Example: "
			// 2 " gives 2, "x" gives 0.
			return Integer.parseInt(d.asTextValue().getText().trim());
		}
		catch(NumberFormatException e) {
			return 0;
		}
	}

	private void pruefe(OberflaechenFunktion f, List<SystemObject> objekte, List<Eintrag> eintraege, String klasse) {
		List<SystemObject> frei = new ArrayList<SystemObject>();
		List<SystemObject> gesperrt = new ArrayList<SystemObject>();
		boolean freigabe;
		// Without objects the check has no object reference, so every entry matches regardless of
		// its object set.
		if(objekte == null || objekte.isEmpty()) {
			freigabe = freigegeben(eintraege, klasse, f.getFunktionsName(), null);
		}
		else {
			for(SystemObject o : objekte) {
				(freigegeben(eintraege, klasse, f.getFunktionsName(), o.getPid()) ? frei : gesperrt).add(o);
			}
			// A single blocked object blocks the function as a whole; frei still lists the
			// released objects.
			freigabe = gesperrt.isEmpty();
		}
		List<OberflaechenFunktion> liste = Collections.singletonList(f);
		List<OberflaechenFunktion> leer = Collections.emptyList();
		OberflaechenBerechtigungEreignis e = new OberflaechenBerechtigungEreignis(this, frei, gesperrt, freigabe ? liste : leer, freigabe ? leer : liste);
		// Insertion order notifies the function's own listener first. The set ensures a listener
		// that is also a general listener is called only once.
		Set<IOberflaechenBerechtigungZuhoerer> zuhoerer = new LinkedHashSet<IOberflaechenBerechtigungZuhoerer>();
		if(f.getZuhoerer() != null) {
			zuhoerer.add(f.getZuhoerer());
		}
		zuhoerer.addAll(dav.getOberflaechenBenutzerZuhoerer());
		for(IOberflaechenBerechtigungZuhoerer z : zuhoerer) {
			if(freigabe) {
				z.freigabe(e);
			}
			else {
				z.sperrung(e);
			}
		}
	}

	/**
	 * @param objekt
	 *            Pid des Objekts; <code>null</code>: ohne Objektbezug (jede Objektmenge passt)
	 * @return <code>true</code>, wenn die Funktion nach der Regel der Klasse freigegeben ist
	 */
	static boolean freigegeben(List<Eintrag> eintraege, String klasse, String funktion, String objekt) {
		Eintrag entscheidend = null;
		for(Eintrag e : eintraege) {
			if(passt(e._klassen, klasse) && passt(e._funktionen, funktion) && (objekt == null || passt(e._objekte, objekt))) {
				// Higher level wins, and on a tie a block wins. Example: (level 2, release) and
				// (level 2, block) give block, and a further (level 3, release) gives release.
				if(entscheidend == null || e._ebene > entscheidend._ebene || (e._ebene == entscheidend._ebene && !e._freigabe)) {
					entscheidend = e;
				}
			}
		}
		// No matching entry means released.
		return entscheidend == null || entscheidend._freigabe;
	}

	private static boolean passt(List<String> werte, String wert) {
		// "*" matches even a null value. A null class therefore matches only "*" entries.
		return werte.contains(ALLE) || (wert != null && werte.contains(wert));
	}

	/** ein Eintrag der Berechtigungsparameter */
	static final class Eintrag {

		final List<String> _klassen;

		final List<String> _funktionen;

		final List<String> _objekte;

		final boolean _freigabe;

		final int _ebene;

		Eintrag(List<String> klassen, List<String> funktionen, List<String> objekte, boolean freigabe, int ebene) {
			_klassen = klassen;
			_funktionen = funktionen;
			_objekte = objekte;
			_freigabe = freigabe;
			_ebene = ebene;
		}

		Eintrag(String klasse, String funktion, boolean freigabe, int ebene) {
			// An entry for any object, with a single class and function.
			this(Arrays.asList(klasse), Arrays.asList(funktion), Arrays.asList(ALLE), freigabe, ebene);
		}
	}
}
