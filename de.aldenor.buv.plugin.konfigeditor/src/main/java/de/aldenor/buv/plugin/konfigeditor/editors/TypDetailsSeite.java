/*
 * Details page for types, relying only on the header and InfoSektion of its base class.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailseite eines Typs.
 */
public class TypDetailsSeite extends AbstractSystemObjektDetailsSeite {

	public TypDetailsSeite(final FormToolkit toolkit) {
		super(toolkit);
	}
}
