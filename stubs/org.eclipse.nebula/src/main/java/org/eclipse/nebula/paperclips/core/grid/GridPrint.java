/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.grid;

import org.eclipse.nebula.paperclips.core.Print;

/** Tabelle aus Prints; Spalten als "L:D:G,..." oder einzeln, Kopfzeilen auf jeder Seite wiederholt. */
public class GridPrint extends net.sf.paperclips.GridPrint implements Print {
	public GridPrint() {
	}

	public GridPrint(String columnSpecs) {
		super(columnSpecs);
	}

	public GridPrint(net.sf.paperclips.DefaultGridLook look) {
		super(look);
	}

	public GridPrint(String columnSpecs, net.sf.paperclips.DefaultGridLook look) {
		super(columnSpecs, look);
	}
}
