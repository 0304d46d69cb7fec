package de.aldenor.buv.plugin.anlagendarstellung.util;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.swt.widgets.Control;

/**
 * Tooltip-Helfer, der einen Tooltip nahe der Mausposition zeigt und ihn nach einer einstellbaren
 * Zeit wieder schliesst.
 */
public class ToolTipHelper2 extends ToolTipHelper {

	/** Anzeigedauer in Millisekunden. */
	private long _delay = 5000L;

	public ToolTipHelper2(final Control control) {
		super(control);
	}

	public void setDelay(final long delay) {
		_delay = delay;
	}

	@Override
	public void displayToolTipNear(final IFigure hoverSource, final IFigure tip, final int eventX, final int eventY) {
		super.displayToolTipNear(hoverSource, tip, eventX, eventY);
		// The timer fires after the delay in every case. The delay is passed to SWT as an int
		// number of milliseconds.
		getShell().getDisplay().timerExec((int) _delay, new Runnable() {
			@Override
			public void run() {
				// The view may already have been closed when the timer fires.
				if (!getShell().isDisposed()) {
					hide();
				}
			}
		});
	}
}
