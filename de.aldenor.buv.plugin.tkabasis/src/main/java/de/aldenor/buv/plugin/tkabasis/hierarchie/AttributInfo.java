package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Basis der Attribut-Informationen: Name, Pflichtfeld, Feld und Bearbeitbarkeit.
 */
public abstract class AttributInfo implements IAttributInfo {

	/**
	 * Bearbeitbarkeit eines Attributs im Editor.
	 */
	public enum Edit {
		/** frei bearbeitbar */
		FREI,
		/** nicht bearbeitbar, der Wert wird von den Bildungsregeln festgelegt */
		FIX
	}

	/** Name des Attributs */
	private final String name;

	/** Pflichtfeld */
	private final boolean pflichtFeld;

	/** Feld */
	private final boolean array;

	/** Bearbeitbarkeit */
	private final Edit edit;

	/**
	 * @param name Name des Attributs
	 * @param pflichtFeld true für ein Pflichtfeld
	 * @param array true für ein Feld
	 * @param edit Bearbeitbarkeit
	 */
	protected AttributInfo(final String name, final boolean pflichtFeld, final boolean array, final Edit edit) {
		this.name = name;
		this.pflichtFeld = pflichtFeld;
		this.array = array;
		this.edit = edit;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isPflichtFeld() {
		return pflichtFeld;
	}

	@Override
	public boolean isArray() {
		return array;
	}

	@Override
	public Edit getEdit() {
		// FIX means the formation rules set the value, so the editor must not let it be changed.
		return edit;
	}

	@Override
	public String toString() {
		// Returns the name as given, so a null name prints as "null".
		return name;
	}
}
