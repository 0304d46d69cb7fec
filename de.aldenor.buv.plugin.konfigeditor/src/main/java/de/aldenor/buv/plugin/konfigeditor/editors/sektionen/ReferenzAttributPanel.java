/*
 * Properties panel for object reference attribute types. It edits the attribute group
 * atg.objektReferenzAttributTypEigenschaften through the shared base panel.
 */
package de.aldenor.buv.plugin.konfigeditor.editors.sektionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.puk.config.configFile.datamodel.ConfigReferenceAttributeType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Eigenschaften eines Attributtyps Objektreferenz (atg.objektReferenzAttributTypEigenschaften).
 */
public class ReferenzAttributPanel extends EigenschaftenAttributPanel {

	public ReferenzAttributPanel(final FormToolkit toolkit, final Composite parent, final KonfigurationsBereichsHandler kbHandler, final ConfigReferenceAttributeType objekt) {
		// This PID selects which group's attributes become the panel's editors.
		super(toolkit, parent, kbHandler, objekt, "atg.objektReferenzAttributTypEigenschaften");
	}
}
