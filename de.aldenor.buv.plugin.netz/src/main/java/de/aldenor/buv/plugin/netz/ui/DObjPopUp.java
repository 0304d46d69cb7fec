package de.aldenor.buv.plugin.netz.ui;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.config.SystemObjectInfo;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Kurzinfo zu einem Darstellungsobjekt: Titel ist der Name des Systemobjekts, Info seine PID, dazu die Beschreibung
 * des Objekts; Unterklassen fügen die Daten des Objekts hinzu.
 * 
 * @param <T>
 *            die Art des Systemobjekts
 */
public class DObjPopUp<T extends SystemObjekt> extends PopupDialog {

	/** Format für Datum und Uhrzeit in den Kurzinfos. */
	protected static final DateFormat FORMAT_DATUM_ZEIT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	/** Das Darstellungsobjekt oder <code>null</code>. */
	protected final DoModel doModel;

	/** Anzeige der Info, von Unterklassen angelegt. */
	protected Label infoTextLabel;

	/** Anzeige der Beschreibung, von Unterklassen angelegt. */
	protected Label beschreibungsTextLabel;

	/** Anzeige des Namens des Darstellungsobjekts, von Unterklassen angelegt. */
	protected Label doModelNameLabel;

	private final T systemObjekt;

	/**
	 * @param parent
	 *            die Shell
	 * @param systemObjekt
	 *            das dargestellte Systemobjekt
	 * @param doModel
	 *            das Darstellungsobjekt oder <code>null</code>
	 */
	public DObjPopUp(final Shell parent, final T systemObjekt, final DoModel doModel) {
		// systemObjekt must not be null, because its name and PID are read in the super call. The
		// flags mean no focus on open, no persisted size or location, and no dialog menu.
		super(parent, HOVER_SHELLSTYLE, false, false, false, false, false, systemObjekt.getName(), systemObjekt.getPid());
		this.systemObjekt = systemObjekt;
		this.doModel = doModel;
	}

	/**
	 * @return das dargestellte Systemobjekt
	 */
	protected T getSystemObjekt() {
		return systemObjekt;
	}

	/**
	 * @return die Info der Kurzinfo: die PID des Systemobjekts
	 */
	protected String getInfoText() {
		return systemObjekt.getPid();
	}

	/**
	 * @return die Beschreibung des Systemobjekts aus der Konfiguration oder <code>null</code>
	 */
	protected String getBeschreibungsText() {
		final SystemObjectInfo info = systemObjekt.getSystemObject().getInfo();
		// An empty description is returned as null, so callers test only for null. A non-null info
		// is expected to have a non-null description.
		return info == null || info.getDescription().isEmpty() ? null : info.getDescription();
	}
}
