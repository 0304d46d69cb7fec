package de.aldenor.buv.plugin.darstellung.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;

/**
 * Eine benannte Ansicht, die eine Darstellung zeigt.
 *
 * @model
 */
public interface Ansicht extends Named {
	/**
	 * May be null; AnsichtEditPart then shows no children.
	 */
	Darstellung getDarstellung();

	void setDarstellung(Darstellung value);
}
