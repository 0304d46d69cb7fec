/*
 * Details page for aspects that adds no sections beyond the header and InfoSektion of its base
 * class.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailseite eines Aspekts.
 */
public class AspektDetailsSeite extends AbstractSystemObjektDetailsSeite {

	public AspektDetailsSeite(final FormToolkit toolkit) {
		super(toolkit);
	}
}
