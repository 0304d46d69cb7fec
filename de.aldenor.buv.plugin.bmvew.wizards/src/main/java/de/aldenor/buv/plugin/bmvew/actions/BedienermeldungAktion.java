package de.aldenor.buv.plugin.bmvew.actions;

import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.buv.plugin.bmvew.views.VerwalteteMeldungen;
import de.aldenor.sys.funclib.operatingMessage.MessageGrade;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;
import de.aldenor.sys.funclib.operatingMessage.MessageState;
import de.aldenor.sys.funclib.operatingMessage.MessageType;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;

/**
 * Aktion der Sicht der verwalteten Meldungen: der Bediener gibt eine Meldung ein, die als
 * Betriebsmeldung (Fachdomäne) an die Betriebsmeldungsverwaltung geht.
 */
public class BedienermeldungAktion extends Action {

	private final VerwalteteMeldungen view;

	/**
	 * Konstruktor.
	 * 
	 * @param view die Sicht
	 */
	public BedienermeldungAktion(final VerwalteteMeldungen view) {
		super("Bedienermeldung...");
		setToolTipText("Erzeugt eine Bedienermeldung");
		this.view = view;
	}

	@Override
	public void run() {
		// While the validator returns a message for blank text, InputDialog keeps OK disabled, so
		// whitespace-only text is never sent.
		final InputDialog dialog = new InputDialog(view.getSite().getShell(), "Bedienermeldung", "Text der Meldung:",
				"", text -> text.trim().isEmpty() ? "Es muss ein Text angegeben werden" : null);
		if (dialog.open() == Window.OK) {
			// The text is trimmed again because the dialog returns it as typed.
			sende(dialog.getValue().trim());
		}
	}

	/**
	 * Sendet den Text als Betriebsmeldung.
	 * 
	 * @param text der Text
	 * @return wurde die Meldung gesendet?
	 */
	public boolean sende(final String text) {
		final MessageSender sender = MessageSender.getInstance();
		// The sender is initialised on every send, using the connection the framework holds at
		// that moment.
		sender.init(RahmenwerkService.getService().getRahmenWerk().getDavVerbindung(), "Rahmenwerk", "Bedienermeldung");
		// The result of sendMessage is passed on unchanged as the return value.
		return sender.sendMessage("Bedienermeldung", MessageType.APPLICATION_DOMAIN, "", MessageGrade.INFORMATION,
				null, MessageState.NEW_MESSAGE, null, text);
	}
}
