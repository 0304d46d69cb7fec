package de.aldenor.buv.plugin.doeditor.properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

/**
 * Basis der Eigenschaftensektionen des Darstellungsobjekt-Editors: baut die Oberflaeche, meldet die Listener an
 * und uebertraegt beim Auffrischen die Daten des Elements. Waehrend der Uebertragung ist die Sektion nicht aktiv,
 * damit die Listener die gesetzten Werte nicht als Aenderung zurueckschreiben.
 *
 * @param <T> der Typ des bearbeiteten Elements
 */
public abstract class AbstractDoEditorSection<T> extends AbstractSection<T> {
	/**
	 * The flag is false until the first refresh, so events while building the controls do not
	 * count as user changes.
	 */
	private boolean aktiv;

	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		// The controls must exist before installListeners attaches to them.
		createUI(getWidgetFactory().createFlatFormComposite(parent));
		installListeners();
	}

	@Override
	public void refresh() {
		aktiv = false;
		// finally sets the section active again even if the transfer throws.
		try {
			aktualisiereDaten();
		} finally {
			aktiv = true;
		}
	}

	/** @return ob Aenderungen der Steuerelemente vom Benutzer kommen */
	protected boolean isAktiv() {
		return aktiv;
	}

	/** Baut die Steuerelemente. */
	public abstract void createUI(Composite parent);

	/** Meldet die Listener der Steuerelemente an. */
	protected abstract void installListeners();

	/** Uebertraegt die Daten des Elements in die Steuerelemente. */
	protected abstract void aktualisiereDaten();
}
