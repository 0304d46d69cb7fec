package de.aldenor.buv.rw.rw;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Die Grundperspektive des Rahmenwerks: nur der Editorbereich; Sichten öffnen die Plug-ins über Menü und Symbolleiste.
 */
public class RahmenwerkPerspektive implements IPerspectiveFactory {

	/**
	 * RahmenwerkWorkbenchAdvisor returns this id as the perspective of the first window.
	 */
	public static final String ID = "de.aldenor.buv.rw.rw.perspektive";

	public void createInitialLayout(IPageLayout layout) {
		layout.setEditorAreaVisible(true);
	}
}
