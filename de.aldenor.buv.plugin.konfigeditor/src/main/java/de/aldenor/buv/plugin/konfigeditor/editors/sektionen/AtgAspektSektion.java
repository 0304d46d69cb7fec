/*
 * Shows, in a collapsible form section, a two-column table of the aspects under which an attribute
 * group is used and whether each usage is configuring or online. The table is built once in
 * erzeugeSektion, and setzeSystemObjekt refills it whenever a new object is set. setzeSystemObjekt
 * uses tabelle, which only erzeugeSektion assigns, so the section must be created first.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.AbstractSystemObjektDatenSektion;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Sektion mit den Aspekten einer Attributgruppe und der Art ihrer Verwendung.
 */
public class AtgAspektSektion extends AbstractSystemObjektDatenSektion {

	private Table tabelle;

	public AtgAspektSektion(final KonfigurationsBereichsHandler kbHandler, final Composite parent, final FormToolkit kopfToolkit) {
		super(kbHandler, parent, kopfToolkit);
	}

	@Override
	protected Section erzeugeSektion(final Composite parent) {
		final Section section = getToolkit().createSection(parent, Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
		section.setText("Aspekte");
		tabelle = getToolkit().createTable(section, SWT.FULL_SELECTION);
		tabelle.setHeaderVisible(true);
		for (final String spalte : new String[] { "Aspekt", "Verwendung" }) {
			final TableColumn column = new TableColumn(tabelle, SWT.NONE);
			column.setText(spalte);
			column.setWidth(200);
		}
		// The table takes all horizontal space, has a preferred height of 100 pixels and grabs no
		// extra vertical space.
		GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, 100).applyTo(tabelle);
		section.setClient(tabelle);
		return section;
	}

	@Override
	public void setzeSystemObjekt(final SystemObject objekt) {
		// Clears the table first so rows of the previous object never remain; for an object that
		// is not an attribute group, the table stays empty.
		tabelle.removeAll();
		if (objekt instanceof AttributeGroup) {
			for (final AttributeGroupUsage verwendung : ((AttributeGroup) objekt).getAttributeGroupUsages()) {
				final TableItem zeile = new TableItem(tabelle, SWT.NONE);
				// String.valueOf turns a null aspect into the text null. The second column reads
				// Konfigurierend for configuring usages and Online for all others.
				zeile.setText(new String[] { String.valueOf(verwendung.getAspect()),
						verwendung.isConfigurating() ? "Konfigurierend" : "Online" });
			}
		}
	}
}
