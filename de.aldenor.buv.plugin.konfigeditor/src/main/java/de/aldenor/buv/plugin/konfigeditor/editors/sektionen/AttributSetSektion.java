/*
 * Shows, in a collapsible form section, a table of the attributes of an attribute group or
 * attribute list definition: name, attribute type and array size. erzeugeSektion builds the table
 * once, and setzeSystemObjekt refills it for each new object. setzeSystemObjekt needs tabelle,
 * which only erzeugeSektion assigns.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.AbstractSystemObjektDatenSektion;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Sektion mit den Attributen einer Attributgruppe oder Attributliste.
 */
public class AttributSetSektion extends AbstractSystemObjektDatenSektion {

	private Table tabelle;

	public AttributSetSektion(final KonfigurationsBereichsHandler kbHandler, final Composite parent, final FormToolkit kopfToolkit) {
		super(kbHandler, parent, kopfToolkit);
	}

	@Override
	protected Section erzeugeSektion(final Composite parent) {
		final Section section = getToolkit().createSection(parent, Section.TWISTIE | Section.EXPANDED | Section.TITLE_BAR);
		section.setText("Attribute");
		tabelle = getToolkit().createTable(section, SWT.FULL_SELECTION);
		tabelle.setHeaderVisible(true);
		for (final String spalte : new String[] { "Name", "Attributtyp", "Feld" }) {
			final TableColumn column = new TableColumn(tabelle, SWT.NONE);
			column.setText(spalte);
			column.setWidth(160);
		}
		// Fills the width and asks for a preferred height of 120 pixels, grabbing no extra
		// vertical space.
		GridDataFactory.fillDefaults().grab(true, false).hint(SWT.DEFAULT, 120).applyTo(tabelle);
		section.setClient(tabelle);
		return section;
	}

	@Override
	public void setzeSystemObjekt(final SystemObject objekt) {
		// Starts with an empty list so that any other kind of object, or null, just clears the
		// table.
		List<Attribute> attribute = Collections.emptyList();
		if (objekt instanceof AttributeGroup) {
			attribute = ((AttributeGroup) objekt).getAttributes();
		} else if (objekt instanceof AttributeListDefinition) {
			attribute = ((AttributeListDefinition) objekt).getAttributes();
		}
		// Removal happens after the attributes are chosen but before any row is added, so stale
		// rows never mix with new ones.
		tabelle.removeAll();
		for (final Attribute attribut : attribute) {
			final TableItem zeile = new TableItem(tabelle, SWT.NONE);
			// The third column is empty for non-array attributes. For arrays it is the maximum
			// count, prefixed with "variabel " when the count is variable. Example: a variable
			// array with max count 10 shows "variabel 10", and a fixed array with max count 3
			// shows "3".
			zeile.setText(new String[] { attribut.getName(), String.valueOf(attribut.getAttributeType()),
					attribut.isArray() ? (attribut.isCountVariable() ? "variabel " : "") + attribut.getMaxCount() : "" });
		}
	}
}
