package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.AbstractSystemObjektDatenSektion;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Diese Klasse stellt die Informationen der Attributgruppe <code>atg.info</code> dar.
 *
 */
public class InfoSektion extends AbstractSystemObjektDatenSektion {

	/**
	 * Die PID der Attributgruppe mit der die Informationen dargestellt werden.
	 */
	private static final String PID_ATG_INFO = "atg.info";

	/**
	 * Das aktuelle Objekt, dessen Informationen dargestellt werden.
	 */
	private SystemObject aktuellesObjekt;

	/**
	 * Die Verwendung der Attributgruppe atg.info mit dem Aspekt asp.eigenschaften.
	 */
	private final AttributeGroupUsage infoAtgVerwendung = getKbHandler().getAttributGruppenVerwendung(PID_ATG_INFO, "asp.eigenschaften");

	/**
	 * Kurzinfo.
	 */
	private Text kurzInfo;

	/**
	 * Beschreibung.
	 */
	private Text beschreibung;

	/**
	 * Flag, ob es erlaubt ist die Daten im ConfigurationData-Objekt zu sichern. (Während die Daten in die Oberfläche
	 * geladen werden, dürfen sie nicht zurückgesichert werden.)
	 */
	private boolean sichernErlaubt;

	/**
	 * Konstruktor.
	 *
	 * @param kbHandler   Der aktuelle Handler für den Konfigurations-Bereich dessen Daten im Editor angezeigt werden.
	 * @param parent      Das übergeordnete SWT-Panel.
	 * @param kopfToolkit Das übergeordnete SWT-Toolkit.
	 */
	public InfoSektion(final KonfigurationsBereichsHandler kbHandler, final Composite parent, final FormToolkit kopfToolkit) {
		super(kbHandler, parent, kopfToolkit);
	}

	@Override
	protected Section erzeugeSektion(final Composite parent) {
		final Section section = getToolkit().createSection(parent, Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR | Section.DESCRIPTION);
		section.setText("Informationen");
		section.setDescription("Beschreibung des Objekts aus atg.info");

		final Composite client = getToolkit().createComposite(section, SWT.WRAP);
		GridLayoutFactory.fillDefaults().numColumns(2).margins(2, 2).applyTo(client);

		getToolkit().createLabel(client, "Kurzinfo");
		kurzInfo = getToolkit().createText(client, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(kurzInfo);

		if (getKbHandler().istEditierbar()) {
			// The listener reads beschreibung when it fires, not now. Both texts are saved
			// together because they form one atg.info record.
			kurzInfo.addModifyListener(e -> sichereInfoDaten(kurzInfo.getText(), beschreibung.getText()));
		} else {
			kurzInfo.setEditable(false);
		}

		getToolkit().createLabel(client, "Beschreibung");
		beschreibung = getToolkit().createText(client, "", SWT.MULTI | SWT.V_SCROLL);
		// Multi-line field with a height hint of 50 pixels. It grabs only horizontal space.
		GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, 50).applyTo(beschreibung);

		if (getKbHandler().istEditierbar()) {
			beschreibung.addModifyListener(e -> sichereInfoDaten(kurzInfo.getText(), beschreibung.getText()));
		} else {
			beschreibung.setEditable(false);
		}

		section.setClient(client);
		return section;
	}

	@Override
	public void setzeSystemObjekt(final SystemObject objekt) {
		aktuellesObjekt = objekt;
		// Blocks sichereInfoDaten while the fields are filled, because setText fires the modify
		// listeners and would write the loaded values straight back.
		sichernErlaubt = false;

		int novPos;
		// For a null object the fields keep their previous text.
		if (aktuellesObjekt != null) {
			final Data data = objekt.getConfigurationData(objekt.getDataModel().getAttributeGroup(PID_ATG_INFO));

			if (data != null) {
				final String neu = data.getTextValue("kurzinfo").getText();
				// Text is replaced only when it differs, which keeps the caret and fires no modify
				// event. When it is replaced, the old caret position is restored after setText.
				if (!kurzInfo.getText().equals(neu)) {
					novPos = kurzInfo.getCaretPosition();
					kurzInfo.setText(neu);
					kurzInfo.setSelection(novPos, novPos);
				}

				final String neu2 = data.getTextValue("beschreibung").getText();
				if (!beschreibung.getText().equals(neu2)) {
					novPos = beschreibung.getCaretPosition();
					beschreibung.setText(neu2);
					beschreibung.setSelection(novPos, novPos);
				}
			} else {
				// Without atg.info data both fields are cleared.
				kurzInfo.setText("");
				beschreibung.setText("");
			}
		}
		// From here on, user edits are saved again.
		sichernErlaubt = true;
	}

	/**
	 * Speichert diese Informationen als Konfigurationsdatum des Objekts.
	 *
	 * @param infoText        Kurzinfo.
	 * @param beschreibungsText Beschreibung.
	 */
	private void sichereInfoDaten(final String infoText, final String beschreibungsText) {
		// Nur sichern, wenn ein Objekt gesetzt ist und gerade keine Daten in die Oberfläche geladen werden.
		if (sichernErlaubt && aktuellesObjekt != null) {
			// Each save builds a new record from both field texts, so editing one field also
			// writes the other's current text.
			final Data daten = KonfigurationsBereichsHandler.erzeugeDatenSatz(infoAtgVerwendung.getAttributeGroup());

			daten.getTextValue("kurzinfo").setText(infoText);
			daten.getTextValue("beschreibung").setText(beschreibungsText);

			try {
				getKbHandler().aktualisiereAtgDaten(aktuellesObjekt, infoAtgVerwendung, daten);
			} catch (final ConfigurationChangeException exception) {
				// A rejected change only shows an error, and the fields keep the entered text.
				KonfigEditor.zeigeFehler(exception);
			}
		}
	}

}
