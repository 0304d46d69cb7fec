package de.aldenor.buv.plugin.anlagendarstellung.dav;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Laedt die Bilder der Anlagendarstellung aus dem Plugin. Ein Pfad kann mit ";180" enden, dann
 * wird das Bild um 180 Grad gedreht geliefert. Zwischengespeicherte Bilder gehoeren der Fabrik und
 * duerfen nicht freigegeben werden.
 */
public class ImageFactory {

	/** Bereits geladene Bilder (Pfad mit Drehung -> Bild) */
	private static final Map<String, Image> _bilder = new HashMap<String, Image>();

	/**
	 * Liefert das zwischengespeicherte Bild zum Pfad oder null, wenn es keines gibt.
	 */
	public static Image getImage(final String path) {
		return getImage(path, true);
	}

	/**
	 * Liefert das Bild zum Pfad oder null, wenn es keines gibt.
	 * 
	 * @param zwischenspeichern false: ein neues Bild, das der Aufrufer freigibt
	 */
	public static Image getImage(final String path, final boolean zwischenspeichern) {
		Image bild = zwischenspeichern ? _bilder.get(path) : null;
		if (bild != null && !bild.isDisposed()) {
			return bild;
		}
		final String[] teile = path.split(";");
		final URL url = findeUrl(teile[0]);
		if (url == null) {
			return null;
		}
		ImageData daten = ImageDescriptor.createFromURL(url).getImageData(100);
		if (daten == null) {
			return null;
		}
		if (teile.length > 1 && teile[1].trim().equals("180")) {
			daten = drehe180(daten);
		}
		bild = new Image(Display.getDefault(), daten);
		if (zwischenspeichern) {
			_bilder.put(path, bild);
		}
		return bild;
	}

	private static URL findeUrl(final String pfad) {
		final Bundle bundle = FrameworkUtil.getBundle(ImageFactory.class);
		if (bundle != null) {
			return bundle.getEntry(pfad);
		}
		return ImageFactory.class.getClassLoader().getResource(pfad);
	}

	private static ImageData drehe180(final ImageData quelle) {
		final ImageData ziel = (ImageData) quelle.clone();
		for (int x = 0; x < quelle.width; x++) {
			for (int y = 0; y < quelle.height; y++) {
				ziel.setPixel(quelle.width - 1 - x, quelle.height - 1 - y, quelle.getPixel(x, y));
				if (quelle.alphaData != null) {
					ziel.setAlpha(quelle.width - 1 - x, quelle.height - 1 - y, quelle.getAlpha(x, y));
				}
			}
		}
		return ziel;
	}
}
