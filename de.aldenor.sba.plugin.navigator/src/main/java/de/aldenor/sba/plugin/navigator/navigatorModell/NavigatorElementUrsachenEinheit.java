/*
 * Navigator tree node whose icon reflects an active/inactive and automatic/manual state taken from
 * received data records. The constructor fills the inherited fields, attaches the node to its
 * parent and sets the unknown icon. update turns each matching record into a status, and setStatus
 * picks the matching icon path and announces the change through upd.
 */
package de.aldenor.sba.plugin.navigator.navigatorModell;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.LinkedList;

public class NavigatorElementUrsachenEinheit extends NavigatorElement
{

	private String m_imagePath;

	public NavigatorElementUrsachenEinheit(Object p_parent, String p_name, NavigatorElement.KATEGORIE p_kategorie, LinkedList<SystemObject> p_listeObjekte)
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

		// The parent must implement INavigatorElement, or the cast throws.
		if (p_parent != null)
		{
			((INavigatorElement) p_parent).addChild(this);
		}
		if (p_kategorie != null)
		{
			m_kategorie = p_kategorie;
		}
		// With a null name, no initial status or icon path is set.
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
		String imagefile = null;
		// null and unbekannt share the unknown icon. Any other status, such as IO or Stoerung,
		// leaves imagefile null, so the previous image path stays, but upd still runs and true is
		// returned.
		if (p_status == null)
		{
			imagefile = "icons/items/UrsachenEinheitUnbekannt.png";
		}
		else
			if (p_status == STATUS.unbekannt)
			{
				imagefile = "icons/items/UrsachenEinheitUnbekannt.png";
			}
			else if (p_status == STATUS.aktiv_automatik)
			{
				imagefile = "icons/items/UrsachenEinheitAutoAktiv.png";
			}
			else if (p_status == STATUS.inaktiv_automatik)
			{
				imagefile = "icons/items/UrsachenEinheitAutoInaktiv.png";
			}
			else if (p_status == STATUS.aktiv_manuell)
			{
				imagefile = "icons/items/UrsachenEinheitManuellAktiv.png";
			}
			else
				if (p_status == STATUS.inaktiv_manuell)
				{
					imagefile = "icons/items/UrsachenEinheitManuellInaktiv.png";
				}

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
					// Status counts as active only for the exact text "Ja", and as automatic only
					// for "automatik"; e.g. "Nein" with "automatik" gives inactive_automatik.
					// Records of other attribute groups are skipped, and if several match, the
					// last one decides the icon.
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
					setStatus(STATUS.unbekannt);
				}
			}
		}
	}

}
