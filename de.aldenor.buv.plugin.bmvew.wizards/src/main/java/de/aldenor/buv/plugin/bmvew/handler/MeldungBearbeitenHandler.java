/*
 * Edits the Meldungen in the current selection and sends the result as their parameter. For each
 * Meldung that has data, a clone of its PdMeldung data goes into a modal dialog with status,
 * importance and supplementary text. The dialog writes its widgets into that clone only when OK is
 * pressed, and only then does sende send it. Meldungen are handled one after another, one dialog
 * each. Meldungen without data get a notice instead.
 */
package de.aldenor.buv.plugin.bmvew.handler;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Bearbeiten der selektierten Meldungen: Status, Dringlichkeit und Ergänzungstext werden in einem
 * Dialog geändert und als Parameter der Meldung gesendet.
 */
public class MeldungBearbeitenHandler extends AbstractHandler {

	private static final Debug LOGGER = Debug.getLogger();

	public Object execute(final ExecutionEvent event) throws ExecutionException {
		final ISelection selection = HandlerUtil.getCurrentSelection(event);
		// Selections that are not structured are ignored. execute returns null in every case.
		if (selection instanceof IStructuredSelection) {
			oeffneEditoren(((IStructuredSelection) selection).toList());
		}
		return null;
	}

	/**
	 * Öffnet für jede Meldung der Liste den Dialog zum Bearbeiten.
	 * 
	 * @param elemente selektierte Elemente; andere als Meldungen werden übergangen
	 */
	public void oeffneEditoren(final List<?> elemente) {
		for (final Object o : elemente) {
			if (o instanceof Meldung) {
				final Meldung meldung = (Meldung) o;
				final PdMeldung.Daten daten = meldung.getPdMeldung().getDatum();
				// A missing or empty record shows a notice and moves on to the next element.
				if (daten == null || !daten.dContainsDaten()) {
					MessageDialog.openInformation(shell(), "Meldung bearbeiten",
							"Für die Meldung '" + meldung.getName() + "' liegen keine Daten vor.");
					continue;
				}
				// Edits go into the clone, so cancelling leaves the object returned by getDatum
				// untouched.
				final PdMeldung.Daten neu = (PdMeldung.Daten) daten.clone();
				if (new BearbeitenDialog(shell(), meldung.getName(), neu).open() == Dialog.OK) {
					sende(meldung, neu);
				}
			}
		}
	}

	/**
	 * Sendet die geänderten Daten als Parameter der Meldung.
	 * 
	 * @param meldung die Meldung
	 * @param daten   die neuen Daten
	 * @return wurden die Daten gesendet?
	 */
	public boolean sende(final Meldung meldung, final PdMeldung.Daten daten) {
		try {
			// The sender is registered before each send. An exception from either step is logged,
			// shown in an error dialog, and turned into false.
			meldung.getPdMeldung().anmeldenSender();
			meldung.getPdMeldung().sendeDatum(daten);
			return true;
		} catch (final Exception e) {
			LOGGER.error("Die Meldung " + meldung.getPid() + " konnte nicht geändert werden", e);
			MessageDialog.openError(shell(), "FEHLER", e.getLocalizedMessage());
			return false;
		}
	}

	private static Shell shell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	/** Dialog mit Status, Dringlichkeit und Ergänzungstext einer Meldung. */
	private static class BearbeitenDialog extends Dialog {

		private final String name;

		private final PdMeldung.Daten daten;

		private Combo status;

		private Spinner wichtigkeit;

		private Text ergaenzungstext;

		BearbeitenDialog(final Shell shell, final String name, final PdMeldung.Daten daten) {
			super(shell);
			this.name = name;
			this.daten = daten;
		}

		@Override
		protected void configureShell(final Shell shell) {
			super.configureShell(shell);
			shell.setText("Meldung bearbeiten: " + name);
		}

		@Override
		protected Control createDialogArea(final Composite parent) {
			final Composite c = (Composite) super.createDialogArea(parent);
			c.setLayout(new GridLayout(2, false));
			new Label(c, SWT.NONE).setText("Status:");
			status = new Combo(c, SWT.READ_ONLY);
			for (final AttStatus s : AttStatus.getZustaende()) {
				status.add(s.toString());
			}
			// If the current status is not in getZustaende, indexOf gives -1 and nothing is
			// selected. okPressed then keeps the old status.
			status.select(AttStatus.getZustaende().indexOf(daten.getStatus()));
			new Label(c, SWT.NONE).setText("Dringlichkeit:");
			wichtigkeit = new Spinner(c, SWT.BORDER);
			// The spinner runs from 0 to 10 in steps of 1, and a null importance shows as 0.
			wichtigkeit.setValues(daten.getWichtigkeit() == null ? 0 : daten.getWichtigkeit().intValue(), 0, 10, 0, 1, 1);
			new Label(c, SWT.NONE).setText("Ergänzungstext:");
			ergaenzungstext = new Text(c, SWT.BORDER);
			ergaenzungstext.setLayoutData(new GridData(300, SWT.DEFAULT));
			// A null text is shown as empty and, on OK, written back as "".
			ergaenzungstext.setText(daten.getErgaenzungstext() == null ? "" : daten.getErgaenzungstext());
			return c;
		}

		@Override
		protected void okPressed() {
			if (status.getSelectionIndex() >= 0) {
				daten.setStatus(AttStatus.getZustaende().get(status.getSelectionIndex()));
			}
			// The importance is always written, so a value that was null becomes 0 even if left
			// untouched.
			daten.setWichtigkeit((long) wichtigkeit.getSelection());
			daten.setErgaenzungstext(ergaenzungstext.getText());
			// The widgets are read before super.okPressed, because that call sets the OK return
			// code and closes the dialog.
			super.okPressed();
		}
	}
}
