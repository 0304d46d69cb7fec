package de.aldenor.buv.plugin.pua.basis;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Hält die Symbole der Diagrammaktionen (Gitterlinien, Export, Druck).
 */
public class ImageFactory {

	private static ImageFactory _instanz = null;

	private final ImageRegistry _imageRegistry;

	/**
	 * @return die Instanz; der erste Aufruf gehört in den UI-Thread
	 */
	public static ImageFactory getInstanz() {
		if(_instanz == null) {
			_instanz = new ImageFactory();
		}
		return _instanz;
	}

	private ImageFactory() {
		_imageRegistry = new ImageRegistry(Display.getDefault());
		_imageRegistry.put("GRID_OFF", Activator.getImageDescriptor("icons/grid_off.gif"));
		_imageRegistry.put("GRID_OSLEFT", Activator.getImageDescriptor("icons/grid_osleft.gif"));
		_imageRegistry.put("GRID_LEFT", Activator.getImageDescriptor("icons/grid_left.gif"));
		_imageRegistry.put("GRID_RIGHT", Activator.getImageDescriptor("icons/grid_right.gif"));
		_imageRegistry.put("GRID_OSRIGHT", Activator.getImageDescriptor("icons/grid_osright.gif"));
		_imageRegistry.put("EXPORT_A4_PT", Activator.getImageDescriptor("icons/export_pdf_a4_pt.gif"));
		_imageRegistry.put("EXPORT_A4_LS", Activator.getImageDescriptor("icons/export_pdf_a4_ls.gif"));
		_imageRegistry.put("PRINTVIEW_TSK", Activator.getImageDescriptor("icons/printview_tsk.gif"));
	}

	/**
	 * @param key Name des Symbols
	 * @return das Symbol (gehört der Registry) oder <code>null</code>
	 */
	public Image getImage(String key) {
		return _imageRegistry.get(key);
	}
}
