package de.aldenor.buv.rw.bitctrl;

import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Basis der Plug-ins, die mit dem Datenverteiler arbeiten: reicht die Objektfabrik der Funktionsbibliothek (auf der
 * angemeldeten Verbindung) und den Logger.
 */
public abstract class AbstractDAVPlugin extends AbstractUIPlugin {

	/**
	 * @return die Objektfabrik; sie meldet über die Eigenschaft "verbunden", ob eine Verbindung besteht
	 */
	public ObjektFactory getObjektFactory() {
		// The same shared instance that CacheService.erzeuge puts on the connection, so both see
		// one connection.
		return DefaultObjektFactory.getInstanz();
	}

	/**
	 * @param pfad Pfad eines Bildes relativ zum Plug-in oder eine <code>platform:/plugin/</code>-URL
	 * @return die Beschreibung des Bildes (ein fehlendes Bild erscheint als Platzhalter)
	 */
	public ImageDescriptor getImageDescriptor(final String pfad) {
		// Uses the symbolic name of the concrete subclass's bundle, so each plug-in finds its own
		// images.
		final ImageDescriptor d = imageDescriptorFromPlugin(getBundle().getSymbolicName(), pfad);
		return d != null ? d : ImageDescriptor.getMissingImageDescriptor();
	}

	/**
	 * @return der Logger
	 */
	public Debug getLogger() {
		return Debug.getLogger();
	}
}
