/*
 * Holds the priority rules of one display type as a flat list of RegelPriorisierungNeu entries,
 * each pairing a content with a priority and an optional aspect. auswerteAttributgruppe fills the
 * list from a data set by splitting every nested RegelPriorisierung into entries, and getRegeln
 * folds the flat list back into one RegelPriorisierung per content pid. Every access to the list
 * locks on the list itself, so a reader never sees it half cleared or half refilled. getParameter
 * hands out a new vector sorted by falling priority.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

class ListeMitRegeln {

	/** Objekt, welches die Regeln enthält */
	Vector<RegelPriorisierungNeu> _parameter = new Vector<RegelPriorisierungNeu>();

	/**
	 * Replaces the whole list. Each item of the "Prioritäten" array yields one content and one
	 * nested rule, which umwandleParameter turns into entries; an empty array leaves the list
	 * empty.
	 */
	public void auswerteAttributgruppe(final Data data) {

		final Data.Array array = data.getArray("Prioritäten");
		final int anzahl = array.getLength();

		synchronized (_parameter) {
			_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				final Data d1 = array.getItem(x);
				final WVZInhalt inhalt = new WVZInhalt();
				inhalt.auswerteAttributgruppe(d1.getItem("Zeichenfolge"));

				final RegelPriorisierung r = new RegelPriorisierung();
				r.auswerteAttributGruppe(d1.getItem("Prioritäten"));

				_parameter.addAll(umwandleParameter(inhalt, r));
			}
		}
	}

	/**
	 * Returns one entry with the default priority and no aspect, followed by one entry per
	 * aspect-specific priority. For example, default 3 with aspects A→5 and B→1 yields
	 * (inhalt,3,null), (inhalt,5,A), (inhalt,1,B), with the last two in map order.
	 */
	public Vector<RegelPriorisierungNeu> umwandleParameter(final WVZInhalt inhalt, final RegelPriorisierung regel) {
		final Vector<RegelPriorisierungNeu> v = new Vector<RegelPriorisierungNeu>();
		RegelPriorisierungNeu rpn = new RegelPriorisierungNeu(inhalt, regel.getPrioritaet());
		v.add(rpn);

		final HashMap<Aspect, Integer> prioProAspekt = regel.getPrioritaetAspekte();

		final Iterator<Map.Entry<Aspect, Integer>> it1 = prioProAspekt.entrySet().iterator();
		while (it1.hasNext()) {
			final Map.Entry<Aspect, Integer> entry1 = it1.next();
			final Aspect schaltgrund = entry1.getKey();
			final Integer prio = entry1.getValue();

			rpn = new RegelPriorisierungNeu(inhalt, prio, schaltgrund);
			v.add(rpn);
		}
		return v;
	}

	@Override
	public String toString() {
		String s = "Parameter Anlage:\n";
		s += "=================\n";

		synchronized (_parameter) {
			for (final RegelPriorisierungNeu rpn : _parameter) {
				s += "WVZ-Inhalt: " + rpn.getWvzInhalt().toString() + "\n";
				if (rpn.getSchaltgrund() != null) {
					s += "Aspekt    : " + rpn.getSchaltgrund().getPid() + "\n";
				} else {
					s += "Aspekt    : null\n";
				}
				s += "Prio:       " + rpn.getPrioritaet() + "\n";
			}
			return s;
		}
	}

	public void addRegel(final WVZInhalt inhalt, final int prio, final Aspect schaltgrund) {
		synchronized (_parameter) {
			final RegelPriorisierungNeu rpn = new RegelPriorisierungNeu(inhalt, prio, schaltgrund);
			_parameter.add(rpn);
		}
	}

	/**
	 * Groups entries by content pid. An entry without an aspect sets the group's default priority,
	 * and a later such entry overwrites an earlier one; an entry with an aspect adds that aspect's
	 * priority. A group that never gets a default keeps -1 from RegelPriorisierung.
	 */
	public HashMap<WVZInhalt, RegelPriorisierung> getRegeln() {

		final HashMap<String, RegelPriorisierung> regelnAufBasisVonPid = new HashMap<String, RegelPriorisierung>();

		synchronized (_parameter) {
			RegelPriorisierung regel = null;
			for (final RegelPriorisierungNeu rpn : _parameter) {

				final WVZInhalt inhalt = rpn.getWvzInhalt();
				final Aspect schaltgrund = rpn.getSchaltgrund();
				final int prio = rpn.getPrioritaet();

				if (regelnAufBasisVonPid.containsKey(inhalt.getPid())) {
					regel = regelnAufBasisVonPid.get(inhalt.getPid());
				} else {
					regel = new RegelPriorisierung();
					regelnAufBasisVonPid.put(inhalt.getPid(), regel);
				}

				if (schaltgrund == null) {
					regel.setPrioritaet(prio);
				} else {
					regel.addAspekt(schaltgrund, prio);
					regel.getPrioritaetAspekte().put(schaltgrund, prio);
				}
			}
		}

		final HashMap<WVZInhalt, RegelPriorisierung> regelnAufBasiVonWVZInhalt = new HashMap<WVZInhalt, RegelPriorisierung>();
		final Iterator<Map.Entry<String, RegelPriorisierung>> it = regelnAufBasisVonPid.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<String, RegelPriorisierung> entry = it.next();
			final String pid = entry.getKey();
			final RegelPriorisierung rp = entry.getValue();
			// The keys are fresh WVZInhalt objects built from the pid alone, not the entries' own
			// content objects.
			final WVZInhalt inhalt = new WVZInhalt(pid);
			regelnAufBasiVonWVZInhalt.put(inhalt, rp);
		}
		return regelnAufBasiVonWVZInhalt;
	}

	/**
	 * Copies the given entries into the held list, so later changes to the passed vector do not
	 * show here.
	 */
	public void setParameter(final Vector<RegelPriorisierungNeu> regeln) {
		synchronized (_parameter) {
			_parameter.clear();
			for (final RegelPriorisierungNeu rpn : regeln) {
				_parameter.add(rpn);
			}
		}
	}

	public Vector<RegelPriorisierungNeu> getParameter() {
		return getParameterSortiert();
	}

	/**
	 * First finds the highest and lowest priority, then walks every integer from max down to min,
	 * scanning the whole list each time and adding the entries with that priority; ties keep list
	 * order. For example, priorities 2, 5, 2 give 5 followed by both 2s in their original order.
	 * An empty list leaves max at -1 and min at Integer.MAX_VALUE, so the loop never runs and the
	 * result is empty.
	 */
	private Vector<RegelPriorisierungNeu> getParameterSortiert() {
		final Vector<RegelPriorisierungNeu> v = new Vector<RegelPriorisierungNeu>();
		synchronized (_parameter) {
			int max = -1;
			int min = Integer.MAX_VALUE;

			for (final RegelPriorisierungNeu rpn : _parameter) {
				if (rpn.getPrioritaet() > max) {
					max = rpn.getPrioritaet();
				}
				if (rpn.getPrioritaet() < min) {
					min = rpn.getPrioritaet();
				}
			}
			for (int prio = max; prio >= min; prio--) {
				for (final RegelPriorisierungNeu rpn : _parameter) {
					if (rpn.getPrioritaet() == prio) {
						v.add(rpn);
					}
				}
			}
			return v;
		}
	}
}
