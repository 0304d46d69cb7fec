package de.aldenor.buv.plugin.tkabasis.aktionen;

import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;

import org.eclipse.jface.action.Action;

/**
 * Eine Aktion, der vor dem Ausführen ein Navigatorelement (etwa das Ziel eines Drop) übergeben
 * werden kann.
 */
public class MyAction extends Action {

	/** das übergebene Navigatorelement */
	private INavigatorElement data;

	public INavigatorElement getData() {
		return data;
	}

	/**
	 * Never cleared here; the element stays set until the next call replaces it.
	 */
	public void setData(final INavigatorElement data) {
		this.data = data;
	}
}
