package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.views.AbstractParamPluginView;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;
import de.aldenor.puk.param.lib.ParameterInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * ContentProvider der Ansicht "Betroffene Objekte": liefert zu den ausgewaehlten Objekten (Input: eine Collection
 * von Systemobjekten) die Parameter der Objekte, die die Auswahl betrifft. Ein Typ betrifft seine Objekte, ein
 * Objekt sich selbst und (wenn gewuenscht) die Objekte, die es ueber seine Mengen erreicht.
 */
public class BetroffeneObjekteContentProvider extends AbstractParamPluginContentProvider {

	/** ob die ueber die Mengen erreichten Objekte gezeigt werden */
	private boolean betroffeneObjekteZeigen;

	/** ob erreichte Objekte mit eigenem (lokalem) Parameter gezeigt werden */
	private boolean nichtAenderbareObjekteZeigen;

	/**
	 * Set by bestimmeElemente and read by bestimmeKurzinfo, which the base class calls afterwards
	 * with the element count.
	 */
	private int objektAnzahl;

	/**
	 * @param view Ansicht, fuer die der Provider arbeitet
	 */
	public BetroffeneObjekteContentProvider(final AbstractParamPluginView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object[] bestimmeElemente(final Object neuerInput) throws ParameterClientException {
		final Set<SystemObject> ausgewaehlt = new LinkedHashSet<>();
		final Set<SystemObject> erreicht = new LinkedHashSet<>();
		// An input that is not a Collection is treated as empty. A selected type stands for all of
		// its objects.
		for (final Object o : neuerInput instanceof Collection ? (Collection<?>) neuerInput : List.of()) {
			if (o instanceof SystemObjectType) {
				ausgewaehlt.addAll(((SystemObjectType) o).getObjects());
			} else if (o instanceof SystemObject) {
				ausgewaehlt.add((SystemObject) o);
			}
		}
		if (betroffeneObjekteZeigen) {
			for (final SystemObject o : ausgewaehlt) {
				sammleElemente(o, erreicht);
			}
			// An object that is both selected and reached counts as selected, so the filter on
			// reached objects below does not apply to it.
			erreicht.removeAll(ausgewaehlt);
		}
		final List<ParameterInfo> infos = new ArrayList<>();
		// Selected objects come first in selection order, followed by the reached objects.
		final Set<SystemObject> alle = new LinkedHashSet<>(ausgewaehlt);
		alle.addAll(erreicht);
		for (final SystemObject o : alle) {
			// Every parameter attribute group of the object's type is requested, so one object can
			// give several rows.
			for (final AttributeGroup atg : o.getType().getAttributeGroups()) {
				if (atg.isParameter()) {
					infos.add(new ParameterInfo(o, atg));
				}
			}
		}
		final List<Parameter> ergebnis = new ArrayList<>();
		final Set<SystemObject> objekte = new LinkedHashSet<>();
		for (final Parameter p : RahmenwerkService.getService().getParameterManager().getParameter(
				infos.toArray(new ParameterInfo[infos.size()]))) {
			// Selected objects always show. A reached object whose parameter source is
			// LOKAL_OBJEKT is hidden unless nichtAenderbareObjekteZeigen is set. Only objects with
			// a shown parameter count toward objektAnzahl.
			if (nichtAenderbareObjekteZeigen || !erreicht.contains(p.getObjekt())
					|| p.getQuelle().getTyp() != Parameter.QuellenTyp.LOKAL_OBJEKT) {
				ergebnis.add(p);
				objekte.add(p.getObjekt());
			}
		}
		objektAnzahl = objekte.size();
		return ergebnis.toArray();
	}

	/** sammelt die Elemente der Mengen des Objekts, auch mehrstufig */
	private static void sammleElemente(final SystemObject objekt, final Set<SystemObject> ergebnis) {
		// Only configuration objects have sets. Recursion happens only when add returns true, so
		// cyclic or shared sets end after each object is visited once.
		if (objekt instanceof ConfigurationObject) {
			for (final ObjectSet menge : ((ConfigurationObject) objekt).getObjectSets()) {
				for (final SystemObject e : menge.getElements()) {
					if (ergebnis.add(e)) {
						sammleElemente(e, ergebnis);
					}
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String bestimmeKurzinfo(final int elementAnzahl) {
		return elementAnzahl + " Parameter von " + objektAnzahl + " betroffenen Objekten";
	}

	/**
	 * @param betroffeneObjekteZeigen ob die ueber die Mengen erreichten Objekte gezeigt werden
	 */
	public void setBetroffeneObjekteZeigen(final boolean betroffeneObjekteZeigen) {
		this.betroffeneObjekteZeigen = betroffeneObjekteZeigen;
	}

	/**
	 * @param nichtAenderbareObjekteZeigen ob erreichte Objekte mit eigenem Parameter gezeigt werden
	 */
	public void setNichtAenderbareObjekteZeigen(final boolean nichtAenderbareObjekteZeigen) {
		this.nichtAenderbareObjekteZeigen = nichtAenderbareObjekteZeigen;
	}
}
