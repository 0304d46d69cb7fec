package de.aldenor.buv.plugin.konfigeditor.editors.aktionen;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.ObjektAuswahlDialog;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Collection;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Legt im Konfigurationsbereich ein Objekt an: erfragt, wo nötig, den Typ, dann PID und Name.
 */
public abstract class ObjektErzeugenAktion extends Action {

	private final KonfigurationsBereichsHandler kbHandler;

	/**
	 * @param text
	 *            die Beschriftung
	 * @param kbHandler
	 *            der Handler des Bereichs
	 */
	protected ObjektErzeugenAktion(final String text, final KonfigurationsBereichsHandler kbHandler) {
		super(text);
		this.kbHandler = kbHandler;
	}

	/**
	 * Asks the handler on every call, so the action follows the area's current editability.
	 */
	@Override
	public boolean isEnabled() {
		return kbHandler.istEditierbar();
	}

	/**
	 * @return die wählbaren Typen oder <code>null</code>, wenn der Typ feststeht
	 */
	protected Collection<? extends SystemObjectType> getTypen() {
		return null;
	}

	/**
	 * @return der Typ des neuen Objekts, wenn er feststeht
	 */
	protected SystemObjectType getTyp() {
		return null;
	}

	/**
	 * Legt das Objekt an.
	 * 
	 * @param typ
	 *            sein Typ
	 * @param pid
	 *            seine PID
	 * @param name
	 *            sein Name
	 */
	protected abstract void erzeuge(SystemObjectType typ, String pid, String name);

	protected KonfigurationsBereichsHandler getKbHandler() {
		return kbHandler;
	}

	@Override
	public void run() {
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		SystemObjectType typ = getTyp();
		// getTypen takes precedence over getTyp: a non-null collection replaces the fixed type
		// with the dialog choice.
		if (getTypen() != null) {
			final ObjektAuswahlDialog dialog = new ObjektAuswahlDialog(shell, getTypen(), false, getText(), "Wählen Sie den Typ des neuen Objekts aus!");
			// Cancelling any of the three dialogs ends the action without creating anything.
			if (dialog.open() != Window.OK) {
				return;
			}
			typ = (SystemObjectType) dialog.getObjektAuswahl();
		}
		final InputDialog pidDialog = new InputDialog(shell, getText(), "PID des neuen Objekts:", "", null);
		if (pidDialog.open() != Window.OK) {
			return;
		}
		final InputDialog nameDialog = new InputDialog(shell, getText(), "Name des neuen Objekts:", "", null);
		if (nameDialog.open() != Window.OK) {
			return;
		}
		// PID and name are trimmed. The dialogs have no validator, so empty input still reaches
		// erzeuge.
		erzeuge(typ, pidDialog.getValue().trim(), nameDialog.getValue().trim());
	}
}
