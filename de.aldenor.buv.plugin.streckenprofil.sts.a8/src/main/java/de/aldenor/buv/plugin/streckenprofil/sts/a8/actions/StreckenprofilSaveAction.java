package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellSaveAction;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Action zum Speichern der Daten.
 */
public class StreckenprofilSaveAction extends EMFModellSaveAction<StreckenprofilEditorModel>  {
	/**
	 * Das aktuelle Modell.
	 */
	private final StreckenprofilEditorModel model;
	
	/** Flag zum Erfolgreichen Speichern. */
	private boolean erfolgreichGespeichert;
	
	/**
	 * Die StreckenprofilSaveAction.
	 * 
	 * @param model
	 * 		Das Model.
	 */
	public StreckenprofilSaveAction(final StreckenprofilEditorModel model) {
		super(StreckenprofilEditorModel.class);
		this.model = model;
	}

	@Override
	protected StreckenprofilEinstellungen createModelEinstellungen() {
		return StreckenprofilEinstellungen.getInstance();
	}
	
	@Override
	protected StreckenprofilEditorModel getObject(String name) {
		if((model != null) && (model.getStreckenZug() != null)) {
			model.getStreckenZug().setName(name);
		}
		
		// The name is written into the editor's own model before copying, so the editor and the
		// returned copy both carry it. Later edits in the editor do not reach the copy.
		return EcoreUtil.copy(model); 
	}
	
	protected String getCurrentName() {
		// Needs a model with a StreckenZug. Unlike getObject, there is no null check here.
		return model.getStreckenZug().getName();
	}

	@Override
	protected void saveHook(String configAreaPid) {
		super.saveHook(configAreaPid);
		// Set only after super.saveHook returns normally. Nothing here sets it back to false.
		erfolgreichGespeichert = true;
	}

	/**
	 * Liefert true, wenn die Daten erfolgreich gespeichert wurden.
	 * 
	 * @return
	 * 		true, wenn die Daten erfolgreich gespeichert wurden.
	 */
	public final boolean isErfolgreichGespeichert() {
		return erfolgreichGespeichert;
	}

}
