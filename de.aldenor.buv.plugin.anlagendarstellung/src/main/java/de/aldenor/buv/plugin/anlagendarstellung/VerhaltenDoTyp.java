/*
 * EMF @model interface extending ConfiguratedDoTyp that adds eighteen String attributes, each with
 * a getter and a setter. They form three groups by prefix, KontextMenueId, DoppelKlickId and
 * ToolTipId, and every group repeats the same six suffixes: IstZustand, SollZustand,
 * HandSchaltung, Simulation, Trichter and Parameter. The interface itself ties none of the values
 * to each other.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;

/**
 * @model
 */
@SuppressWarnings("unused")
public interface VerhaltenDoTyp extends ConfiguratedDoTyp
{
	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdIstZustand();

	/**
	 * KontextMenueId group; in EMF each setter changes the attribute that its matching getter
	 * returns.
	 */
	public void setKontextMenueIdIstZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdSollZustand();

	public void setKontextMenueIdSollZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdHandSchaltung();

	public void setKontextMenueIdHandSchaltung(String n);

	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdSimulation();

	public void setKontextMenueIdSimulation(String n);

	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdTrichter();

	public void setKontextMenueIdTrichter(String n);

	/**
	 * @model
	 * @return
	 */
	public String getKontextMenueIdParameter();

	public void setKontextMenueIdParameter(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdIstZustand();

	/**
	 * DoppelKlickId group, with the six suffixes in the same order as above.
	 */
	public void setDoppelKlickIdIstZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdSollZustand();

	public void setDoppelKlickIdSollZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdHandSchaltung();

	public void setDoppelKlickIdHandSchaltung(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdSimulation();

	public void setDoppelKlickIdSimulation(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdTrichter();

	public void setDoppelKlickIdTrichter(String n);

	/**
	 * @model
	 * @return
	 */
	public String getDoppelKlickIdParameter();

	public void setDoppelKlickIdParameter(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdIstZustand();

	/**
	 * ToolTipId group, again with the same six suffixes in the same order.
	 */
	public void setToolTipIdIstZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdSollZustand();

	public void setToolTipIdSollZustand(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdHandSchaltung();

	public void setToolTipIdHandSchaltung(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdSimulation();

	public void setToolTipIdSimulation(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdTrichter();

	public void setToolTipIdTrichter(String n);

	/**
	 * @model
	 * @return
	 */
	public String getToolTipIdParameter();

	public void setToolTipIdParameter(String n);

}
