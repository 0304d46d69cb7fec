package de.aldenor.buv.plugin.doeditor.editpolicies;

/**
 * Die Richtungen, in die eine Form in der Reihenfolge der Formen ihres Typs (Zeichenreihenfolge) verschoben wird.
 */
public enum ArrangementDirection {
	TO_TOP("de.aldenor.buv.plugin.doeditor.move_to_top", "Ganz nach vorn"),

	UP("de.aldenor.buv.plugin.doeditor.move_up", "Eine Ebene nach vorn"),

	DOWN("de.aldenor.buv.plugin.doeditor.move_down", "Eine Ebene nach hinten"),

	TO_BOTTOM("de.aldenor.buv.plugin.doeditor.move_to_bottom", "Ganz nach hinten");

	private final String actionId;
	private final String label;

	ArrangementDirection(final String actionId, final String label) {
		this.actionId = actionId;
		this.label = label;
	}

	/** @return die Id der Aktion */
	public String getActionId() {
		return actionId;
	}

	/** @return die Beschriftung der Aktion */
	public String getLabel() {
		return label;
	}

	/**
	 * @param index die Stelle der Form
	 * @param anzahl die Anzahl der Formen
	 * @return die neue Stelle
	 */
	public int ziel(final int index, final int anzahl) {
		// Higher indices are drawn later, so they lie further in front. With 4 forms and index 2:
		// UP gives 3, UP from 3 stays 3, DOWN gives 1, TO_TOP gives 3, TO_BOTTOM gives 0.
		switch (this) {
		case TO_TOP:
			return anzahl - 1;
		case UP:
			return Math.min(index + 1, anzahl - 1);
		case DOWN:
			return Math.max(index - 1, 0);
		// This branch covers TO_BOTTOM.
		default:
			return 0;
		}
	}
}
