/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;

/** Etwas Druckbares: liefert fuer ein Geraet einen Iterator ueber seine Seitenstuecke. */
public interface Print {
	PrintIterator iterator(Device device, GC gc);
}
