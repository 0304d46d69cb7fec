package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Undo-Stack der Menü- bzw. Symbolleistendaten: nimmt vor jeder Änderung eine Kopie des Zustands auf.
 */
public class UndoStackMenuSymbol {

	private final Deque<MenuSymbolLeisteDaten> _undo = new ArrayDeque<MenuSymbolLeisteDaten>();

	private final Deque<MenuSymbolLeisteDaten> _redo = new ArrayDeque<MenuSymbolLeisteDaten>();

	/**
	 * Copy-on-write, so a listener may deregister during notification without disturbing the loop.
	 */
	private final List<IZuhoererUndoStackMenuSymbol> _zuhoerer = new CopyOnWriteArrayList<IZuhoererUndoStackMenuSymbol>();

	/**
	 * Legt einen Zustand ab; danach ist kein Wiederherstellen mehr möglich.
	 */
	public void push(MenuSymbolLeisteDaten zustand) {
		_undo.push(zustand);
		// A new change discards the redo states, because they follow from an older state.
		_redo.clear();
		melde();
	}

	/**
	 * Nimmt den zuletzt abgelegten Zustand; der aktuelle Zustand wird zum Wiederherstellen gemerkt.
	 *
	 * @return den vorigen Zustand oder <code>null</code>, wenn keiner vorliegt
	 */
	public MenuSymbolLeisteDaten pop(MenuSymbolLeisteDaten aktuell) {
		if(_undo.isEmpty()) {
			return null;
		}
		// The current state goes onto the redo stack first. E.g. with A and B pushed and C
		// current, pop(C) returns B and redo holds C.
		_redo.push(aktuell);
		MenuSymbolLeisteDaten vorher = _undo.pop();
		melde();
		return vorher;
	}

	/**
	 * @return den zuletzt rückgängig gemachten Zustand oder <code>null</code>
	 */
	public MenuSymbolLeisteDaten getRedo() {
		// An empty redo stack gives null, but listeners are notified anyway.
		MenuSymbolLeisteDaten redo = _redo.isEmpty() ? null : _redo.pop();
		melde();
		return redo;
	}

	public void addZuhoererUndoStack(IZuhoererUndoStackMenuSymbol zuhoerer) {
		if(zuhoerer != null) {
			_zuhoerer.add(zuhoerer);
			// A new listener is told the current undo and redo availability at once.
			zuhoerer.rueckgaengigmachenMoeglich(!_undo.isEmpty());
			zuhoerer.wiederholenMoeglich(!_redo.isEmpty());
		}
	}

	public void removeZuhoererUndoStack(IZuhoererUndoStackMenuSymbol zuhoerer) {
		_zuhoerer.remove(zuhoerer);
	}

	private void melde() {
		for(IZuhoererUndoStackMenuSymbol z : _zuhoerer) {
			z.rueckgaengigmachenMoeglich(!_undo.isEmpty());
			z.wiederholenMoeglich(!_redo.isEmpty());
		}
	}
}
