/*
 * Overview page of a configuration-area editor. The constructor sets titles from the editor input
 * and creates the object selection block; createFormContent later decorates the form and lets the
 * block fill it. setzeAktuellesObjekt only forwards to that block.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

class KbEditorObjektSeite extends FormPage
{
	private FormToolkit toolkit;
	private final ConfigObjektAuswahlBlock block;

	KbEditorObjektSeite(final KonfigurationsBereichEditor editor)
	{
		super(editor, KbEditorObjektSeite.class.getName(), "Übersicht");

		setTitleToolTip("Übersicht über den Konfigurationsbereich");
		setPartName("Konfigurationsbereich: " + editor.getEditorInput().getName());

		block = new ConfigObjektAuswahlBlock(editor);
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm)
	{
		toolkit = managedForm.getToolkit();
		// The editor input becomes the form input so parts of the managed form can reach it.
		managedForm.setInput(getEditorInput());

		toolkit.paintBordersFor(managedForm.getForm().getBody());
		toolkit.decorateFormHeading(managedForm.getForm().getForm());
		final ScrolledForm formular = managedForm.getForm();

		formular.setText("Konfigurationsbereich: " + getEditorInput().getName());

		// The block fills the form last, after the borders and heading have been set up.
		block.createContent(managedForm);
	}

	public void setzeAktuellesObjekt(final SystemObject objekt)
	{
		block.setzeAktuellesObjekt(objekt);
	}
}
