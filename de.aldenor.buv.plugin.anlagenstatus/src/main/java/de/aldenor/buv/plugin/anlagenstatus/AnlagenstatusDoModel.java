package de.aldenor.buv.plugin.anlagenstatus;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

/**
 * Das Darstellungsobjekt der Anlagenstatus-Anzeige: ein Gerät mit Lage und Größe.
 */
public interface AnlagenstatusDoModel extends BitCtrlDoModel<SystemObjekt>, Sized {
}
