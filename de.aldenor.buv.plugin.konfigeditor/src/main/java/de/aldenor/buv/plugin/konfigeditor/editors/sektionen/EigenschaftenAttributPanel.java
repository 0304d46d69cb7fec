/*
 * Base panel that edits the properties of an attribute type, which are stored as configuration
 * data in a property attribute group whose PID each subclass supplies. The constructor looks up
 * that group's usage under aspect asp.eigenschaften, builds a label and an editor for each
 * attribute in a two-column grid, and loads the object's current data. aktualisiereDaten copies a
 * record into the editors, and liesDaten builds a fresh record from them. Both match editors to
 * data items by attribute name.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.AbstraktAttributEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Zeigt und bearbeitet die Eigenschaften eines Attributtyps aus seiner Eigenschafts-Attributgruppe, je Attribut ein
 * Editor.
 */
public abstract class EigenschaftenAttributPanel extends AttributPanel {

	/**
	 * Keyed by attribute name in attribute order; the names double as item names in the data
	 * record.
	 */
	private final Map<String, AbstraktAttributEditor<?>> editoren = new LinkedHashMap<String, AbstraktAttributEditor<?>>();

	/**
	 * Stays null when the usage lookup fails in the constructor.
	 */
	private AttributeGroupUsage verwendung;

	/**
	 * @param toolkit
	 *            das Toolkit
	 * @param parent
	 *            das übergeordnete Element
	 * @param kbHandler
	 *            der Handler des Bereichs
	 * @param objekt
	 *            der Attributtyp
	 * @param atgPid
	 *            die PID der Eigenschafts-Attributgruppe
	 */
	protected EigenschaftenAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler,
			final SystemObject objekt, final String atgPid) {
		super(kbHandler, objekt, parent, SWT.BORDER);
		setLayout(new GridLayout(2, false));
		try {
			verwendung = kbHandler.getAttributGruppenVerwendung(atgPid, "asp.eigenschaften");
		} catch (final IllegalArgumentException e) {
			toolkit.createLabel(this, "Keine Eigenschaften (" + atgPid + ")");
			// Without a usage, the panel shows only a note and returns, so no editors exist and no
			// data is loaded.
			return;
		}
		for (final Attribute attribut : verwendung.getAttributeGroup().getAttributes()) {
			toolkit.createLabel(this, attribut.getName());
			// Editors are created editable or read-only, and enabled or disabled, according to
			// whether the handler says the area is editable.
			final AbstraktAttributEditor<?> editor = AbstraktAttributEditor.erzeugeAttributEditor(this, SWT.BORDER, kbHandler.istEditierbar(),
					attribut.getAttributeType());
			editor.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			editor.setEnabled(kbHandler.istEditierbar());
			// Registers the panel itself as the change listener of every editor.
			editor.addDatenAenderungsListener(this);
			editoren.put(attribut.getName(), editor);
		}
		aktualisiereDaten(objekt, verwendung, objekt.getConfigurationData(verwendung.getAttributeGroup()));
	}

	@Override
	public void aktualisiereDaten(final SystemObject objekt, final AttributeGroupUsage datenVerwendung, final Data daten) {
		// Ignores null records and records of any other usage, so updates for other attribute
		// groups leave the editors untouched.
		if (daten != null && datenVerwendung.equals(verwendung)) {
			for (final Map.Entry<String, AbstraktAttributEditor<?>> eintrag : editoren.entrySet()) {
				eintrag.getValue().setWert(daten.getItem(eintrag.getKey()));
			}
		}
	}

	@Override
	protected Data liesDaten() {
		// Starts from a fresh record of the group and lets each editor write its value into the
		// item of the same name.
		final Data daten = KonfigurationsBereichsHandler.erzeugeDatenSatz(verwendung.getAttributeGroup());
		for (final Map.Entry<String, AbstraktAttributEditor<?>> eintrag : editoren.entrySet()) {
			eintrag.getValue().getWert(daten.getItem(eintrag.getKey()));
		}
		return daten;
	}

	@Override
	protected AttributeGroupUsage getVerwendung() {
		return verwendung;
	}
}
