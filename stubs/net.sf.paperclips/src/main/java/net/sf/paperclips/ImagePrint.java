/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/** Ein Bild, gedruckt in der Groesse, die es bei 72 dpi auf dem Geraet haette. */
public class ImagePrint implements Print {
	private final ImageData data;

	public ImagePrint(ImageData data) {
		this.data = data;
	}

	public PrintIterator iterator(Device device, GC gc) {
		Point dpi = device.getDPI();
		Point size = new Point(data.width * dpi.x / 72, data.height * dpi.y / 72);
		return Piece.atomic(size, (g, x, y) -> {
			Image img = new Image(g.getDevice(), data);
			g.drawImage(img, 0, 0, data.width, data.height, x, y, size.x, size.y);
			img.dispose();
		});
	}
}
