/*
 * Builds a form section holding a check table with one row per LineProperties of the given list.
 * Column 0 shows the series literal and the checkbox shows visibility. Column 1 is painted in a
 * PaintItem listener by ShowLineCanvas. Ticking a box writes visibility back to the line, and when
 * farbeAenderbar is set a double-click opens a color dialog. Rows are built once from the list's
 * current elements; no listener is added to the list itself.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.LinePropertiesOO;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Tabelle der Linien eines Gangliniendiagramms: je Messwert sichtbar (Häkchen) und Darstellung.
 */
public final class LinePropertiesTable {

	/**
	 * Static methods only; no instances.
	 */
	private LinePropertiesTable() {
	}

	/**
	 * @param parent Elternelement
	 * @param toolkit Toolkit des Formulars
	 * @param lines die Linien (beobachtbare Liste von {@link LineProperties})
	 * @param farbeAenderbar ob ein Doppelklick die Farbe einer Linie wählen lässt
	 * @param aufgeklappt ob die Sektion Titel und Rahmen eines eigenen Bereichs bekommt
	 * @return die Sektion mit der Tabelle
	 */
	public static Section createLinePropertiesTableComponents(final Composite parent, final FormToolkit toolkit, final IObservableList lines,
	                                                          final boolean farbeAenderbar, final boolean aufgeklappt) {
		// Both variants start expanded with a title bar; aufgeklappt only adds the twistie to
		// collapse it.
		final Section section = toolkit.createSection(parent, Section.TITLE_BAR | (aufgeklappt ? Section.EXPANDED | Section.TWISTIE : Section.EXPANDED));
		section.setText("Linien");
		final Table table = toolkit.createTable(section, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		new TableColumn(table, SWT.NONE).setText("Messwert");
		new TableColumn(table, SWT.NONE).setText("Darstellung");
		table.getColumn(0).setWidth(70);
		table.getColumn(1).setWidth(50);
		// Owned by the table, so resources allocated while painting are released when the table is
		// disposed.
		final LocalResourceManager resourceManager = new LocalResourceManager(JFaceResources.getResources(), table);
		for(final Object o : lines) {
			final LineProperties line = (LineProperties)o;
			final TableItem item = new TableItem(table, SWT.NONE);
			// The line is stored on the item so the listeners can get it back from the item.
			item.setData(line);
			item.setText(0, line.getSeriesType().getLiteral());
			item.setChecked(line.isVisible());
		}
		table.addListener(SWT.Selection, e -> {
			// detail CHECK separates a checkbox toggle from a plain row selection.
			if(e.detail == SWT.CHECK) {
				final TableItem item = (TableItem)e.item;
				((LineProperties)item.getData()).setVisible(item.getChecked());
			}
		});
		table.addListener(SWT.PaintItem, e -> {
			// Only the Darstellung cell is painted, within that cell's bounds.
			if(e.index == 1) {
				final Rectangle r = ((TableItem)e.item).getBounds(1);
				ShowLineCanvas.paint(e.gc, r, LinePropertiesOO.createRoot((LineProperties)e.item.getData()), resourceManager);
			}
		});
		if(farbeAenderbar) {
			table.addListener(SWT.MouseDoubleClick, e -> {
				// The dialog opens only when exactly one row is selected.
				if(table.getSelectionCount() == 1) {
					final LineProperties line = (LineProperties)table.getSelection()[0].getData();
					final ColorDialog dialog = new ColorDialog(table.getShell());
					dialog.setRGB(line.getRgb());
					final RGB rgb = dialog.open();
					// null means the dialog was cancelled; after a change the table is redrawn so
					// the sample shows the new color.
					if(rgb != null) {
						line.setRgb(rgb);
						table.redraw();
					}
				}
			});
		}
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		section.setClient(table);
		return section;
	}
}
