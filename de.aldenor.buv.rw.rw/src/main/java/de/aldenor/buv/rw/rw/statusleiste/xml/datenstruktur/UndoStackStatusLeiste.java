package de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Undo-Stack der Statusleistenstruktur; ein Zustand ist ihr XML-Text.
 */
public class UndoStackStatusLeiste {

	/**
	 * This class has no locking of its own. Here its package-private mutators are called from
	 * synchronized methods of StatusLeisteVerwaltung.
	 */
	private final Deque<String> _undo = new ArrayDeque<String>();

	private final Deque<String> _redo = new ArrayDeque<String>();

	/**
	 * Copy-on-write lets listeners be added or removed while melde() is iterating.
	 */
	private final List<IZuhoererUndoStackStatusLeiste> _zuhoerer = new CopyOnWriteArrayList<IZuhoererUndoStackStatusLeiste>();

	/** legt den Zustand vor einer Änderung ab; Wiederholen ist danach nicht mehr möglich */
	void merke(String zustand) {
		_undo.push(zustand);
		// A new change makes the redo history invalid.
		_redo.clear();
		melde();
	}

	/** @return den vorigen Zustand oder <code>null</code>; der aktuelle wird zum Wiederholen gemerkt */
	String rueckgaengig(String aktuell) {
		if(_undo.isEmpty()) {
			return null;
		}
		// The current state moves to redo before the previous one is returned, so a later redo can
		// restore it.
		_redo.push(aktuell);
		String zustand = _undo.pop();
		melde();
		return zustand;
	}

	/** @return den zuletzt rückgängig gemachten Zustand oder <code>null</code>; der aktuelle wird wieder abgelegt */
	String wiederhole(String aktuell) {
		if(_redo.isEmpty()) {
			return null;
		}
		_undo.push(aktuell);
		String zustand = _redo.pop();
		melde();
		return zustand;
	}

	public void addZuhoererUndoStack(IZuhoererUndoStackStatusLeiste zuhoerer) {
		_zuhoerer.add(zuhoerer);
		// A new listener gets the current state immediately instead of waiting for the next
		// change.
		zuhoerer.rueckgaengigmachenMoeglich(!_undo.isEmpty());
		zuhoerer.wiederholenMoeglich(!_redo.isEmpty());
	}

	public void removeZuhoererUndoStack(IZuhoererUndoStackStatusLeiste zuhoerer) {
		_zuhoerer.remove(zuhoerer);
	}

	private void melde() {
		for(IZuhoererUndoStackStatusLeiste z : _zuhoerer) {
			z.rueckgaengigmachenMoeglich(!_undo.isEmpty());
			z.wiederholenMoeglich(!_redo.isEmpty());
		}
	}
}
