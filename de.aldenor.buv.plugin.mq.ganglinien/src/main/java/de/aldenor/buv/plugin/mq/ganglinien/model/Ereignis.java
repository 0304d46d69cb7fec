package de.aldenor.buv.plugin.mq.ganglinien.model;

import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienPage;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Zu jedem {@link Ereignis} gibt es eine Menge von {@link Ganglinie}n
 * von der immer eine dargestellt wird.
 *
 */
public interface Ereignis extends EObject
{
	Ganglinie getAktuelleGanglinie();

	void setAktuelleGanglinie(Ganglinie value);

	EList<Ganglinie> getGanglinien();

   /**
    * Rückwärts-Navigationlink zum Container
    */
	MQGanglinienCharts getChartProperties();

	/**
	 * Settet den Rückwärts-Navigationlink zum Container,
	 * darf i.A. nicht von Client-Code aufgerufen werden.
	 */
	void setChartProperties(MQGanglinienCharts value);

	/**
	 * The event type is stored as a data-typed attribute, not as a model reference.
	 */
	EreignisTyp getEreignisTyp();

	void setEreignisTyp(EreignisTyp value);

	/**
	 * The page is stored as a data-typed attribute, so the model holds the GanglinienPage object
	 * itself.
	 */
	GanglinienPage getGanglinienPage();

	void setGanglinienPage(GanglinienPage value);
}
