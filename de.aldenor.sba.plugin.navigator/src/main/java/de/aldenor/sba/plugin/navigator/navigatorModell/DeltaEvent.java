package de.aldenor.sba.plugin.navigator.navigatorModell;

/**
 * Ereignis einer Änderung im Baum des Navigators: das hinzugefügte, entfernte oder geänderte Element.
 */
public class DeltaEvent {

	/**
	 * das betroffene Element
	 */
	private final INavigatorElement m_element;

	/**
	 * @param p_element
	 *            das betroffene Element
	 */
	public DeltaEvent(INavigatorElement p_element) {
		// Stored as given without a check; receivers call getElement() and its getParent()
		// directly.
		m_element = p_element;
	}

	/**
	 * @return das betroffene Element
	 */
	public INavigatorElement getElement() {
		return m_element;
	}
}
