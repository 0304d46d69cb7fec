/*
 * Editor input that holds a road-profile model and a settings kind. `getModel` hands out an EMF
 * copy with its own `WegeCalculatorJob`, scheduled after 50 ms, so edits in an editor never touch
 * the stored model. Name and tooltip are both the route name, or "Unbenannt" when there is no
 * model or name.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeCalculatorJob;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor Input für das Streckenprofil
 */
public class StreckenprofilEditorInput implements IEditorInput {
	private StreckenprofilEditorModel model;
	/**
	 * When null, `StreckenprofilEditor.init` marks the editor dirty.
	 */
	private EinstellungenWaehler.EinstellungsArt einstellungsArt;


	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return getToolTipText();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		// Falls back to "Unbenannt" when the model or the route name is null.
		if(model != null && model.getStreckenZug().getName() != null){
			return model.getStreckenZug().getName();
		}
		return "Unbenannt";
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(final Class adapter) {
		return null;
	}

	/**
	 * Gibt eine Kopie des Models des Editors zurueck
	 */
	public final StreckenprofilEditorModel getModel() {

		StreckenprofilEditorModel result = null;

		if(model != null){
			// Each call yields a new copy and a new calculator job; the job starts after a delay
			// of 50 ms.
			result = EcoreUtil.copy(model);
			result.setWegeCalculator(new WegeCalculatorJob(result));
			result.getWegeCalculator().schedule(50L);
		}

		return result;
	}

	/**
	 * Setzt die Model fuer den Editor
	 */
	public final void setModel(final StreckenprofilEditorModel model) {
		this.model = model;
	}

	/**
	 * @return Gibt den Wert des Attributs einstellungsArt zurueck.
	 */
	public final EinstellungenWaehler.EinstellungsArt getEinstellungsArt() {
		return einstellungsArt;
	}

	/**
	 * @param einstellungsArt Setzt den Wert des Attributs einstellungsArt auf
	 * einstellungsArt.
	 */
	public final void setEinstellungsArt(final EinstellungenWaehler.EinstellungsArt einstellungsArt) {
		this.einstellungsArt = einstellungsArt;
	}
}
