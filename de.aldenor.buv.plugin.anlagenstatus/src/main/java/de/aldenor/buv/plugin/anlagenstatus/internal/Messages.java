/*
 * Default German texts of the plug-in as key/value pairs; PluginAnlagenStatus loads them through
 * ResourceBundle.getBundle with this class name.
 */
package de.aldenor.buv.plugin.anlagenstatus.internal;

import java.util.ListResourceBundle;

/**
 * Die Texte des Plug-ins Anlagenstatus.
 */
public class Messages extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		// Each inner array pairs one key with its text.
		return new Object[][] {
			{"GeraetUnbekannt.label", "Gerät"},
			{"GeraetVRZ.label", "VRZ"},
			{"GeraetVIZ.label", "VIZ"},
			{"GeraetUZ.label", "UZ"},
			{"GeraetKRI.label", "KRI"},
			{"GeraetKRI2B.label", "KRI 2B"},
			{"GeraetSteuermodul.label", "Steuermodul"},
			{"GeraetEAK.label", "EAK"},
			{"GeraetDE.label", "DE"},
			{"VersorgungAbrufen.menu", "Versorgung anzeigen"},
			{"Knotennummer.label", "Knotennummer:"},
			{"Typ.label", "Typ:"},
		};
	}
}
