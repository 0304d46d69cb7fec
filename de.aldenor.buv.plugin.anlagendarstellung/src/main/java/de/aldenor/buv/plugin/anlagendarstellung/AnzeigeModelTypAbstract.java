package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.common.util.EList;

/**
 * Common attribute set of the display model types such as AnzeigeModelTypA, which declare no
 * members of their own. Any attribute a display type needs therefore has to be declared here.
 */
public interface AnzeigeModelTypAbstract
		extends
		DoModelMitVerbLinie
{
	/**
	 * Returns the value of the '<em><b>Bezeichnung</b></em>' attribute. <!-- begin-user-doc
	 * -->
	 * <p>
	 * If the meaning of the '<em>Bezeichnung</em>' attribute isn't clear, there really should
	 * be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Bezeichnung</em>' attribute.
	 */
	public String getBezeichnung();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getBezeichnung
	 * <em>Bezeichnung</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Bezeichnung</em>' attribute.
	 */
	public void setBezeichnung(final String value);

	/**
	 * Returns the value of the '<em><b>Kontext</b></em>' attribute. <!-- begin-user-doc
	 * -->
	 * <p>
	 * If the meaning of the '<em>Kontext</em>' attribute isn't clear, there really should
	 * be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Kontext</em>' attribute.
	 */
	public int getKontext();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getKontext
	 * <em>Kontext</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Kontext</em>' attribute.
	 */
	public void setKontext(final int value);

	/**
	 * Returns the value of the '<em><b>Inhalte1</b></em>' containment reference
	 * list. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Inhalte1</em>' containment reference list isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Inhalte1</em>' containment reference list.
	 */
	public EList<?> getInhalte1();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getInhalte1
	 * <em>Inhalte1</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Inhalte1</em>' containment reference
	 *            list.
	 */
	public void setInhalte1(final EList<?> value);

	/**
	 * Returns the value of the '<em><b>Inhalte2</b></em>' containment reference
	 * list. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Inhalte2</em>' containment reference list isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Inhalte2</em>' containment reference list.
	 */
	public EList<?> getInhalte2();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getInhalte2
	 * <em>Inhalte2</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Inhalte2</em>' containment reference
	 *            list.
	 */
	public void setInhalte2(final EList<?> value);

	/**
	 * Returns the value of the '<em>Data Update</em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Data Update</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Data Update</em>' attribute.
	 */
	public Object getDataUpdate();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getDataUpdate
	 * <em>Data Update</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Data Update</em>' attribute.
	 */
	public void setDataUpdate(final Object value);

	/**
	 * Returns the value of the '<em>Darstellung Update</em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Darstellung Update</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Darstellung Update</em>' attribute.
	 */
	public Object getDarstellungUpdate();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getDarstellungUpdate
	 * <em>Darstellung Update</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Darstellung Update</em>' attribute.
	 */
	public void setDarstellungUpdate(final Object value);

	/**
	 * Returns the value of the '<em><b>Fahrtrichtung</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fahrtrichtung</em>' attribute isn't clear, there really should be more of a description
	 * here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Fahrtrichtung</em>' attribute.
	 */
	public int getFahrtrichtung();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getFahrtrichtung <em>Fahrtrichtung</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Fahrtrichtung</em>' attribute.
	 */
	public void setFahrtrichtung(final int value);

	/**
	 * Returns the value of the '<em><b>Prioritaet</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Prioritaet</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Prioritaet</em>' attribute.
	 */
	public String getPrioritaet();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getPrioritaet
	 * <em>Prioritaet</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Prioritaet</em>' attribute.
	 */
	public void setPrioritaet(final String value);

	/**
	 * Returns the value of the '<em><b>Blinken</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Blinken</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Blinken</em>' attribute.
	 */
	public int getBlinken();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getBlinken
	 * <em>Blinken</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Blinken</em>' attribute.
	 */
	public void setBlinken(final int value);

	/**
	 * Returns the value of the '<em><b>Blinktakt</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Blinktakt</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Blinktakt</em>' attribute.
	 */
	public String getBlinktakt();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getBlinktakt
	 * <em>Blinktakt</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Blinktakt</em>' attribute.
	 */
	public void setBlinktakt(final String value);

	/**
	 * Returns the value of the '<em><b>Notwendig</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Notwendig</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Notwendig</em>' attribute.
	 */
	public int getNotwendig();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getNotwendig
	 * <em>Notwendig</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Notwendig</em>' attribute.
	 */
	public void setNotwendig(final int value);

	/**
	 * Returns the value of the '<em><b>Absolut Notwendig</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Absolut Notwendig</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Absolut Notwendig</em>' attribute.
	 */
	public int getAbsolutNotwendig();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getAbsolutNotwendig
	 * <em>Absolut Notwendig</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Absolut Notwendig</em>' attribute.
	 */
	public void setAbsolutNotwendig(final int value);

	/**
	 * Returns the value of the '<em><b>Verschiebung Vorgaenger</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Verschiebung Vorgaenger</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Verschiebung Vorgaenger</em>' attribute.
	 */
	public int getVerschiebungVorgaenger();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getVerschiebungVorgaenger
	 * <em>Verschiebung Vorgaenger</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Verschiebung Vorgaenger</em>' attribute.
	 */
	public void setVerschiebungVorgaenger(final int value);

	/**
	 * Returns the value of the '<em><b>Verschiebung Nachfolger</b></em>' attribute.
	 * <p>
	 * If the meaning of the '<em>Verschiebung Nachfolger</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * 
	 * @return the value of the '<em>Verschiebung Nachfolger</em>' attribute.
	 */
	public int getVerschiebungNachfolger();

	/**
	 * Sets the value of the '
	 * {@link de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract#getVerschiebungNachfolger
	 * <em>Verschiebung Nachfolger</em>}' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Verschiebung Nachfolger</em>' attribute.
	 */
	public void setVerschiebungNachfolger(final int value);

}
