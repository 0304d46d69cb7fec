/*
 * Dialog listing every leaf attribute of an attribute group as a dotted path and returning the one
 * chosen. List attributes are expanded recursively, so nested members appear as "Liste.Attribut"
 * or deeper. The chosen path is captured in okPressed while the widgets still exist and read
 * through getAttributPfad after the dialog closes; it stays null when the dialog is cancelled or
 * nothing is selected.
 */
package de.aldenor.buv.plugin.doeditor.internal.properties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;

/**
 * Waehlt ein Attribut einer Attributgruppe; Attribute in Listen erscheinen mit ihrem Pfad ("Liste.Attribut").
 */
public class AttributDialog extends Dialog {
	private final AttributeGroup atg;
	private org.eclipse.swt.widgets.List liste;
	private String attributPfad;

	public AttributDialog(final Shell parent, final AttributeGroup atg) {
		super(parent);
		this.atg = atg;
	}

	/**
	 * Depth-first: a list attribute contributes only its members, never itself, prefixed by its
	 * own path and a dot; list "a" holding "b" and "c" yields "a.b" and "a.c".
	 */
	private static void sammle(final String praefix, final List<Attribute> attribute, final List<String> pfade) {
		for (final Attribute a : attribute) {
			final String pfad = praefix + a.getName();
			if (a.getAttributeType() instanceof AttributeListDefinition) {
				sammle(pfad + ".", ((AttributeListDefinition) a.getAttributeType()).getAttributes(), pfade);
			} else {
				pfade.add(pfad);
			}
		}
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Attribut von " + atg.getNameOrPidOrId());
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite bereich = (Composite) super.createDialogArea(parent);
		liste = new org.eclipse.swt.widgets.List(bereich, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL);
		final GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		data.widthHint = 250;
		liste.setLayoutData(data);
		final List<String> pfade = new ArrayList<String>();
		// Paths appear in the group's attribute order, with list members in place of their list.
		sammle("", atg.getAttributes(), pfade);
		liste.setItems(pfade.toArray(new String[pfade.size()]));
		return bereich;
	}

	@Override
	protected void okPressed() {
		// Read before super.okPressed, which closes the dialog and disposes the list widget.
		attributPfad = liste.getSelectionCount() == 1 ? liste.getSelection()[0] : null;
		super.okPressed();
	}

	/** @return der Pfad des gewaehlten Attributs oder <code>null</code> */
	public String getAttributPfad() {
		return attributPfad;
	}
}
