package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.bitctrl.lib.eclipse.editors.FormPageWithBorders;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;

import org.eclipse.ui.forms.editor.FormEditor;

/**
 * Basis der Seiten des Streckenprofil-Editors, die das Streckenprofil als Diagramm zeigen: sie
 * folgen der Simulation, deren Daten der Editor gerade anzeigt.
 */
public abstract class AbstractStreckenProfilEditorFormPage extends FormPageWithBorders {

	/**
	 * Subclasses switch between online and simulation data only through setSimulation, where null
	 * means online data.
	 */
	public AbstractStreckenProfilEditorFormPage(final FormEditor editor, final String id, final String title) {
		super(editor, id, title);
	}

	/**
	 * Zeigt die Daten der angegebenen Simulation an, bei <code>null</code> die Onlinedaten.
	 */
	public abstract void setSimulation(OfflineSimulation simulation);
}
