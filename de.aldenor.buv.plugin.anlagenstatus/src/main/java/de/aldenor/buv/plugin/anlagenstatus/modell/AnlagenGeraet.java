package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Kri2B;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.SteuerModul;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Uz;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Viz;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Vrz;

import java.util.ResourceBundle;

/**
 * Sammlung von Hilfsmethoden für Datenverteisrgeräte
 *
 */
public final class AnlagenGeraet {

	/**
	 * Nicht instantiierbare Utility-Klasse
	 */
	private AnlagenGeraet() {

	}

	/**
	 * Bestimmt den Typ-Text für das übergebene Systemobjekt
	 *
	 * @param iSystemObjekt
	 *            das Systemobjekt für das der Typ-Text bestimmt werden soll
	 * @return der Typ-Text
	 */
	public static String getTypText(final SystemObjekt iSystemObjekt) {
		// The bundle is looked up on every call, so a change of the plugin's bundle takes effect
		// on the next call.
		final ResourceBundle res = PluginAnlagenStatus.getDefault().getResourceBundle();
		// Fallback label, also used for null, because instanceof is false for null.
		String ret = res.getString("GeraetUnbekannt.label"); //$NON-NLS-1$

		// The first matching check wins, so if one of these types extends another, the more
		// specific check must stay above it.
		if (iSystemObjekt instanceof Vrz) {
			ret = res.getString("GeraetVRZ.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof Viz) {
			ret = res.getString("GeraetVIZ.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof Uz) {
			ret = res.getString("GeraetUZ.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof Kri) {
			ret = res.getString("GeraetKRI.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof Kri2B) {
			ret = res.getString("GeraetKRI2B.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof SteuerModul) {
			ret = res.getString("GeraetSteuermodul.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof Eak) {
			ret = res.getString("GeraetEAK.label"); //$NON-NLS-1$
		} else if (iSystemObjekt instanceof De) {
			ret = res.getString("GeraetDE.label"); //$NON-NLS-1$
		}

		return ret;
	}

	/**
	 * Bestimmt die Bezeichnung für das übergebene Systemobjekt
	 *
	 * @param iSystemObjekt
	 *            das Systemobjekt für das die Bezeichnung bestimmt werden soll
	 * @return die Bezeichnung
	 */
	public static String getBezeichnungText(final SystemObjekt iSystemObjekt) {
		String ret = ""; //$NON-NLS-1$

		if (iSystemObjekt instanceof Geraet) {
			final Geraet geraet = (Geraet) iSystemObjekt;
			ret = geraet.getKdGeraet().getDatum().getBezeichnung();
		}

		// Covers both non-devices and devices with a missing or empty designation. A null object
		// reaches this with an empty result and fails on getName.
		if (ret == null || ret.length() == 0) {
			ret = iSystemObjekt.getName();
		}

		return ret;
	}

}
