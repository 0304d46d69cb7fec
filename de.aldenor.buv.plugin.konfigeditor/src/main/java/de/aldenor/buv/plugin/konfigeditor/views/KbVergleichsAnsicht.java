/*
 * View that lists the configuration objects of an area whose validity differs between two
 * versions. createPartControl builds an empty three-column table, and setzeVergleichsDaten renames
 * the view, gathers the area's current and new objects, and adds a row for each configuration
 * object that is valid in exactly one of the two versions. Rows are marked as added when the
 * object is valid only in the second version, and as removed otherwise.
 */
package de.aldenor.buv.plugin.konfigeditor.views;

import de.aldenor.buv.plugin.konfigeditor.daten.KbVersion;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationArea;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Vergleicht zwei Versionen eines Konfigurationsbereichs: die Konfigurationsobjekte, die in der zweiten Version
 * hinzugekommen oder weggefallen sind.
 */
public class KbVergleichsAnsicht extends ViewPart {

	/** Die ID der Ansicht. */
	public static final String VIEW_ID = KbVergleichsAnsicht.class.getName();

	private Table tabelle;

	@Override
	public void createPartControl(final Composite parent) {
		tabelle = new Table(parent, SWT.FULL_SELECTION | SWT.V_SCROLL);
		tabelle.setHeaderVisible(true);
		for (final String spalte : new String[] { "Objekt", "Typ", "Änderung" }) {
			final TableColumn column = new TableColumn(tabelle, SWT.NONE);
			column.setText(spalte);
			column.setWidth(220);
		}
	}

	/**
	 * @param bereich
	 *            der Konfigurationsbereich
	 * @param version1
	 *            die erste Version
	 * @param version2
	 *            die zweite Version
	 */
	public void setzeVergleichsDaten(final ConfigConfigurationArea bereich, final KbVersion version1, final KbVersion version2) {
		// Names the view after the area and both versions, so the title reads like "area: 2 - 4".
		setPartName(bereich.getPidOrId() + ": " + version1.getVersion() + " - " + version2.getVersion());
		tabelle.removeAll();
		// The LinkedHashSet keeps the objects in order and drops those already seen by equals, so
		// an object that is also among the new objects gets only one row.
		final Set<SystemObject> objekte = new LinkedHashSet<SystemObject>(bereich.getObjects(null, null));
		objekte.addAll(bereich.getNewObjects());
		for (final SystemObject objekt : objekte) {
			// Only configuration objects have validity versions; other objects are skipped.
			if (objekt instanceof ConfigurationObject) {
				final boolean in1 = gueltig((ConfigurationObject) objekt, version1.getVersion());
				final boolean in2 = gueltig((ConfigurationObject) objekt, version2.getVersion());
				// Objects valid in both versions or in neither produce no row.
				if (in1 != in2) {
					final TableItem zeile = new TableItem(tabelle, SWT.NONE);
					zeile.setText(new String[] { objekt.toString(), objekt.getType().getNameOrPidOrId(), in2 ? "hinzugefügt" : "entfernt" });
				}
			}
		}
	}

	private static boolean gueltig(final ConfigurationObject objekt, final short version) {
		// Valid from validSince up to, but not including, notValidSince, where 0 means never
		// invalidated. Example: validSince 3 and notValidSince 5 give valid for 3 and 4 and
		// invalid for 5. Comparing versions 2 and 4 then gives in1 false and in2 true, so the row
		// reads hinzugefügt.
		return objekt.getValidSince() <= version && (objekt.getNotValidSince() == 0 || objekt.getNotValidSince() > version);
	}

	@Override
	public void setFocus() {
		tabelle.setFocus();
	}
}
