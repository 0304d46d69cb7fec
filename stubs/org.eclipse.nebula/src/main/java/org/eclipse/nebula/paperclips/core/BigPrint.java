/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core;

/** Verteilt ein zu grosses Print in Kacheln auf mehrere Seiten. */
public class BigPrint extends net.sf.paperclips.BigPrint implements Print {
	public BigPrint(net.sf.paperclips.Print target) {
		super(target);
	}
}
