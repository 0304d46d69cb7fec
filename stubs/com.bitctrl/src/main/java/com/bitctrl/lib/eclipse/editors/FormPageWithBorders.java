/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.editors;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/** A form page that paints the borders of its widgets and keeps its own dirty state. */
public class FormPageWithBorders extends FormPage {
	private boolean dirty;

	public FormPageWithBorders(final FormEditor editor, final String id, final String title) {
		super(editor, id, title);
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		managedForm.getToolkit().paintBordersFor(managedForm.getForm().getBody());
	}

	/** Marks the page (and so its editor) as changed or saved. */
	protected void setDirty(final boolean dirty) {
		if (this.dirty != dirty) {
			this.dirty = dirty;
			getEditor().editorDirtyStateChanged();
		}
	}

	/**
	 * Creates a titled section (collapsible if asked) with the layout data and returns its client.
	 */
	protected Composite newPartAndClient(final Composite parent, final FormToolkit toolkit, final String title,
			final GridData layoutData, final boolean collapsible) {
		final Section section = toolkit.createSection(parent, ExpandableComposite.TITLE_BAR
				| (collapsible ? ExpandableComposite.TWISTIE : 0) | ExpandableComposite.EXPANDED);
		section.setText(title);
		section.setLayoutData(layoutData);
		final Composite client = toolkit.createComposite(section);
		section.setClient(client);
		return client;
	}

	@Override
	public boolean isDirty() {
		return dirty || super.isDirty();
	}

	@Override
	public void doSave(final org.eclipse.core.runtime.IProgressMonitor monitor) {
		super.doSave(monitor);
		setDirty(false);
	}
}
