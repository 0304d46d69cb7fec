/*
 * Adds a "Defaultparam." button to a parent composite. Pressing it loads the default parameter
 * data for one attribute group of the supplier's root object through
 * DefaultParameterTools.getData, and hands that data to the supplier's setData after the user
 * confirms. The IDefaultParameterVersorgung provides the Versorgungsart, the object pid and the
 * attribute group pid. Read errors are logged to the plugin log and shown in an error dialog,
 * while a missing data set only produces a warning.
 */
package de.aldenor.buv.plugin.ursacheneinheit.defaultParameter;

import de.aldenor.buv.plugin.ursacheneinheit.Activator;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.sys.funclib.dataSerializer.NoSuchVersionException;

import java.io.IOException;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DefaultParameterHandler {

	/**
	 * Set only in the constructor; its selection listener is what triggers buttonPressed.
	 */
	Button _button;

	IDefaultParameterVersorgung _versorgung;

	public DefaultParameterHandler(Composite parent,
			IDefaultParameterVersorgung versorgung) {
		// Only these two Versorgungsart values are accepted; any other throws before the button
		// exists, so a constructed handler always has both fields set.
		switch (versorgung.getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
		case EinReiterFuerAlleUrsachenEinheiten:
			_versorgung = versorgung;
			_button = new Button(parent, SWT.NONE);
			_button.setText("Defaultparam.");
			// EinReiterFuerAlleUrsachenEinheiten gets texts about the selected objects, the other
			// case about the current object; the confirmation dialog below follows the same split.
			if (versorgung.getVersorgungsArt() == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
				_button.setToolTipText("Setzen aller Parameterwerte der ausgewählten Objekte (nicht: Zuordnungen von MQ/UFD) auf die Werte der entsprechenden Defaultparameter");
			} else {
				_button.setToolTipText("Setzen aller Parameterwerte des aktuellen Objekts (nicht: Zuordnungen von MQ/UFD) auf die Werte der entsprechenden Defaultparameter");
			}
			_button.addSelectionListener(new SelectionListener());
			break;
		default:
			throw new IllegalStateException(
					"Nicht unterstützte Versorgungsart");
		}
	}

	/**
	 * Called from the SWT selection event on the UI thread; all dialogs use the active workbench
	 * window's shell as parent.
	 */
	private void buttonPressed() {
		System.out
				.println("_versorgung.getVersorgungsArt():"
						+ _versorgung.getVersorgungsArt());
		System.out.println("_versorgung.getRootObjektPid():"
				+ _versorgung.getRootObjektPid());
		System.out.println("_versorgung.getParameterAtgPid():"
				+ _versorgung.getParameterAtgPid());

		final Shell shell = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		Data data = null;
		// Both checked exceptions end the method after logging and an error dialog, so setData is
		// not reached on a read failure.
		try {
			data = DefaultParameterTools.getData(_versorgung
					.getRootObjektPid(), _versorgung
					.getParameterAtgPid());
		} catch (final NoSuchVersionException e) {
			final String msg = "Versions-Fehler beim Deserialisieren von Defaultparametern für "
					+ _versorgung.getRootObjektPid();
			Activator.getDefault().getLog().log(
					new Status(Status.ERROR,
							"de.aldenor.buv.plugin.ursacheneinheit", msg, e));
			final MessageBox msgBox = new MessageBox(shell, SWT.ICON_ERROR);
			msgBox.setText("Fehler");
			msgBox.setMessage(msg + ":\n" + e.getMessage());
			msgBox.open();
			return;
		} catch (final IOException e) {
			final String msg = "I/O-Fehler beim Lesen von Defaultparametern für "
					+ _versorgung.getRootObjektPid();
			Activator.getDefault().getLog().log(
					new Status(Status.ERROR,
							"de.aldenor.buv.plugin.ursacheneinheit", msg, e));
			final MessageBox msgBox = new MessageBox(shell, SWT.ICON_ERROR);
			msgBox.setText("Fehler");
			msgBox.setMessage(msg + ":\n" + e.getMessage());
			msgBox.open();
			return;
		}
		// getData yields null, for example, when there is no connection or no matching default
		// entry; only non-null data is offered for confirmation.
		if (data != null) {
			final MessageBox msgBox = new MessageBox(shell, SWT.OK
					| SWT.CANCEL | SWT.ICON_QUESTION);
			msgBox.setText("Defaultparameter setzen");
			if (_versorgung.getVersorgungsArt() == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
				msgBox
						.setMessage("Sollen die Parameterwerte der ausgewählten Objekte (nicht: Zuordnungen von MQ/UFD)"
								+ " auf die Werte der entsprechenden Defaultparameter gesetzt werden?");
			} else {
				msgBox
						.setMessage("Sollen die Parameterwerte des aktuellen Objekts (nicht: Zuordnungen von MQ/UFD)"
								+ " auf die Werte der entsprechenden Defaultparameter gesetzt werden?");
			}
			// Only OK applies the values; any other answer leaves the supplier untouched.
			if (msgBox.open() == SWT.OK) {
				_versorgung.setData(data);
			}
		} else {
			final MessageBox msgBox = new MessageBox(shell, SWT.ICON_WARNING);
			msgBox.setText("Defaultparameter nicht gefunden");
			msgBox
					.setMessage("Defaultparameter nicht gefunden für "
							+ _versorgung.getRootObjektPid());
			msgBox.open();
		}
		// Reached after both the confirmation and the warning branch, so it prints null when
		// nothing was found.
		System.out.println("Deserialisierte Daten:\n" + data);
	}

	private class SelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			buttonPressed();
		}

	}

}
