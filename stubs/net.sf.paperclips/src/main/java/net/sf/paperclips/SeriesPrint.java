/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Prints untereinander; so viele je Seite, wie ganz hineinpassen, ein zu grosses wird geteilt. */
public class SeriesPrint implements Print {
	private final List<Print> items = new ArrayList<>();

	public void add(Print print) {
		items.add(print);
	}

	public PrintIterator iterator(Device device, GC gc) {
		List<PrintIterator> its = new ArrayList<>();
		for (Print p : items)
			its.add(p.iterator(device, gc));
		return GridPrint.stack(its);
	}
}
