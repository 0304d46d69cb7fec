/*
 * Supplies the tree of the managed-messages view by reading the view's messages and its current
 * grouping on every call, without caching. In STATUS mode the roots are all states and the
 * children are the messages with that status. In MELDUNGSGRUPPE mode the roots are all message
 * groups, followed by the messages that belong to no group. Otherwise the roots are the messages
 * themselves. Parents are never reported.
 */
package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldungsGruppeMeldung;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Inhalt der Sicht der verwalteten Meldungen: die Meldungen, je nach Gruppierung unter ihren
 * Meldungsgruppen oder ihrem Status.
 */
public class MeldungsViewContentProvider implements ITreeContentProvider {

	private final VerwalteteMeldungen view;

	/**
	 * Konstruktor.
	 * 
	 * @param view die Sicht
	 */
	public MeldungsViewContentProvider(final VerwalteteMeldungen view) {
		this.view = view;
	}

	public Object[] getElements(final Object inputElement) {
		switch (view.getGruppierung()) {
		case STATUS:
			return AttStatus.getZustaende().toArray();
		case MELDUNGSGRUPPE:
			final List<Object> elemente = new ArrayList<Object>();
			// A LinkedHashSet keeps the view's order for the leftover ungrouped messages while the
			// grouped ones are removed.
			final Set<Meldung> ohneGruppe = new LinkedHashSet<Meldung>(view.getMeldungen());
			for (final SystemObjekt so : RahmenwerkService.getService().getObjektFactory()
					.bestimmeModellobjekte("typ.meldungsGruppe")) {
				final List<Meldung> meldungen = getMeldungen((MeldungsGruppe) so);
				ohneGruppe.removeAll(meldungen);
				// Every group becomes a root even when none of the view's messages belong to it.
				elemente.add(so);
			}
			// Ungrouped messages follow the groups at the top level. Example: messages A, B and C,
			// with one group G referencing A, give the roots G, B, C.
			elemente.addAll(ohneGruppe);
			return elemente.toArray();
		default:
			return view.getMeldungen().toArray();
		}
	}

	/**
	 * @param gruppe eine Meldungsgruppe
	 * @return die Meldungen der Sicht, die zur Gruppe gehören
	 */
	private List<Meldung> getMeldungen(final MeldungsGruppe gruppe) {
		final List<Meldung> result = new ArrayList<Meldung>();
		final PdMeldungsGruppeMeldung.Daten daten = gruppe.getPdMeldungsGruppeMeldung().getDatum();
		if (daten != null && daten.dContainsDaten()) {
			final Data.ReferenceArray refs = daten.getData().getReferenceArray("Meldung");
			for (int i = 0; i < refs.getLength(); i++) {
				final SystemObject so = refs.getReferenceValue(i).getSystemObject();
				for (final Meldung m : view.getMeldungen()) {
					// Matching is by object id, so the cost grows with the number of references
					// times the number of messages. A message referenced twice is listed twice.
					if (so != null && m.getId() == so.getId()) {
						result.add(m);
					}
				}
			}
		}
		return result;
	}

	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof MeldungsGruppe) {
			return getMeldungen((MeldungsGruppe) parentElement).toArray();
		}
		if (parentElement instanceof AttStatus) {
			final List<Meldung> result = new ArrayList<Meldung>();
			for (final Meldung m : view.getMeldungen()) {
				final PdMeldung.Daten daten = m.getPdMeldung().getDatum();
				if (daten != null && daten.dContainsDaten() && parentElement.equals(daten.getStatus())) {
					result.add(m);
				}
			}
			return result.toArray();
		}
		return new Object[0];
	}

	public Object getParent(final Object element) {
		// Returning null means the viewer cannot walk up from a message, for example to reveal it
		// inside its group.
		return null;
	}

	public boolean hasChildren(final Object element) {
		// This computes the full child list, including the reference scan for a group, just to
		// test whether it is empty.
		return getChildren(element).length > 0;
	}

	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// der Inhalt wird bei jedem Aufruf aus der Sicht gelesen
	}

	public void dispose() {
		// nichts zu tun
	}
}
