/*
 * Action labelled Laden... that asks the subclass for a ModellEinstellungen, lists the stored
 * model names of every storage place, lets the user pick one and hands the model read for that
 * choice to doLoad.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Lädt ein abgelegtes Modell: zeigt die Modelle aller Ablageorte zur Wahl und übergibt das gewählte
 * an {@link #doLoad(Object)}.
 */
public abstract class ModellLoadAction<S, T> extends Action {

	/** ein wählbarer Eintrag */
	protected static final class Eintrag {
		/**
		 * Pairs storage place and name; toString gives the label the LabelProvider shows, e.g.
		 * Plan (benutzerLokal).
		 */
		final EinstellungsArt art;
		final String name;

		Eintrag(final EinstellungsArt art, final String name) {
			this.art = art;
			this.name = name;
		}

		@Override
		public String toString() {
			return name + " (" + art + ")";
		}
	}

	protected ModellLoadAction() {
		super("Laden...");
	}

	protected abstract ModellEinstellungen<S, T> createModelEinstellungen();

	protected abstract void doLoad(T object);

	/** @return alle abgelegten Modelle aller Ablageorte */
	protected List<Eintrag> getEintraege(final ModellEinstellungen<S, T> e) {
		final List<Eintrag> l = new ArrayList<>();
		for (final EinstellungsArt art : EinstellungsArt.values()) {
			// The exception ends only the current place, so names from reachable places still
			// appear.
			try {
				for (final String n : e.getNamen(art.getSpeicherKey())) {
					l.add(new Eintrag(art, n));
				}
			} catch (final IllegalStateException ex) {
				// Ablageort nicht erreichbar (offline oder kein Benutzer)
			}
		}
		return l;
	}

	@Override
	public void run() {
		final ModellEinstellungen<S, T> e = createModelEinstellungen();
		// Display.getCurrent is only set on the UI thread, so run must be called there.
		final ElementListSelectionDialog dlg = new ElementListSelectionDialog(Display.getCurrent().getActiveShell(), new LabelProvider());
		dlg.setTitle("Laden");
		dlg.setMessage("Einstellung wählen:");
		dlg.setMultipleSelection(false);
		dlg.setElements(getEintraege(e).toArray());
		if (dlg.open() == Window.OK && dlg.getFirstResult() != null) {
			final Eintrag ein = (Eintrag) dlg.getFirstResult();
			// The model is read again for the chosen place and name; if it is gone by now, doLoad
			// is not called.
			final T obj = e.getModellEinstellungen(ein.art.getSpeicherKey(), ein.name);
			if (obj != null) {
				doLoad(obj);
			}
		}
	}
}
