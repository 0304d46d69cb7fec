package de.aldenor.buv.plugin.anlagendarstellung.model;

/**
 * Modell einer Verbindungslinie zwischen zwei Elementen: die Ids der Anker an Quelle und Ziel.
 */
public interface LinkElement {

	/**
	 * The offsets are plain strings, and this interface enforces no format.
	 */
	String getSourceAnchorOffset();

	void setSourceAnchorOffset(String sourceAnchorOffset);

	String getTargetAnchorOffset();

	void setTargetAnchorOffset(String targetAnchorOffset);
}
