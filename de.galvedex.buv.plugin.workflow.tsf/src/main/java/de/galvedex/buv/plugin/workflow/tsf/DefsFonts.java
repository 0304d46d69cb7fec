/*
 * Holds shared bold Arial fonts in four point sizes as static constants, created once when the
 * class loads, so every user shares the same instances.
 */
package de.galvedex.buv.plugin.workflow.tsf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

public class DefsFonts {

	public static final Font FONT_ARIAL_18_PKT_BOLD = new Font(null, "Arial", 18, SWT.BOLD); //$NON-NLS-1$
	public static final Font FONT_ARIAL_16_PKT_BOLD = new Font(null, "Arial", 16, SWT.BOLD); //$NON-NLS-1$
	public static final Font FONT_ARIAL_14_PKT_BOLD = new Font(null, "Arial", 14, SWT.BOLD); //$NON-NLS-1$
	public static final Font FONT_ARIAL_12_PKT_BOLD = new Font(null, "Arial", 12, SWT.BOLD); //$NON-NLS-1$


}
