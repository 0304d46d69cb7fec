/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.border;

import org.eclipse.nebula.paperclips.core.Print;

import net.sf.paperclips.Border;

/** Ein Print mit Rahmen. */
public class BorderPrint extends net.sf.paperclips.BorderPrint implements Print {
	public BorderPrint(net.sf.paperclips.Print target, Border border) {
		super(target, border);
	}
}
