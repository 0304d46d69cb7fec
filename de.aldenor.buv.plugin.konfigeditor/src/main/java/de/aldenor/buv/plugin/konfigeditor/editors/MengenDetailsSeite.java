/*
 * Details page for set definitions, showing only the header and InfoSektion built by its base
 * class.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Detailseite einer Mengendefinition.
 */
public class MengenDetailsSeite extends AbstractSystemObjektDetailsSeite {

	public MengenDetailsSeite(final FormToolkit toolkit) {
		super(toolkit);
	}
}
