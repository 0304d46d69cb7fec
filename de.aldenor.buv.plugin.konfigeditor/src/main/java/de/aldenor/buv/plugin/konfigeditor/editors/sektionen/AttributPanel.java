package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.DatenAenderungListener;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.EventObject;

import org.eclipse.swt.widgets.Composite;

/**
 * Allgemeines Panel zur Anzeige eines Attribut-Datensatzes. Der konkrete Aufbau des Panels und damit die Präsentation
 * der Werte sowie deren Veränderung muss von den Kindklassen implementiert werden. Diese Klasse ist nur für das
 * Erzeugen, Aktualisieren und zurücksichern der Werte im Konfigurations-Dialog verantwortlich.
 *
 */
public abstract class AttributPanel extends Composite implements DatenAenderungListener {

	/**
	 * Der aktuelle Handler für den Konfigurations-Bereich dessen Daten im Editor angezeigt werden.
	 */
	private final KonfigurationsBereichsHandler kbHandler;

	/**
	 * Das aktuelle Objekt dessen Daten im Editor angezeigt werden.
	 */
	private final SystemObject objekt;

	/**
	 * Konstruktor
	 *
	 * @param handler Der aktuelle Handler für den Konfigurations-Bereich dessen Daten im Editor angezeigt und gesichert
	 *                werden.
	 * @param objekt  Das aktuelle Objekt dessen Daten im Editor angezeigt und gesichert werden.
	 * @param parent  Das übergeordnete SWT-Panel.
	 * @param stil    Der Stil der Anzeige als SWT-Konstante.
	 */
	public AttributPanel(final KonfigurationsBereichsHandler handler, final SystemObject objekt, final Composite parent, final int stil) {
		super(parent, stil);
		// Both references are final and set once. Subclasses reach them through the getters, which
		// works in their own constructors once super has returned.
		this.kbHandler = handler;
		this.objekt = objekt;
	}

	/**
	 * Aktualisiert die Benutzeroberflächenelemente mit den übergebenen Daten.
	 *
	 * @param objekt        Das geänderte Objekt.
	 * @param datenVerwendung Die entsprechende Attributgruppenverwendung des übergebenen Objekts.
	 * @param daten         Die Attributgruppendaten des übergebenen Objekts.
	 */
	public abstract void aktualisiereDaten(SystemObject objekt, AttributeGroupUsage datenVerwendung, Data daten);

	/**
	 * Called whenever one of the editors registered by a subclass reports a change. The whole
	 * record is rebuilt from the displayed values and written back as one data set for
	 * getVerwendung(). The record from liesDaten must therefore belong to that usage's attribute
	 * group.
	 */
	@Override
	public void datenGeandert(final EventObject event) {
		try {
			final Data daten = liesDaten();
			KonfigEditor.infoMeldung(daten.toString());
			getKbHandler().aktualisiereAtgDaten(getObjekt(), getVerwendung(), daten);
		} catch (final ConfigurationChangeException e) {
			// A rejected change only shows an error. The displayed values are not reset to the
			// stored ones.
			KonfigEditor.zeigeFehler(e);
		}

	}

	/**
	 * Liest die dargestellten Daten ein und erzeugt ein passendes Datenobjekt.
	 *
	 * @return Das Datenobjekt.
	 */
	protected abstract Data liesDaten();

	/**
	 * Liefert den aktuellen Handler für den Konfigurations-Bereich dessen Daten angezeigt werden.
	 *
	 * @return Der aktuelle Handler für den Konfigurations-Bereich dessen Daten angezeigt werden.
	 */
	protected KonfigurationsBereichsHandler getKbHandler() {
		return kbHandler;
	}

	/**
	 * Liefert das Objekt, dessen Attribute angezeigt werden.
	 *
	 * @return Das Objekt, dessen Attribute angezeigt werden.
	 */
	public SystemObject getObjekt() {
		return objekt;
	}

	/**
	 * Liefert die entsprechende Verwendung der Attributgruppe des Attributtyps.
	 *
	 * @return Die entsprechende Verwendung der Attributgruppe des Attributtyps.
	 */
	protected abstract AttributeGroupUsage getVerwendung();

}
