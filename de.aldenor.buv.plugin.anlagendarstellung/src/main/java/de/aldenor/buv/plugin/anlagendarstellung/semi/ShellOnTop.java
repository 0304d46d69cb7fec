package de.aldenor.buv.plugin.anlagendarstellung.semi;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class ShellOnTop
{
	private static Shell _shell;
	
	/**
	 * Erzeugt eine Shell zum übergebenen Elternfenster; der Style wird um das Bit SWT.ON_TOP ergänzt.
	 * @param parent
	 * @param style
	 * @return
	 */
	public static Shell getShell(Shell parent, int style) {
		// The extra bit is ORed in, so every bit already set in style is kept.
		int newStyle = style | SWT.ON_TOP;
		// Only the most recent shell is kept here. Each call overwrites the previous reference.
		_shell = new Shell(parent, newStyle);
        return _shell;
    }

}
