package de.aldenor.buv.plugin.param.provider;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Abstrakte Basisklasse der LabelProvider der Ansichten: benennt Systemobjekte mit Namen (sonst PID) und Parameter
 * mit Objekt und Attributgruppe.
 */
public abstract class AbstractParamPluginLabelProvider extends LabelProvider {

	/**
	 * @param objekt ein Systemobjekt
	 * @return Name des Objekts, ohne Namen seine PID
	 */
	public static String getObjektText(final SystemObject objekt) {
		// A missing object gives empty text. A parameter without an attribute group then reads as
		// "Name / ".
		if (objekt == null) {
			return "";
		}
		final String name = objekt.getName();
		// An empty name counts as missing and falls back to the PID.
		return name != null && !name.isEmpty() ? name : objekt.getPid();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(final Object element) {
		if (element instanceof SystemObject) {
			return getObjektText((SystemObject) element);
		}
		if (element instanceof SystemObjekt) {
			return getObjektText(((SystemObjekt) element).getSystemObject());
		}
		if (element instanceof Parameter) {
			final Parameter p = (Parameter) element;
			return getObjektText(p.getObjekt()) + " / " + getObjektText(p.getAtg());
		}
		// Any other element gets the text of LabelProvider, which is its toString().
		return super.getText(element);
	}
}
