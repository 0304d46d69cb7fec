/*
 * Properties panel for time attribute types. It edits the attribute group
 * atg.zeitAttributTypEigenschaften through the shared base panel.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.puk.config.configFile.datamodel.ConfigTimeAttributeType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Eigenschaften eines Attributtyps Zeitangabe (atg.zeitAttributTypEigenschaften).
 */
public class TimeAttributPanel extends EigenschaftenAttributPanel {

	public TimeAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler, final ConfigTimeAttributeType objekt) {
		// This PID selects which group's attributes become the panel's editors.
		super(toolkit, parent, kbHandler, objekt, "atg.zeitAttributTypEigenschaften");
	}
}
