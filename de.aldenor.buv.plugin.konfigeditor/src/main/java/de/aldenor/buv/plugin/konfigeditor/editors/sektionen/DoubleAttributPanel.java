/*
 * Shows and edits the unit and precision of a double attribute type through two attribute editors
 * tied to one attribute group usage. The constructor looks up that usage, builds a label and
 * editor for each value in a two-column grid, and then fills both editors from the object's stored
 * data. When the handler allows editing, the panel listens to both editors. Each change runs the
 * inherited datenGeandert, which sends the result of liesDaten and getVerwendung to the handler.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.AbstraktAttributEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDoubleAttributeType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Implementierung eines Panels welches ein ConfigDoubleAttributeType-Objekt mit der Verwendung der Attributgruppe
 * atg.kommazahlAttributTypEigenschaften mit dem Aspekt asp.eigenschaften behandelt.<br><br> Die Oberfläche enthält nun
 * (Text-)Felder zur Eingabe von Daten wie Einheit, Genauigkeit.
 *
 */
public class DoubleAttributPanel extends AttributPanel {

	private final AbstraktAttributEditor<?> genauigkeit;
	private final AbstraktAttributEditor<?> einheit;
	/**
	 * Serves both as the filter for incoming updates and as the source of the attribute group for
	 * new data sets.
	 */
	private final AttributeGroupUsage verwendung;

	public DoubleAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler, final ConfigDoubleAttributeType objekt) {
		super(kbHandler, objekt, parent, SWT.BORDER);

		final GridLayout layout = new GridLayout(2, false);
		setLayout(layout);

		// Must be assigned before aktualisiereDaten below and before any editor listener can fire,
		// since both read it.
		verwendung = kbHandler.getAttributGruppenVerwendung("atg.kommazahlAttributTypEigenschaften", "asp.eigenschaften");
		final Data daten = objekt.getConfigurationData(verwendung.getAttributeGroup());

		toolkit.createLabel(this, "Einheit");
		einheit = AbstraktAttributEditor.erzeugeAttributEditor(this, SWT.BORDER, getKbHandler().istEditierbar(), objekt.getDataModel().getAttributeType("att.einheit"));
		einheit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Without editing rights no listener is added, so these editors never trigger a save.
		if (getKbHandler().istEditierbar()) {
			einheit.addDatenAenderungsListener(this);
		} else {
			einheit.setEnabled(false);
		}

		toolkit.createLabel(this, "Genauigkeit");
		genauigkeit = AbstraktAttributEditor.erzeugeAttributEditor(this, SWT.BORDER, getKbHandler().istEditierbar(),
				objekt.getDataModel().getAttributeType("att.fliesskommaAufloesung"));
		genauigkeit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (getKbHandler().istEditierbar()) {
			genauigkeit.addDatenAenderungsListener(this);
		} else {
			genauigkeit.setEnabled(false);
		}

		// The initial fill passes the panel's own usage, so the check in aktualisiereDaten always
		// succeeds here.
		aktualisiereDaten(objekt, verwendung, daten);
	}

	@Override
	public void aktualisiereDaten(final SystemObject objekt, final AttributeGroupUsage datenVerwendung, final Data daten) {
		// Data for any other attribute group usage is ignored.
		if (verwendung.equals(datenVerwendung)) {
			einheit.setWert(daten.getItem("einheit"));
			genauigkeit.setWert(daten.getItem("genauigkeit"));
		}
	}

	@Override
	protected AttributeGroupUsage getVerwendung() {
		return verwendung;
	}

	@Override
	protected Data liesDaten() {
		// Builds a new data set on each call; getWert writes each editor's value into the matching
		// item.
		final Data daten = KonfigurationsBereichsHandler.erzeugeDatenSatz(verwendung.getAttributeGroup());
		einheit.getWert(daten.getItem("einheit"));
		genauigkeit.getWert(daten.getItem("genauigkeit"));
		return daten;
	}

}
