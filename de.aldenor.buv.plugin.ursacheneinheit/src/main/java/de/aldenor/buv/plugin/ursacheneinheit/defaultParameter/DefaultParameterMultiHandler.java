/*
 * Works like the single-group handler, but for a list of attribute groups. Pressing the button
 * looks up default data for every pid from the supplier against one root object, then passes the
 * whole array to setData after confirmation. Groups without default data stay null in the array.
 * The confirmation appears as long as at least one group was found.
 */
package de.aldenor.buv.plugin.ursacheneinheit.defaultParameter;

import de.aldenor.buv.plugin.ursacheneinheit.Activator;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.sys.funclib.dataSerializer.NoSuchVersionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DefaultParameterMultiHandler {

	Button _button;

	IDefaultParameterMultiVersorgung _versorgung;

	public DefaultParameterMultiHandler(Composite parent,
			IDefaultParameterMultiVersorgung versorgung) {
		// Same restriction as the single handler: any other Versorgungsart throws and no button is
		// created.
		switch (versorgung.getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
		case EinReiterFuerAlleUrsachenEinheiten:
			_versorgung = versorgung;
			_button = new Button(parent, SWT.NONE);
			_button.setText("Defaultparam.");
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

	private void buttonPressed() {
		System.out
				.println("_versorgung.getVersorgungsArt():"
						+ _versorgung.getVersorgungsArt());
		System.out.println("_versorgung.getRootObjektPid():"
				+ _versorgung.getRootObjektPid());
		System.out.println("_versorgung.getParameterAtgPids():"
				+ _versorgung.getParameterAtgPids());

		// daten[i] always belongs to atgPids[i], and setData receives the array in this order, so
		// the supplier must match results to pids by index.
		final String[] atgPids = _versorgung.getParameterAtgPids();
		final Data[] daten = new Data[atgPids.length];
		Arrays.fill(daten, null);

		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		final List<String> nichtGefundeneAtgs = new ArrayList<String>();
		// The try encloses the whole loop, so one failing group ends the method and nothing is
		// applied, not even groups already read.
		try {
			for (int i = 0; i < daten.length; ++i) {
				daten[i] = DefaultParameterTools.getData(_versorgung
						.getRootObjektPid(), atgPids[i]);
				// Missing pids are collected only to be counted; the user is not told which ones
				// they were.
				if (daten[i] == null) {
					nichtGefundeneAtgs.add(atgPids[i]);
				}
			}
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
		// Example: three pids with one missing gives 1 < 3, so the user is asked and setData gets
		// one null slot; with all three missing, 3 < 3 fails and only the warning appears. An
		// empty pid array gives 0 < 0, which also leads to the warning.
		if (nichtGefundeneAtgs.size() < atgPids.length) {
			final MessageBox msgBox = new MessageBox(shell, SWT.OK
					| SWT.CANCEL | SWT.ICON_QUESTION);
			msgBox.setText("Defaultparameter setzen");
			if (_versorgung.getVersorgungsArt() == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
				msgBox
						.setMessage("Sollen die Parameterwerte der ausgewählten "
								+ " Objekte (nicht: Zuordnungen von MQ/UFD)"
								+ " auf die Werte der entsprechenden Defaultparameter gesetzt werden?");
			} else {
				msgBox
						.setMessage("Sollen die Parameterwerte des aktuellen Objekts (nicht: Zuordnungen von MQ/UFD)"
								+ " auf die Werte der entsprechenden Defaultparameter gesetzt werden?");
			}
			// Only OK applies, and the array is passed with any null slots left in place.
			if (msgBox.open() == SWT.OK) {
				_versorgung.setData(daten);
			}
		} else {
			final MessageBox msgBox = new MessageBox(shell, SWT.ICON_WARNING);
			msgBox.setText("Defaultparameter nicht gefunden");
			msgBox
					.setMessage("Kein Defaultparameter gefunden für "
							+ _versorgung.getRootObjektPid());
			msgBox.open();
		}
		// Runs in both branches and prints one line per slot, including null ones.
		System.out.println("Deserialisierte Daten:");
		for (final Data data : daten) {
			System.out.println(data);
		}
	}

	private class SelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			buttonPressed();
		}

	}

}
