package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Aktion der Sicht der verwalteten Meldungen: zeigt die empfangenen Versandstatus der versendeten
 * Meldungen an und vergisst sie danach.
 */
public class VersandStatusAktion extends Action {

	private final VerwalteteMeldungen view;

	/**
	 * Konstruktor.
	 * 
	 * @param view die Sicht
	 */
	public VersandStatusAktion(final VerwalteteMeldungen view) {
		super("Versandstatus");
		setToolTipText("Zeigt den Status der versendeten Meldungen");
		this.view = view;
	}

	/**
	 * @return der Text mit einer Zeile je Versandstatus
	 */
	public String getText(final boolean mitZeit) {
		final StringBuilder sb = new StringBuilder();
		for (final OdVersandStatus.Daten status : view.getVersandStatus()) {
			if (mitZeit) {
				// The timestamp is included only when mitZeit is set, as it is for the dialog.
				sb.append(status.dGetZeitstempel()).append(": ");
			}
			// Each status gives one line ending in '\n'. No statuses give an empty text.
			sb.append("Meldung ").append(status.getData().getItem("MeldungsID").getItem("LaufendeNummer").asTextValue().getText())
					.append(", Status ").append(status.getData().getItem("Status").asTextValue().getText()).append('\n');
		}
		return sb.toString();
	}

	@Override
	public void run() {
		MessageDialog.openInformation(view.getSite().getShell(), "Versandstatus", getText(true));
		// openInformation blocks until the dialog closes, so clearing happens only after the list
		// was shown.
		view.clearVersandStatus();
	}
}
