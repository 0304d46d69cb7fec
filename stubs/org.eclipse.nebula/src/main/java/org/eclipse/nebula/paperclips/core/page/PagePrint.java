/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.page;

import org.eclipse.nebula.paperclips.core.Print;

/** Seiten aus einem Rumpf mit Kopf- und Fusszeile. */
public class PagePrint extends net.sf.paperclips.PagePrint implements Print {
	public PagePrint(net.sf.paperclips.Print body) {
		super(body);
	}
}
