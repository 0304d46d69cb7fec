/*
 * Navigator tree node that shows a folder icon and derives an active/inactive and automatic/manual
 * status from received data records. The constructor fills the inherited fields and attaches the
 * node to its parent. setStatus sets the image path and signals the change through upd, and update
 * turns matching records into a status for setStatus.
 */
package de.aldenor.sba.plugin.navigator.navigatorModell;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.LinkedList;

public class NavigatorElementUmfeldDaten extends NavigatorElement
{

	private String m_imagePath;

	public NavigatorElementUmfeldDaten(Object p_parent, String p_name, NavigatorElement.KATEGORIE p_kategorie, LinkedList<SystemObject> p_listeObjekte)
	{
		m_parent = p_parent;
		m_name = p_name;
		m_ausgeklappt = false;
		m_childrenList = new ArrayList<Object>();
		if (p_listeObjekte == null)
		{
			m_listeObjekte = new LinkedList<SystemObject>();
		}
		else
		{
			m_listeObjekte = p_listeObjekte;
		}

		// The parent must implement INavigatorElement, or the cast throws; the node becomes a
		// child before its first status is set.
		if (p_parent != null)
		{
			((INavigatorElement) p_parent).addChild(this);
		}
		if (p_kategorie != null)
		{
			m_kategorie = p_kategorie;
		}
		if (p_name != null)
		{
			setStatus(STATUS.unbekannt);
		}

	}

	/**
	 * Setzt einen bestimmten Status des Navigator Elements
	 * @param p_status Status, welcher gesetzt werden soll
	 * @return true, wenn erfoglreich gesetzt
	 */
	@Override
	public boolean setStatus(final STATUS p_status)
	{
		// The image does not depend on p_status: every call sets the same folder icon and then
		// calls upd, and the status value is not stored here.
		String imagefile = null;

		imagefile = "icons/items/Ordner.png";

		if (imagefile != null && !imagefile.equals(""))
		{
			setImagePath(imagefile);
		}
		upd(this);

		return true;
	}

	@Override
	public void update(ResultData[] results)
	{
		for (ResultData resultData : results)
		{
			if (resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaEinzelsituationVorstufe"))
			{
				if (resultData.hasData())
				{
					// Only the exact text "Ja" counts as active and only "automatik" as automatic;
					// e.g. Status "Ja" with StatusBerücksichtigung "manuell" gives aktiv_manuell.
					boolean statusAktiv = resultData.getData().getScaledValue("Status").getValueText().equals("Ja");
					boolean statusAutomatik = resultData.getData().getScaledValue("StatusBerücksichtigung").getValueText().equals("automatik");

					if (statusAktiv && statusAutomatik)
					{
						setStatus(STATUS.aktiv_automatik);
					}
					else if (!statusAktiv && statusAutomatik)
					{
						setStatus(STATUS.inaktiv_automatik);
					}
					else if (statusAktiv && !statusAutomatik)
					{
						setStatus(STATUS.aktiv_manuell);
					}
					else if (!statusAktiv && !statusAutomatik)
					{
						setStatus(STATUS.inaktiv_manuell);
					}
					else
					{
						setStatus(STATUS.unbekannt);
					}
				}
				else
				{
					// A matching record without data resets the status to unbekannt.
					setStatus(STATUS.unbekannt);
				}
			}
		}

	}

}
