package de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * Liste der abgelegten {@link Named}-Hüllen eines Modelltyps (Wurzel der JSON-Ablage).
 */
public class NamedObjectList {

	/**
	 * Starts empty. setContents keeps the given list itself, without copying it.
	 */
	private List<Named> contents = new ArrayList<>();

	public List<Named> getContents() {
		return contents;
	}

	public void setContents(final List<Named> contents) {
		this.contents = contents;
	}
}
