/*
 * Properties panel for string attribute types. It edits the attribute group
 * atg.zeichenkettenAttributTypEigenschaften through the shared base panel.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.puk.config.configFile.datamodel.ConfigStringAttributeType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Eigenschaften eines Attributtyps Zeichenkette (atg.zeichenkettenAttributTypEigenschaften).
 */
public class StringAttributPanel extends EigenschaftenAttributPanel {

	public StringAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler, final ConfigStringAttributeType objekt) {
		// This PID selects which group's attributes become the panel's editors.
		super(toolkit, parent, kbHandler, objekt, "atg.zeichenkettenAttributTypEigenschaften");
	}
}
