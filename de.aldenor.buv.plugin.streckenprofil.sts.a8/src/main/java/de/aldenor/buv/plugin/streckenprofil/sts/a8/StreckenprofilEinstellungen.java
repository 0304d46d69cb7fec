/*
 * Supplies one lazily created settings object for the Streckenprofil editor model. It hands the
 * model class and its EMF class literal to the EMFModellEinstellungen base class.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellEinstellungen;

public final class StreckenprofilEinstellungen extends EMFModellEinstellungen<StreckenprofilEditorModel> {

	/** Die serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** Singleton. */
	private static StreckenprofilEinstellungen instance;

	/**
	 * Erzeugt eine neue Modellspezifische Einstellung.
	 */
	private StreckenprofilEinstellungen() {
		super(StreckenprofilEditorModel.class, StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL);
	}
	
	/**
	 * liefert eine Instanz der Einstellungen.
	 *
	 * @return eine Instanz der Einstellungen
	 */
	public static StreckenprofilEinstellungen getInstance() {
		// The instance is built on the first call and returned on every later call, so all callers
		// share one settings object.
		if(instance == null) {
			instance = new StreckenprofilEinstellungen();
		}
		return instance;
	}
}
