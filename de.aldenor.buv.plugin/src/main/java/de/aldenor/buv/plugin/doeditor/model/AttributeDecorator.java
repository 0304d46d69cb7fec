package de.aldenor.buv.plugin.doeditor.model;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/**
 * Ein Decorator, der den Wert eines Attributs einer Attributgruppe unter einem Aspekt auswertet.
 *
 * @model interface="true" abstract="true"
 */
public interface AttributeDecorator extends Decorator {
	AttributeGroup getAttributGruppe();

	void setAttributGruppe(AttributeGroup value);

	Aspect getAspekt();

	void setAspekt(Aspect value);

	/**
	 * A plain string; nothing here checks it against the attribute group.
	 */
	String getAttributPfad();

	void setAttributPfad(String value);
}
