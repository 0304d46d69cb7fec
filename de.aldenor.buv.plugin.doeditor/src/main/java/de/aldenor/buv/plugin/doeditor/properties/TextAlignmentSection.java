/*
 * Shows and edits the horizontal and vertical alignment of a TextForm through two combo viewers.
 * They list every constant of the HorizontalAlignment and VerticalAlignment enums. createUI builds
 * the viewers that aktualisiereDaten and installListeners use, so it has to run first.
 * aktualisiereDaten selects the model's current values. Each combo's selection listener reads its
 * choice through ausgewaehltHorizontal or ausgewaehltVertikal and executes a SetCommand for that
 * one feature only.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment;
import com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment;
import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.TextForm;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Eigenschaftsseite für die Ausrichtung eines Texts im Rahmen.
 */
public class TextAlignmentSection extends AbstractDoEditorSection<TextForm> {

	private ComboViewer horizontal;
	private ComboViewer vertikal;

	@Override
	protected void aktualisiereDaten() {
		// JFace passes this selection on to the listeners from installListeners, so whether it
		// turns into a command depends on isAktiv().
		horizontal.setSelection(new StructuredSelection(getElement().getHorizontalAlignment()));
		vertikal.setSelection(new StructuredSelection(getElement().getVerticalAlignment()));
	}

	/**
	 * Returns the chosen horizontal alignment, or null when nothing is selected; in that case the
	 * listener sends no command.
	 */
	private HorizontalAlignment ausgewaehltHorizontal() {
		final IStructuredSelection auswahl = (IStructuredSelection) horizontal.getSelection();
		if (!auswahl.isEmpty()) {
			return (HorizontalAlignment) auswahl.getFirstElement();
		}
		return null;
	}

	/**
	 * Same as ausgewaehltHorizontal, for the vertical combo.
	 */
	private VerticalAlignment ausgewaehltVertikal() {
		final IStructuredSelection auswahl = (IStructuredSelection) vertikal.getSelection();
		if (!auswahl.isEmpty()) {
			return (VerticalAlignment) auswahl.getFirstElement();
		}
		return null;
	}

	@Override
	public void createUI(final Composite parent) {
		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();

		final CCombo horCombo = factory.createCCombo(parent);
		FormData data = new FormData();
		// The horizontal combo spans from 100 pixels to mid-width. The vertical combo starts 100
		// pixels right of it and reaches the right edge. Each label fills the gap before its
		// combo, so in a 600-pixel parent the horizontal combo takes 100 to 300 and the vertical
		// one 400 to 600.
		data.left = new FormAttachment(0, 100);
		data.right = new FormAttachment(50, 0);
		data.top = new FormAttachment(0, 4);
		horCombo.setLayoutData(data);
		horizontal = new ComboViewer(horCombo);
		horizontal.setContentProvider(new ArrayContentProvider());
		// Entries are sorted by their label text, not by the order in which the enum declares
		// them.
		horizontal.setComparator(new ViewerComparator());
		horizontal.setInput(HorizontalAlignment.values());
		CLabel label = factory.createCLabel(parent, "Horizontal:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(horCombo, -5);
		data.top = new FormAttachment(horCombo, 0, SWT.CENTER);
		label.setLayoutData(data);

		final CCombo verCombo = factory.createCCombo(parent);
		data = new FormData();
		data.left = new FormAttachment(horCombo, 100);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(horCombo, 0, SWT.CENTER);
		verCombo.setLayoutData(data);
		vertikal = new ComboViewer(verCombo);
		vertikal.setContentProvider(new ArrayContentProvider());
		vertikal.setComparator(new ViewerComparator());
		vertikal.setInput(VerticalAlignment.values());
		label = factory.createCLabel(parent, "Vertikale:");
		data = new FormData();
		data.left = new FormAttachment(50, 5);
		data.right = new FormAttachment(verCombo, -5);
		data.top = new FormAttachment(verCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
	}

	@Override
	protected void installListeners() {
		horizontal.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Nothing happens unless isAktiv() is true and a value is selected. Only the
				// horizontal feature is set; the vertical one stays as it is.
				if (isAktiv()) {
					final HorizontalAlignment ausrichtung = ausgewaehltHorizontal();
					if (ausrichtung != null) {
						final SetCommand cmd = new SetCommand(getElement(),
								DoeditorPackage.Literals.TEXT_FORM__HORIZONTAL_ALIGNMENT, ausrichtung);
						getCommandStack().execute(cmd);
					}
				}
			}
		});
		vertikal.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Mirrors the horizontal listener, but sets only the vertical alignment feature.
				if (isAktiv()) {
					final VerticalAlignment ausrichtung = ausgewaehltVertikal();
					if (ausrichtung != null) {
						final SetCommand cmd = new SetCommand(getElement(),
								DoeditorPackage.Literals.TEXT_FORM__VERTICAL_ALIGNMENT, ausrichtung);
						getCommandStack().execute(cmd);
					}
				}
			}
		});
	}
}
