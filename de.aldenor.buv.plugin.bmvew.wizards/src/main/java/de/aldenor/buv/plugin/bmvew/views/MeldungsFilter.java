/*
 * Hides tree rows whose status is not in a mutable set of shown statuses. The set starts as a copy
 * of every state from AttStatus.getZustaende(), and callers change it with addStatus and
 * removeStatus. The filter does not refresh the viewer itself, so a change shows only after the
 * viewer refreshes.
 */
package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filtert die Meldungen nach ihrem Status; anfangs werden alle Status angezeigt.
 */
public class MeldungsFilter extends ViewerFilter {

	private final Set<AttStatus> status = new HashSet<AttStatus>(AttStatus.getZustaende());

	/**
	 * @param s ein Status
	 * @return werden Meldungen mit dem Status angezeigt?
	 */
	public boolean isStatus(final AttStatus s) {
		return status.contains(s);
	}

	public void addStatus(final AttStatus s) {
		status.add(s);
	}

	public void removeStatus(final AttStatus s) {
		status.remove(s);
	}

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
		if (element instanceof Meldung) {
			final PdMeldung.Daten daten = ((Meldung) element).getPdMeldung().getDatum();
			// A Meldung without parameter data has no status to test and is always shown.
			return daten == null || !daten.dContainsDaten() || status.contains(daten.getStatus());
		}
		if (element instanceof AttStatus) {
			return status.contains(element);
		}
		// Any other element, such as a message group, always passes.
		return true;
	}
}
