/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core;

/** Druckt ein Print mit festem Faktor oder auf die Seitenbreite verkleinert. */
public class ScalePrint extends net.sf.paperclips.ScalePrint implements Print {
	public ScalePrint(net.sf.paperclips.Print target) {
		super(target);
	}

	public ScalePrint(net.sf.paperclips.Print target, Double scale) {
		super(target, scale);
	}
}
