package de.aldenor.buv.plugin.doeditor.model;

import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Ein Darstellungsobjekttyp, der einen im Datenverteiler gespeicherten Editor-Typ referenziert.
 *
 * @model
 */
public interface EditorDoTypReferenz extends DoTyp {
	/**
	 * The stored editor type is identified by this system object.
	 */
	SystemObjekt getSystemObjekt();

	void setSystemObjekt(SystemObjekt value);
}
