/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.grid;

/** Aussehen eines GridPrint: Zellabstaende, Zellrahmen, Hintergrund der Kopfzeile. */
public class DefaultGridLook extends net.sf.paperclips.DefaultGridLook {
	public DefaultGridLook() {
	}

	public DefaultGridLook(int cellSpacingX, int cellSpacingY) {
		super(cellSpacingX, cellSpacingY);
	}
}
