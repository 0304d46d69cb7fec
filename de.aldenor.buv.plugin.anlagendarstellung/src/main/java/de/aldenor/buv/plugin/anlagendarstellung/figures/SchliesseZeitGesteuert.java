/*
 * A timer task that closes an AnzeigeInhaltAuswahlDialog once the mouse cursor is outside its
 * shell. run executes on the timer thread, so it only checks that the shell still exists and then
 * passes the cursor test and the dispose to the SWT UI thread through asyncExec.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import java.util.TimerTask;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Klasse zum Schliessen des Eindialoges wen der Maus den
 * Dialog verlassen bat.
 * 
 * 
 */

public class SchliesseZeitGesteuert extends TimerTask {

	AnzeigeInhaltAuswahlDialog _anzeigeInhaltAuswahlDialog;
	Point _point;

	public SchliesseZeitGesteuert(AnzeigeInhaltAuswahlDialog dialog,
			Point _point) {

		this._anzeigeInhaltAuswahlDialog = dialog;
		this._point = _point;
	}

	@Override
	public void run() {

		AnzeigeInhaltAuswahlDialog dialog = _anzeigeInhaltAuswahlDialog;
		Shell dialogShell = dialog != null ? dialog.getShell() : null;
		if (dialogShell != null && !dialogShell.isDisposed()) {
			// The queued runnable checks the shell again because it may have been disposed between
			// this check and the runnable's execution.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {

					Point pt = Display.getCurrent().getCursorLocation();

					if (_anzeigeInhaltAuswahlDialog != null) {

						Shell shell = _anzeigeInhaltAuswahlDialog.getShell();

						if (shell != null && !shell.isDisposed()) {

							Rectangle rectPopUp = shell.getBounds();

							if (!rectPopUp.contains(pt)
									&& !_anzeigeInhaltAuswahlDialog.getShell()
											.isDisposed()) {
								_anzeigeInhaltAuswahlDialog.getShell()
										.dispose();
								// Clearing the reference makes later runs of this task skip at the
								// null checks.
								_anzeigeInhaltAuswahlDialog = null;
							}

						}
					}

				}

			});

		}

	}
}
