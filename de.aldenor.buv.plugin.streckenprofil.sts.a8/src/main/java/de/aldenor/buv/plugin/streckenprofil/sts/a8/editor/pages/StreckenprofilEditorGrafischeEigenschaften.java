/*
 * Editor page that shows the graphical properties of the diagram lines. The constructor keeps the
 * model and registers the page with the class name as its id and "Grafische Eigenschaften" as its
 * title. createFormContent builds the form on that model.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.bitctrl.lib.eclipse.editors.FormPageWithBorders;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.LinePropertiesTable;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Seite des Streckenprofil-Editors mit den grafischen Eigenschaften der Linien des Diagramms.
 */
public class StreckenprofilEditorGrafischeEigenschaften extends FormPageWithBorders {

	private final Modell modell;

	public StreckenprofilEditorGrafischeEigenschaften(final FormEditor editor, final Modell modell) {
		super(editor, StreckenprofilEditorGrafischeEigenschaften.class.getName(), "Grafische Eigenschaften");
		this.modell = modell;
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		final ScrolledForm form = managedForm.getForm();
		form.setText("Grafische Eigenschaften");
		form.getBody().setLayout(new GridLayout());
		// The body gets a single-column GridLayout before LinePropertiesTable fills it, so the
		// components it creates directly on the body are stacked vertically.
		LinePropertiesTable.createDiagrammComponents(form.getBody(), managedForm.getToolkit(), modell, true);
	}
}
