package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.AbstractSystemObjektDatenSektion;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDoubleAttributeType;
import de.aldenor.puk.config.configFile.datamodel.ConfigIntegerAttributeType;
import de.aldenor.puk.config.configFile.datamodel.ConfigReferenceAttributeType;
import de.aldenor.puk.config.configFile.datamodel.ConfigStringAttributeType;
import de.aldenor.puk.config.configFile.datamodel.ConfigTimeAttributeType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Eine Sektion zur Darstellung der Eigenschaften eines Attributs (Attributtyp). Abhängig vom Attributtypen wird in
 * einem untergeordnetem Panel eine spezifische Liste von Informationen zum Attributtyp angezeigt.
 *
 */
public class AttributTypSektion extends AbstractSystemObjektDatenSektion {

	/**
	 * Zeigt den Typ des Attributs an.
	 */
	private Label typLabel;

	/**
	 * Das Panel welches den genauen Aufbau der Daten in Abhängigkeit von Attributtyp und Verwendung erzeugt.
	 */
	private Composite sektionPanel;

	/**
	 * Das Panel welches die Darstellung über einen Attributtyp als Details abhängig von Attributtyp und Verwendung
	 * darstellt.
	 */
	private AttributPanel detailsPanel;

	/**
	 * Konstruktor.
	 *
	 * @param kbHandler    Der aktuelle Handler für den Konfigurations-Bereich dessen Daten im Editor angezeigt werden.
	 * @param parent       Das übergeordnete SWT-Panel.
	 * @param kopfToolkit  Das SWT-Toolkit welches die Bedienelemente erzeugt.
	 */
	public AttributTypSektion(final KonfigurationsBereichsHandler kbHandler, final Composite parent, final FormToolkit kopfToolkit) {
		super(kbHandler, parent, kopfToolkit);
	}

	@Override
	protected Section erzeugeSektion(final Composite parent) {
		final Section section = getToolkit().createSection(parent, Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText("Definition");
		section.setDescription("Definition des Attributs");

		final Composite client = getToolkit().createComposite(section, SWT.WRAP);
		final GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		client.setLayout(layout);

		getToolkit().createLabel(client, "Typ");
		// Placeholder until setzeSystemObjekt sets the real type name.
		typLabel = getToolkit().createLabel(client, "undefiniert");
		typLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Das untergeordnete Panel erstreckt sich über beide Spalten
		final GridData panelDaten = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH);
		// Spans both grid columns so the detail panel sits on its own full-width row below the Typ
		// label pair.
		panelDaten.horizontalSpan = 2;
		sektionPanel = getToolkit().createComposite(client);
		sektionPanel.setLayout(new GridLayout(1, false));
		sektionPanel.setLayoutData(panelDaten);

		section.setClient(client);
		return section;
	}

	/**
	 * Liefert die Typ-Bezeichnung eines Attributtyps als String.
	 *
	 * @param objekt Der Attributtyp.
	 *
	 * @return Die Typ-Bezeichnung eines Attributtyps als String.
	 */
	private String getTypBezeichnung(final SystemObject objekt) {
		// These instanceof checks match the ones in layoutDatenPanel, so a new attribute type must
		// be added to both. A null object or any other type yields "undefiniert".
		String result;

		if (objekt instanceof ConfigStringAttributeType) {
			result = "Zeichenkette";
		} else if (objekt instanceof ConfigIntegerAttributeType) {
			result = "Ganzzahl";
		} else if (objekt instanceof ConfigTimeAttributeType) {
			result = "Zeitstempel";
		} else if (objekt instanceof ConfigReferenceAttributeType) {
			result = "Objektreferenz";
		} else if (objekt instanceof ConfigDoubleAttributeType) {
			result = "Kommazahl";
		} else {
			result = "undefiniert";
		}

		return result;
	}

	/**
	 * Das Panel welches die Anzeige der Daten je nach Attributtyp erzeugt. Für jeden Attributtyp wird eine einzelne
	 * Implementierung berücksichtigt, die von einem allgemeinen Elternpaneel erbt, welches die erforderlichen
	 * Schnittstellen zur Verfügung stellt.
	 *
	 * @param objekt Das Objekt dessen Daten angezeigt werden sollen.
	 */
	private void layoutDatenPanel(final SystemObject objekt) {
		// Bisherige Panelinhalte löschen.
		for (final Control child : sektionPanel.getChildren()) {
			// Old panels are disposed first. Otherwise each change of object would stack another
			// panel into sektionPanel.
			child.dispose();
		}

		// Reset so that an unsupported type leaves no reference to a disposed panel.
		detailsPanel = null;
		if (objekt instanceof ConfigStringAttributeType) {
			detailsPanel = new StringAttributPanel(getToolkit(), sektionPanel, getKbHandler(), (ConfigStringAttributeType) objekt);
		} else if (objekt instanceof ConfigIntegerAttributeType) {
			detailsPanel = new IntegerAttributPanel(getToolkit(), sektionPanel, getKbHandler(), (ConfigIntegerAttributeType) objekt);
		} else if (objekt instanceof ConfigTimeAttributeType) {
			detailsPanel = new TimeAttributPanel(getToolkit(), sektionPanel, getKbHandler(), (ConfigTimeAttributeType) objekt);
		} else if (objekt instanceof ConfigReferenceAttributeType) {
			detailsPanel = new ReferenzAttributPanel(getToolkit(), sektionPanel, getKbHandler(), (ConfigReferenceAttributeType) objekt);
		} else if (objekt instanceof ConfigDoubleAttributeType) {
			detailsPanel = new DoubleAttributPanel(getToolkit(), sektionPanel, getKbHandler(), (ConfigDoubleAttributeType) objekt);
		}

		// Stays null for null objects and for types without a panel. The section then shows only
		// the type label.
		if (detailsPanel != null) {
			detailsPanel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH));
		}

		// Forces the layout to be recomputed, because children were disposed and created after the
		// last layout pass.
		sektionPanel.layout(true);
	}

	@Override
	public void setzeSystemObjekt(final SystemObject objekt) {
		// Label and panel are rebuilt on every call, including for null. That case gives
		// "undefiniert" and an empty panel.
		typLabel.setText(getTypBezeichnung(objekt));
		layoutDatenPanel(objekt);
	}

}
