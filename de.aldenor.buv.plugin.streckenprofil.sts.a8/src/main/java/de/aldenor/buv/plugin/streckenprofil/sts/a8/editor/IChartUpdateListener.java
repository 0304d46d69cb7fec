package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import com.bitctrl.util.ITwoDimensionalMap;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Interface zur Informationsweiterreichung
 * von zu zeichnenden Daten.
 *
 */
public interface IChartUpdateListener {

	/**
	 * Wird bei vorhandensein neuer Daten aufgerufen.
	 *
	 * @param daten die neuen Daten.
	 */
	void datensatzAktualisiert(final ITwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> daten);

}
