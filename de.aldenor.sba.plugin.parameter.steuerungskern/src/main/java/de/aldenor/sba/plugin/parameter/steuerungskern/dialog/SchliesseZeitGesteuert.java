/*
 * Periodically checks whether the mouse has left the dialog's shell and disposes the shell when it
 * has. The timer thread does no UI work itself: it queues a runnable with asyncExec, because SWT
 * allows the cursor position and widget bounds to be read only on the UI thread.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import java.util.TimerTask;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Schliesst den Auswahldialog, sobald sich der Mauszeiger ausserhalb seiner Shell befindet.
 */
public class SchliesseZeitGesteuert extends TimerTask {

	AnzeigeInhaltAuswahlDialog _anzeigeInhaltAuswahlDialog;
	Point                     _point;
	
	public SchliesseZeitGesteuert(AnzeigeInhaltAuswahlDialog dialog, Point p){
		_anzeigeInhaltAuswahlDialog = dialog;
		_point = p;
	}
	
	
	@Override
	public void run() {
		if ( !_anzeigeInhaltAuswahlDialog.getShell().isDisposed() ){
			// asyncExec returns at once, so several checks can be queued before one of them runs;
			// each checks for null and disposal again.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					Point pt = Display.getCurrent().getCursorLocation ();
					if ( _anzeigeInhaltAuswahlDialog != null ){
						Rectangle bounds = _anzeigeInhaltAuswahlDialog.getShell().getBounds ();
						// Bounds are in display coordinates, like getCursorLocation, so the two
						// can be compared directly.
						if ( !bounds.contains(pt) ) { 
							if ( !_anzeigeInhaltAuswahlDialog.getShell().isDisposed() ){
								_anzeigeInhaltAuswahlDialog.getShell().dispose ();
								// Setting the field to null makes checks already queued skip the
								// dialog instead of touching a disposed shell.
								_anzeigeInhaltAuswahlDialog = null;
							}
						} 
					}
				}
			});
		}
	}

}
