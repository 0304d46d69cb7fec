/*
 * Properties panel for integer attribute types. It edits the attribute group
 * atg.ganzzahlAttributTypEigenschaften through the shared base panel.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.puk.config.configFile.datamodel.ConfigIntegerAttributeType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Eigenschaften eines Attributtyps Ganzzahl (atg.ganzzahlAttributTypEigenschaften).
 */
public class IntegerAttributPanel extends EigenschaftenAttributPanel {

	public IntegerAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler, final ConfigIntegerAttributeType objekt) {
		// This PID selects which group's attributes become the panel's editors.
		super(toolkit, parent, kbHandler, objekt, "atg.ganzzahlAttributTypEigenschaften");
	}
}
