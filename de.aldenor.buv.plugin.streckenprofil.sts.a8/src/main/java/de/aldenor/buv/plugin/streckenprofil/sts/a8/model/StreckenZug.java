package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.common.util.EList;

public interface StreckenZug extends StreckenZugEintraegeContainer<Strecke>
{
	/**
	 * Declared separately from getName and setName below; nothing here ties the two names
	 * together.
	 */
	String getStreckenzugName();

	void setStreckenzugName(String value);

	EList<Strecke> getStrecken();

	/**
	 * Liefert den Namen des Streckenzugs.
	 * 
	 * @return Name des Streckenzugs
	 */
	@Override
	String getName();

	/**
	 * Setter um den Namen des Streckenzug zu aendern
	 * 
	 * @param name
	 *            Neuer Name des Streckenzug
	 */
	@Override
	void setName(String name);

}
