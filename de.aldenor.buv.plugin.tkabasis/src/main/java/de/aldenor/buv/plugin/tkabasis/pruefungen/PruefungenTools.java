package de.aldenor.buv.plugin.tkabasis.pruefungen;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.StringAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Allgemeine Prüfungen: PIDs und die Definition der Werte einer Attributgruppe.
 */
public class PruefungenTools {

	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";

	/** das Datenmodell */
	private final ConfigDataModel dataModel;

	/**
	 * @param dataModel das Datenmodell, in dem die PIDs eindeutig sein müssen
	 */
	public PruefungenTools(final ConfigDataModel dataModel) {
		this.dataModel = dataModel;
	}

	/**
	 * Prüft eine PID für ein neues Objekt.
	 *
	 * @param pid die PID
	 * @return der Status der Prüfung
	 */
	public IStatus pruefePid(final String pid) {
		// Without an owner object, any valid object already using the PID is a conflict.
		return pruefePid(pid, null);
	}

	/**
	 * Prüft eine PID: nicht leer, ohne Leerzeichen und von keinem anderen gültigen Objekt
	 * verwendet.
	 *
	 * @param pid die PID
	 * @param so das Objekt, dem die PID gehören soll, oder {@code null}
	 * @return der Status der Prüfung
	 */
	public IStatus pruefePid(final String pid, final SystemObject so) {
		if (pid == null || pid.isEmpty()) {
			return new Status(IStatus.ERROR, PLUGIN_ID, "Die PID ist leer");
		}
		// Allows only Unicode letters and digits, '.', '_' and '-', with at least one character.
		// For example "strecke.a_1-2" passes, while "strecke a" and "a/b" fail.
		if (!pid.matches("[\\p{L}\\p{N}._\\-]+")) {
			return new Status(IStatus.ERROR, PLUGIN_ID, "Die PID " + pid + " enthält unzulässige Zeichen");
		}
		final SystemObject vorhanden = dataModel.getObject(pid);
		// An invalid object does not block its PID. The owner itself does not count as a conflict,
		// so an unchanged PID of an existing object passes.
		if (vorhanden != null && vorhanden.isValid() && !vorhanden.equals(so)) {
			return new Status(IStatus.ERROR, PLUGIN_ID, "Die PID " + pid + " ist bereits vergeben");
		}
		return new Status(IStatus.OK, PLUGIN_ID, "Prüfen PID " + pid + ": OK");
	}

	/**
	 * Prüft vor dem Übernehmen die geänderten PIDs der Systemobjekte und zeigt Fehler an.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param daten die bearbeiteten Daten
	 * @return true, wenn übernommen werden kann
	 */
	public boolean pruefeVorUebernehmen(final HierarchieObjekt ho, final HODaten daten) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Übernehmen von " + ho + " nicht möglich:", null);
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			// Only PIDs that were changed are checked. Objects without edited data (soDaten null)
			// are skipped.
			if (soDaten != null && !so.getPid().equals(soDaten.getPid())) {
				status.add(pruefePid(soDaten.getPid(), so));
			}
		}
		// The dialog lists only the error children; OK statuses of unchanged or valid PIDs are
		// left out of the text.
		if (status.matches(IStatus.ERROR)) {
			final StringBuilder text = new StringBuilder(status.getMessage());
			for (final IStatus s : status.getChildren()) {
				if (s.matches(IStatus.ERROR)) {
					text.append('\n').append(s.getMessage());
				}
			}
			MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), "Übernehmen", text.toString());
			return false;
		}
		return true;
	}

	/**
	 * Prüft die Werte aller Attribute einer Attributgruppe.
	 *
	 * @param atgInfo die Information zur Attributgruppe
	 * @param daten die Daten
	 * @return je Attribut ein Status
	 */
	public static IStatus pruefeDatenDefinition(final AtgInfo atgInfo, final Data daten) {
		final MultiStatus result = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Daten der ATG " + atgInfo.getAtg(), null);
		for (final String attribut : atgInfo.getAttribute()) {
			// Each attribute gets its own MultiStatus, so the result stays grouped by attribute.
			// merge copies the children and the worst severity.
			final MultiStatus meldung = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Wert für Attribut " + attribut, null);
			meldung.merge(pruefeDatenDefinition(atgInfo.getAttributInfo(attribut), daten));
			result.add(meldung);
		}
		return result;
	}

	/**
	 * Prüft, dass der Wert eines Attributs definiert und bei Pflichtfeldern angegeben ist.
	 *
	 * @param attInfo die Information zum Attribut
	 * @param daten die Daten der Attributgruppe
	 * @return der Status
	 */
	public static IStatus pruefeDatenDefinition(final IAttributInfo attInfo, final Data daten) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Wert für Attribut " + attInfo.getName(), null);
		final Data item = daten.getItem(attInfo.getName());
		// An undefined value returns at once, so the mandatory-field check never runs for it.
		if (!item.isDefined()) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Wert ist nicht korrekt definiert"));
			return status;
		}
		status.add(new Status(IStatus.OK, PLUGIN_ID, "Prüfen Daten-Definition: OK"));
		// Only plain values of mandatory fields are checked for a missing entry; lists and records
		// pass after the definition check.
		if (item.isPlain() && attInfo.isPflichtFeld()) {
			final String wert = item.asTextValue().getText();
			// Empty text and "_Undefiniert_" always mean missing. The text "undefiniert" means
			// missing only for non-string types, since for a string attribute it can be entered
			// text.
			if ("".equals(wert) || (!(item.getAttributeType() instanceof StringAttributeType) && "undefiniert".equals(wert))
					|| "_Undefiniert_".equals(wert)) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Wert für Pflichtfeld nicht angegeben"));
			} else {
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Prüfen Pflichtfeld-Eigenschaft: OK"));
			}
		}
		return status;
	}
}
