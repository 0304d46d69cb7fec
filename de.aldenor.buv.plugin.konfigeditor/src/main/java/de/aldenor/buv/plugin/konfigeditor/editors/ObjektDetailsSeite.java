package de.aldenor.buv.plugin.konfigeditor.editors;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailseite eines Konfigurations- oder dynamischen Objekts.
 */
public class ObjektDetailsSeite extends AbstractSystemObjektDetailsSeite {

	/**
	 * Adds no sections beyond the header and InfoSektion of the base page.
	 */
	public ObjektDetailsSeite(final FormToolkit toolkit) {
		super(toolkit);
	}
}
