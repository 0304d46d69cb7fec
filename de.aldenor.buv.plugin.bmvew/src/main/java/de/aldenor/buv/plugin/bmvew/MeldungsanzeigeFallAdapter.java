package de.aldenor.buv.plugin.bmvew;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Fall-Adapter (Drop) der Meldungsanzeige: verschiebt die per Drag&Drop gezogene Meldung
 * (aus dem {@link SpeicherTransfer}) an die Position des Ziels in der Liste.
 */
public class MeldungsanzeigeFallAdapter extends ViewerDropAdapter {

	/** Tabelle der Meldungsanzeige. */
	private final TableViewer _tableViewer;

	/** Liste der angezeigten Meldungen. */
	private final List<Meldung> _listeDaten;

	/**
	 * Konstruktor.
	 * 
	 * @param tabelle    Tabelle der Meldungsanzeige
	 * @param listeDaten Liste der Meldungen
	 */
	public MeldungsanzeigeFallAdapter(final TableViewer tabelle, final List<Meldung> listeDaten) {
		super(tabelle);
		_tableViewer = tabelle;
		_listeDaten = listeDaten;
	}

	@Override
	public boolean performDrop(final Object data) {
		SpeicherTransfer speicherTransfer = SpeicherTransfer.getInstanz();
		Meldung meldung = speicherTransfer.getMeldung();
		// A drop is refused when the dragged message is not in this list.
		if (meldung == null || !_listeDaten.contains(meldung)) {
			return false;
		}
		// With no target, or a target not in the list (indexOf gives -1), the message goes to the
		// end. For [A,B,C], dragging A onto C gives 2; after removal [B,C], it is added at
		// min(2,2) → [B,C,A].
		int neuePosition = getCurrentTarget() == null ? _listeDaten.size() - 1 : _listeDaten.indexOf(getCurrentTarget());
		if (neuePosition < 0) {
			neuePosition = _listeDaten.size() - 1;
		}
		speicherTransfer.setNeuePosition(neuePosition);
		// The message is removed before it is added, so the list is one shorter and min keeps the
		// index in range.
		_listeDaten.remove(meldung);
		_listeDaten.add(Math.min(neuePosition, _listeDaten.size()), meldung);
		_tableViewer.refresh();
		// The transfer is cleared so a later drop cannot reuse this message.
		speicherTransfer.zuruecksetzenSpeicher();
		return true;
	}

	@Override
	public boolean validateDrop(final Object target, final int operation, final TransferData transferType) {
		return TextTransfer.getInstance().isSupportedType(transferType);
	}
}
