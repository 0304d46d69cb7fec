package de.aldenor.buv.plugin.dobj.model;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Ein Darstellungsobjekttyp, der ueber einen Erweiterungspunkt konfiguriert ist.
 *
 * @model
 */
public interface ConfiguratedDoTyp extends DoTyp {
	/**
	 * The extension element from which DarstellungExtensionPoint created this typ.
	 */
	IConfigurationElement getConfigurationElement();

	void setConfigurationElement(IConfigurationElement value);

	boolean isNurMassstaeblicheDarstellung();

	void setNurMassstaeblicheDarstellung(boolean value);
}
