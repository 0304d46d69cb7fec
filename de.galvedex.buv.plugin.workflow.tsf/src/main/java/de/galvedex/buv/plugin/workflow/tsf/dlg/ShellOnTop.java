/*
 * Creates a child shell with SWT.ON_TOP added to the given style; the static field keeps the
 * latest one.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class ShellOnTop {

  private static Shell _shell;

  public static Shell getShell(Shell parent, int style) {
    int newStyle = style |= SWT.ON_TOP;
    _shell = new Shell(parent, newStyle);
    return _shell;
  }

}
