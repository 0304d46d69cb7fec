/*
 * Turns data-manager updates for construction sites (Baustelle), accidents (Unfall) and traffic
 * jams (Stau) into vertical picker display objects inside a PickerParent, and hides and removes
 * them once the situation object is no longer valid. For a valid update, verarbeiteSituationUpdate
 * builds a SituationsWrapper, stores it by pid in the SituationsWrapperProvider singleton, and
 * hands it to holeBzwErzeugeDarstellungsObjekte. That method finds or creates the PickerVertical
 * model and its edit part, gets the from/to kilometres from aktionStreckenAbschnitt, and lets
 * adaptiereSituationFuerDarstellung map them to y coordinates through the parent's kilometre
 * assignment. Both placement and removal use pruefeUeberSchneidung to move overlapping pickers
 * sideways by 10 px, and removal undoes the offset that placement applied. The removal path reads
 * the wrapper stored by an earlier valid update for the same pid.
 */
package de.aldenor.buv.plugin.anlagendarstellung.util;

import com.bitctrl.util.Interval;

import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.EditPartPickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts.EditPartPickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.model.KilometrierungZuordnung;
import de.aldenor.buv.plugin.anlagendarstellung.model.MathHelper;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.BaustellenWrapper;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.SituationsWrapper;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.StauWrapper;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.UnfallWrapper;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Stau;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnitt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;

/**
 *
 * Hilfsklasse für Situationen
 */
public class SituationUtil {

	/**
	 * Nimmt nur Nutzdatenänderungen und nicht mehr valide Situationen
	 *
	 * Valide Situationen werden für die Darstellung versorgt
	 *
	 *
	 * @param viewer
	 * @param result
	 */
	public static void verarbeiteSituationUpdate(final GraphicalViewer viewer, final ResultData result)	{

		// With no viewer the whole update is ignored, including the removal of invalid objects.
		if( viewer != null ) {
			final AnsichtEditPart contents = (AnsichtEditPart) viewer.getContents();

			// An object that is still valid but carries no data matches neither branch, so nothing
			// changes for it.
			if(result.getObject().isValid() && result.hasData()) {
				final Data data = result.getData();
				final Data.Array array = data.getItem("StraßenSegment").asArray();

				// If the StraßenSegment array is empty, the situation is neither wrapped nor
				// stored.
				if(array.getLength() > 0) {
					final ObjektFactory objektFactory = DObjPlugin.getDefault().getObjektFactory();
					final SystemObjekt systemObjekt = objektFactory.getModellobjekt(result.getObject());
					Object o = null;

					// Only these three model types produce a wrapper, and any other type leaves o
					// null. If a wrapper constructor throws, the stack trace is printed and o also
					// stays null.
					if(systemObjekt instanceof Baustelle) {
						try {
							final Baustelle baustelle = (Baustelle)systemObjekt;
							o = new BaustellenWrapper(baustelle);
						}catch(final Exception e) {
							e.printStackTrace();
						}
					}else if(systemObjekt instanceof Unfall) {
						try {
							final Unfall unfall = (Unfall)systemObjekt;
							o = new UnfallWrapper(unfall);
						}catch(final Exception e) {
							e.printStackTrace();
						}
					}else if(systemObjekt instanceof Stau) {
						try {
							final Stau stau = (Stau)systemObjekt;
							o = new StauWrapper(stau);
						}catch(final Exception e) {
							e.printStackTrace();
						}
					}

					if(o != null) {
						// The wrapper is stored before the direction and section checks, so the
						// removal branch can still find it by pid even when it was never drawn.
						SituationsWrapperProvider.getInstanz().addSituationsWrapper(result.getObject().getPid(), (SituationsWrapper)o);

						// Situations without a direction, or without a resolved section, are
						// stored but not displayed.
						if(!((SituationsWrapper)o).getRichtung().equals(AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG)) {
							if(((SituationsWrapper)o).getStreckenAbschnitt() != null) {
								holeBzwErzeugeDarstellungsObjekte(viewer, result, (SituationsWrapper)o);
							}
						}
					}
				}
			}else if(!result.getObject().isValid()) {
				// Invalid object: its picker is hidden, neighbours that were shifted for it move
				// back, and it is removed from the parent.
				final SystemObject so = result.getObject();
				final PickerParent pp = DaVHelper.holePickerParentVonSystemObject2(contents, so);

				final SituationsWrapper wrapper = SituationsWrapperProvider.getInstanz().getSituationsWrapper(so.getPid());

				if(pp != null) {
					PickerVertical pv = null;

					// Every component is cast to PickerVertical. Each one with a matching pid is
					// hidden, and the last match becomes pv.
					for(final Object komponente : pp.getKomponenten()) {
						final PickerVertical loc = (PickerVertical)komponente;

						if(loc.getSystemObject().getPid().equals(result.getObject().getPid())) {
							loc.setSichtbar(false);
							pv = loc;
						}
					}

					if(pv != null) {
						// Uses the same ordering as aktionStreckenAbschnitt: normally from = end
						// km and to = start km, and the negative direction swaps them.
						double bisKm = wrapper.getStreckenAbschnitt().getStartBetriebsKilometer();
						double vonKm = wrapper.getStreckenAbschnitt().getEndBetriebsKilometer();

						if(wrapper.getRichtung().equals(AttTmcRichtung.ZUSTAND_1N_NEGATIV)) {
							vonKm = wrapper.getStreckenAbschnitt().getStartBetriebsKilometer();
							bisKm = wrapper.getStreckenAbschnitt().getEndBetriebsKilometer();
						}

						final Point pvLoc = pv.getLocation();
						final int fr = pp.getFahrtrichtung();
						final List<PickerVertical> list = pruefeUeberSchneidung(vonKm, bisKm, pv, pp);

						for(final PickerVertical tmp : list) {
							final Point loc = tmp.getLocation();

							// Only pickers on the far side of the removed one move back by 10 px.
							// In direction 0 those with a smaller x move right, otherwise those
							// with a larger x move left. This reverses the shift applied while
							// placing.
							if(((fr == 0 && pvLoc.x > loc.x) || (fr == 1 && pvLoc.x < loc.x))) {
								if(fr == 0) {
									loc.x += 10;
								}else {
									loc.x -= 10;
								}

								tmp.setLocation(loc);
							}
						}

						pp.getKomponenten().remove(pv);

						// A single remaining picker is marked as not movable, which matches the
						// rule used when a picker is created.
						if(pp.getKomponenten().size() == 1) {
							pp.getKomponenten().get(0).setVerschiebbar(false);
						}
					}
				}
			}
		}
	}

	/**
	 * Sucht das Darstellungsobjekt zur Situation bzw. legt es an und passt es an
	 * den Streckenabschnitt an
	 */
	public static void holeBzwErzeugeDarstellungsObjekte(final GraphicalViewer viewer, final ResultData result, final SituationsWrapper wrapper)	{
		final AttTmcRichtung richtung = wrapper.getRichtung();
		final SystemObject systemObject = result.getObject();

		if( viewer != null ) {
			final AnsichtEditPart contents = (AnsichtEditPart) viewer.getContents();

			// The parent is chosen by object and direction. When none is found, nothing is created
			// or positioned.
			final PickerParent domParent = DaVHelper.holePickerParentVonSystemObject(contents, result.getObject(), richtung);

			if(domParent != null) {
				// Lokales Objekt suchen
				PickerVertical d = null;
				final EList<PickerVertical> komponenten = domParent.getKomponenten();

				// Reuses the first existing picker whose pid matches the situation.
				for(final PickerVertical pv : komponenten) {
					if(pv.getSystemObject().getPid().equals(result.getObject().getPid())) {
						d = pv;
						break;
					}
				}
				EditPartPickerVertical gep = null;

				boolean create = false;

				// A picker is created only for a valid object without one. The create flag later
				// decides whether the edit part is wired up or looked up.
				if( result.getObject().isValid() && d == null) {
					create = true;

					final ConfiguratedDoTyp  doTyp = DarstellungExtensionPoint.getDoTyp("PickerVertical");
					d = (PickerVertical) doTyp.createModel();

					// The picker is added before the size check, so a size of 1 means it is the
					// only picker and it becomes not movable.
					domParent.getKomponenten().add(d);

					gep = (EditPartPickerVertical) doTyp.createController();
					gep.setModel(d);
					d.setSystemObject(systemObject);
					d.setName(systemObject.getName());
					// It starts at the parent's location. adaptiereSituationFuerDarstellung later
					// sets y and the x offsets.
					d.setLocation(new Point(domParent.getLocation()));
					d.setYPosPickerTop(0);
					d.setSichtbar(true);

					if(domParent.getKomponenten().size() != 1)
						d.setVerschiebbar(true);
					else
						d.setVerschiebbar(false);
				}


				final Map editPartRegistry = viewer.getEditPartRegistry();

				if( domParent != null	&& editPartRegistry.containsKey(domParent) ) {

					final Object editPart = editPartRegistry.get(domParent);

					if(editPart instanceof EditPartPickerParent) {
						final EditPartPickerParent pep = (EditPartPickerParent)editPart;

						// For an existing picker, the edit part is found among the parent edit
						// part's children by pid. If none matches, gep stays null and the
						// positioning step does nothing.
						if(!create) {
							final List children = pep.getChildren();

							for(final Object kind : children) {
								if(kind instanceof EditPartPickerVertical) {
									final EditPartPickerVertical tmp = (EditPartPickerVertical)kind;
									final PickerVertical castedModel = tmp.getCastedModel();

									if(castedModel.getSystemObject().getPid().equals(systemObject.getPid())) {
										gep = tmp;
									}
								}
							}
						}else {
							// A controller created here is attached to its parent and activated by
							// hand, because it was not produced through the viewer.
							gep.setParent(pep);
							gep.addNotify();
							gep.activate();
						}

						final Map.Entry<Double, Double> me = aktionStreckenAbschnitt(wrapper, gep, pep);

						if(me != null) {
							adaptiereSituationFuerDarstellung(pep, gep, me.getKey(), me.getValue());
						}
					}
				}
			}
		}
	}

	/**
	 * Liefert Von- und Bis-Kilometer des Streckenabschnitts abhängig von der Richtung
	 */
	private static Map.Entry<Double, Double> aktionStreckenAbschnitt(final SituationsWrapper wrapper, final EditPartPickerVertical gep, final EditPartPickerParent pep) {
		final StreckenAbschnitt streckenAbschnitt = wrapper.getStreckenAbschnitt();

		// By default from = end km and to = start km; the negative direction swaps them. Example:
		// start 12.0, end 15.5 gives (15.5, 12.0), or (12.0, 15.5) for the negative direction. The
		// key is the from km and the value is the to km.
		double bis = streckenAbschnitt.getStartBetriebsKilometer();
		double von = streckenAbschnitt.getEndBetriebsKilometer();

		if(wrapper.getRichtung().equals(AttTmcRichtung.ZUSTAND_1N_NEGATIV)) {
			von = streckenAbschnitt.getStartBetriebsKilometer();
			bis = streckenAbschnitt.getEndBetriebsKilometer();
		}

		return new AbstractMap.SimpleEntry<Double, Double>(von, bis);
	}

	/**
	 * Positioniert das Darstellungsobjekt anhand der Kilometrierung des Elternobjekts
	 */
	private static void adaptiereSituationFuerDarstellung(final GraphicalEditPart parent, final GraphicalEditPart editPart, final double vonKm, final double bisKm) {
		if(editPart instanceof EditPartPickerVertical) {
			final EditPartPickerVertical pickerVerticalEditPart = (EditPartPickerVertical)editPart;
			final PickerVertical castedModel = pickerVerticalEditPart.getCastedModel();

			if(castedModel != null && parent instanceof EditPartPickerParent) {
				final EditPartPickerParent pickerParentEditPart = (EditPartPickerParent)parent;
				final PickerParent parentModel = pickerParentEditPart.getCastedModel();

				// Hier jetzt das Mapping machen beim Initialisieren
				final String strKilometrierungZuordnung = parentModel.getKilometrierungZuordnung();
				// Without a kilometre assignment string on the parent, the picker keeps its
				// current geometry.
				if(strKilometrierungZuordnung != null) {
					final LinkedList<KilometrierungZuordnung> lKMZu = KilometrierungZuordnung.deserFromMultipleString(strKilometrierungZuordnung);
					// The two kilometres are looked up separately, so they may fall into different
					// assignment ranges.
					final KilometrierungZuordnung zuVon = KilometrierungZuordnung.bestimmeKilometrierungZuordnungFuerKm(lKMZu, vonKm);
					final KilometrierungZuordnung zuBis = KilometrierungZuordnung.bestimmeKilometrierungZuordnungFuerKm(lKMZu, bisKm);

					// -1 marks a kilometre for which no range was found. The check below requires
					// both values to be at least 0, so such a situation is not repositioned.
					double yStart = -1;
					double yEnde = -1;

					// Y-Start
					if(zuVon != null) {
						// The km value's place within the range's km span is carried over by
						// MathHelper to a y value within the range's y span.
						final double prozentBereichVon = MathHelper.berechneFortschrittProzent(zuVon.getKmVon(), zuVon.getKmBis(), vonKm);
						yStart = MathHelper.berechnePositionNachProzent(zuVon.getyVon(), zuVon.getyBis(), prozentBereichVon);
					}

					// Y-Ende
					if(zuBis != null) {
						final double prozentBereichBis = MathHelper.berechneFortschrittProzent(zuBis.getKmVon(), zuBis.getKmBis(), bisKm);
						yEnde = MathHelper.berechnePositionNachProzent(zuBis.getyVon(), zuBis.getyBis(), prozentBereichBis);
					}

					if(yStart >= 0 && yEnde >= 0) {
						// Example: yStart 40.4 and yEnde 95.6 round to 40 and 96, giving a height
						// of 56 px.
						final int iYStart = (int) Math.round(yStart);
						final int iYEnde = (int) Math.round(yEnde);

						// If the end lies above the start after rounding, nothing is updated.
						if(iYEnde >= iYStart) {
							final int dist = iYEnde - iYStart;

							// The position is recomputed only when y changes, so the sideways
							// offsets below are applied once per y change.
							if(castedModel.getLocation().y != iYStart) {
								final Point pt = new Point(castedModel.getLocation().x, iYStart);
								final int fr = parentModel.getFahrtrichtung();

								// In direction 0 the picker is moved by the parent width minus 4
								// on its first placement. The versetzt flag keeps this shift from
								// being applied twice.
								if(fr == 0 && !castedModel.isVersetzt()) {
									pt.x += parentModel.getBreite()-4;
									castedModel.setVersetzt(true);
								}

								final List<PickerVertical> list = pruefeUeberSchneidung(vonKm, bisKm, castedModel, parentModel);

								// The loop variable is unused; only the count matters. Example:
								// two overlaps in direction 0 move x by -20, but only for a
								// movable picker not yet shifted.
								for(final PickerVertical vertical : list) {
									if(castedModel.isVerschiebbar() && !castedModel.isVerschoben()) {
										if(parentModel.getFahrtrichtung() == 0) {
											pt.x -= 10;
										}else {
											pt.x += 10;
										}
									}
								}

								// Marks the picker as shifted so that later y changes do not add
								// the offsets again.
								if(list.size() > 0) {
									castedModel.setVerschoben(true);
								}

								castedModel.setLocation(pt);
							}

							// The height follows the pixel distance, and the width is fixed at 5
							// whenever the distance changes.
							if(castedModel.getDistanz() != dist) {
								castedModel.setBreite(5);
								castedModel.setHoehe(dist);
								castedModel.setDistanz(dist);
							}

							if(castedModel.getVonKm() != vonKm) {
								castedModel.setVonKm(vonKm);
							}

							if(castedModel.getBisKm() != bisKm) {
								castedModel.setBisKm(bisKm);
							}

							// The picker takes the parent's foreground colour.
							if(castedModel.getFarbe() != parentModel.getFarbeVordergrund()) {
								castedModel.setFarbe(parentModel.getFarbeVordergrund());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Liefert alle anderen Komponenten des Elternobjekts, deren Kilometerbereich
	 * sich mit dem angegebenen Bereich überschneidet
	 */
	private static List<PickerVertical> pruefeUeberSchneidung(final double vonKm, final double bisKm, final PickerVertical castedModel, final PickerParent parentModel) {
		final List<PickerVertical> re = new ArrayList<>();
		// Kilometres are converted to truncated metres, e.g. 12.3456 km becomes 12345, so that
		// they can be compared as long intervals.
		final long l1 = (new Double(vonKm*1000)).longValue();
		final long l2 = (new Double(bisKm*1000)).longValue();
		final Interval i1 = new Interval(l1, l2);

		for(final PickerVertical loc : parentModel.getKomponenten()) {
			// The picker being placed or removed is excluded by equals, so it never counts as its
			// own overlap.
			if(! loc.equals(castedModel)) {

				final long l3 = (new Double(loc.getVonKm()*1000)).longValue();
				final long l4 = (new Double(loc.getBisKm()*1000)).longValue();
				final Interval i2 = new Interval(l3, l4);

				// A neighbour counts as overlapping if any of the Interval checks for
				// intersection, equality or containment in either direction holds.
				final boolean intersect = i1.intersect(i2)
						|| i1.equals(i2)
						|| i1.contains(i2)
						|| i2.contains(i1);


				if(intersect) {
					// Each neighbour appears at most once in the result.
					if(!re.contains(loc)) {
						re.add(loc);
					}

				}
			}
		}

		return re;
	}
}
