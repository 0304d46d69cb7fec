package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.internal.ParamPlugin;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider der Ansicht "Objektauswahl": Typen und Objekte mit Namen und Symbol.
 */
public class ObjektauswahlLabelProvider extends AbstractParamPluginLabelProvider {

	/** Symbol eines Typs */
	public static final String ICON_TYP = "icons/typ.gif";

	/** Symbol eines Objekts */
	public static final String ICON_OBJEKT = "icons/objekt.gif";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(final Object element) {
		// Everything that is not a type gets the object symbol.
		return getSymbol(element instanceof SystemObjectType ? ICON_TYP : ICON_OBJEKT);
	}

	/**
	 * @param pfad Pfad des Symbols im Plug-in
	 * @return das Symbol aus der Bildablage des Plug-ins oder <code>null</code> ohne Plug-in
	 */
	static Image getSymbol(final String pfad) {
		final ParamPlugin plugin = ParamPlugin.getDefault();
		// Without a running plugin there is no registry and no image.
		if (plugin == null) {
			return null;
		}
		// Each path is registered once, on first use. The registry owns the image, so callers must
		// not dispose it.
		Image bild = plugin.getImageRegistry().get(pfad);
		if (bild == null) {
			plugin.getImageRegistry().put(pfad, plugin.getImageDescriptor(pfad));
			bild = plugin.getImageRegistry().get(pfad);
		}
		return bild;
	}
}
