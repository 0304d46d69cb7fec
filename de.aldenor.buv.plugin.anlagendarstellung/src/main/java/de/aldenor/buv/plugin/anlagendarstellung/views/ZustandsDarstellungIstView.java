/*
 * Shows the graphical view (Ansicht) chosen in the preferences in a GEF viewer with a white
 * zoomable root and darstellung edit parts, and tags the viewer control with a numeric context.
 * getAnsichtSchluessel and getKontext are the hooks a subclass overrides. configureGraphicalViewer
 * reads the context and initializeGraphicalViewer reads the preference key, so overriding both
 * changes which view is loaded and which context is stored.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.preferences.DefsPreference;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;

/**
 * Zustandsdarstellung des Ist-Zustands: zeigt die in den Einstellungen fuer den Ist-Zustand
 * gewaehlte Ansicht der Anlagen.
 */
public class ZustandsDarstellungIstView extends GraphicalEditorToView {

	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.zustandsDarstellungIstView";

	/**
	 * Schluessel der Einstellung, unter der der Name der gezeigten Ansicht steht.
	 */
	protected String getAnsichtSchluessel() {
		return DefsPreference.P_DARSTELLUNG_ZUSTAND_IST;
	}

	/**
	 * Kontext der Darstellungsobjekte (0: Ist-Zustand).
	 */
	protected int getKontext() {
		return 0;
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		// The root edit part is replaced after the superclass setup, so the white, opaque
		// background of SbaScalableRootEditPart is the one in use.
		getGraphicalViewer().setRootEditPart(new SbaScalableRootEditPart());
		getGraphicalViewer().setEditPartFactory(new DarstellungEditPartFactory());
		// The context is stored on the viewer control under "kontext" for code that reads it from
		// there. This class uses 0, the Soll subclass 1.
		getGraphicalViewer().getControl().setData("kontext", getKontext());
	}

	@Override
	protected void initializeGraphicalViewer() {
		final Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie(getAnsichtSchluessel());
		// If no view is configured, the viewer gets no contents and the content description names
		// the preference key that is missing.
		if (ansicht != null) {
			getGraphicalViewer().setContents(ansicht);
			setContentDescription(ansicht.getName());
		}
		else {
			setContentDescription("Keine Ansicht für \"" + getAnsichtSchluessel() + "\" eingestellt.");
		}
	}

	@Override
	public void setFocus() {
		getGraphicalViewer().getControl().setFocus();
	}
}
