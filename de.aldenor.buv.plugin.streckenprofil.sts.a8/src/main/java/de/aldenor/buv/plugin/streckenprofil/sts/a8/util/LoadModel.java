/*
 * Builds the route-profile model from road-network system objects: a StreckenZug holds Strecken,
 * and each Strecke holds knots, sections between them and alternative wrappers. addSegment sends
 * outer segments into the last Strecke, where they extend it, start a new one or branch off an
 * earlier knot. Inner segments attach to the last knot instead. Helpers create knots and sections
 * and fill them with partial sections, measuring cross-sections and display cross-sections. After
 * each outer insert, the inner sections at the affected knots are pruned and one is chosen as
 * active. Model objects come from StreckenprofilFactory.eINSTANCE, and no state is kept outside
 * the model passed in.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Named;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;
import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdLinie;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Stellt Hilfsmethoden zur Verfügung, um ein Objektmodell zu laden.
 *
 */
public final class LoadModel {

	private LoadModel() {}

	private static StreckenprofilFactory factory() {		
		return StreckenprofilFactory.eINSTANCE;
	}
	
	/**
	 * Dispatches on the runtime type of the segment. Any other StrassenSegment subtype raises
	 * IllegalStateException, whose message names the profile path. Callers can get null back when
	 * an outer segment connects to no existing knot.
	 */
	public static StreckenAbschnitt addSegment(StreckenZug sp, StrassenSegment segment) {
		if(segment instanceof AeusseresStrassenSegment) {
			return addSegmentInternal(sp, (AeusseresStrassenSegment)segment);
		}else if(segment instanceof InneresStrassenSegment) {
			return addSegmentInternal(sp, (InneresStrassenSegment)segment);
		}else {
			String msg = qualifiedName(sp) + ": Fehler beim Hinzufügen des Segmentes " + segment + "!";
			throw new IllegalStateException(msg);
		}
	}
	
	/**
	 * Builds a dotted path by recursing through the activateable containers, so an object "B"
	 * inside a container "A" yields "A.B". Recursion stops at an object that is not Activateable
	 * or has no container.
	 */
	private static String qualifiedName(Named named) {
		String parent = "";
		if(named instanceof Activateable) {
			ActivateableContainer<?> activateableContainer = ((Activateable)named).getActivateableContainer();
			if(activateableContainer != null) {
				parent = qualifiedName(activateableContainer) + ".";
			}
		}
		return parent + named.getName();
	}

	private static StreckenAbschnitt addSegmentInternal(StreckenZug sp, AeusseresStrassenSegment segment) {
		// An empty Strecken list marks the first segment of the profile, so there is no previous
		// Strecke or last entry to connect to.
		boolean firstStreckenAbschnitt = sp.getStrecken().isEmpty();
		Strecke oldStrecke;
		StreckenEintrag letzterStreckenEintrag;
		if(firstStreckenAbschnitt) {
			oldStrecke = null;
			letzterStreckenEintrag = null;
		}else {
			oldStrecke = sp.getStrecken().get(sp.getStrecken().size()-1);
			letzterStreckenEintrag = oldStrecke.getStreckenZugEintraege().get(oldStrecke.getStreckenEintraege().size()-1);
		}
		
		// The last Strecke is reused when its last entry is a knot and either that knot has no
		// incoming section or the Strecke's road and direction equal the segment's. If the last
		// entry is not a knot, a new Strecke is started.
		boolean useOldStrecke = false;
		if(!firstStreckenAbschnitt) {
			if(letzterStreckenEintrag instanceof StreckenKnoten) {
				if(((StreckenKnoten)letzterStreckenEintrag).getVonStrecke() == null) {
					useOldStrecke = true;
				}else if(
						(oldStrecke.getStrasse() == SystemObjekte.gehoertZuStrasse(segment)) &&
						(oldStrecke.getRichtung() == SystemObjekte.richtung(segment))) {
				
					useOldStrecke = true;
				}else {
					useOldStrecke = false;
				}
			}
		}
		
		Strecke strecke;
		if(useOldStrecke) {
			strecke = oldStrecke;
			// A Strecke whose last knot has no incoming section takes road and direction from this
			// segment.
			if(((StreckenKnoten)letzterStreckenEintrag).getVonStrecke() == null) {
				strecke.setStrasse(SystemObjekte.gehoertZuStrasse(segment));
				strecke.setRichtung(SystemObjekte.richtung(segment));
			}
		}else {
			strecke = LoadModel.createStrecke(sp, segment);
		}
		
		StreckenKnoten knoten = null;
		
		// The label lets the search leave the whole block as soon as a knot matching the segment's
		// start is found.
		knotenSuche: if(!firstStreckenAbschnitt) {
			if(!useOldStrecke) {
				List<StreckenKnoten> oldKnotenListe = new ArrayList<>();
				for (StreckenEintrag e : oldStrecke.getStreckenEintraege()) {
					if(e instanceof StreckenKnoten) {
						oldKnotenListe.add((StreckenKnoten)e);
					}
				}
				// On a new Strecke, the last knot of the previous Strecke is moved into it, so
				// both share that knot and the search below can find it. This needs at least one
				// knot in the previous Strecke.
				oldKnotenListe.get(oldKnotenListe.size()-1).setStreckenEintraegeContainer(strecke);
			}
			
			// Knots are matched by identity of their StrassenKnoten against the segment's
			// from-knot.
			for (StreckenEintrag eintrag : strecke.getStreckenEintraege()) {
				if(eintrag instanceof StreckenKnoten) {
					StreckenKnoten k = (StreckenKnoten)eintrag;
					if(SystemObjekte.vonKnoten(segment) == k.getStrassenKnoten()) {
						knoten = k;
						break knotenSuche;
					}
				}
			}
			
		}else {
			// The first segment gets a fresh start knot, which also imports every inner segment of
			// that road knot.
			knoten = LoadModel.createKnoten(strecke, SystemObjekte.vonKnoten(segment));
		}
		// The segment joins no known knot, so nothing is added.
		if(knoten == null) {
			return null;
		}
		
		StreckenAbschnitt abschnitt = null;
		
		// If the matching knot is not the last entry, the segment branches off earlier. The
		// existing following section is wrapped in an AlternativeStreckenAbschnitte. The new
		// segment is added beside it, and the target knot is re-inserted after the wrapper. No new
		// end knot is created in this branch.
		if( !strecke.getStreckenEintraege().isEmpty() &&  (knoten != strecke.getStreckenEintraege().get( strecke.getStreckenEintraege().size()-1))) {
			AlternativeStreckenAbschnitte alt = factory().createAlternativeStreckenAbschnitte();
			StreckenKnoten zielKnoten = knoten.getNachStrecke().getNachKnoten();
			// The index is taken before removal. For entries [K0, A1, K1, A2, K2] and knot K0, the
			// index is 1; removing K1 and A1 gives [K0, A2, K2]; the inserts then give [K0, alt,
			// K1, A2, K2].
			int index = strecke.getStreckenEintraege().indexOf(knoten.getNachStrecke());
			strecke.getStreckenEintraege().remove(zielKnoten);
			strecke.getStreckenEintraege().remove(knoten.getNachStrecke());
			
			strecke.getStreckenEintraege().add(index, alt);
			strecke.getStreckenEintraege().add(index + 1, zielKnoten);
			alt.setNachKnoten(zielKnoten);
			
			// The previous section is moved into the wrapper before the knot points at it, and the
			// new segment becomes a further alternative inside the same wrapper.
			knoten.getNachStrecke().setActivateableContainer(alt);
			knoten.setNachStrecke(alt);
			addAeussererStreckenAbschnitt(alt, segment);
			
			abschnitt = alt;
		}else{
			// The plain case appends the section after the last knot and closes it with a new end
			// knot built from the segment's to-knot.
			abschnitt = addAeussererStreckenAbschnitt(strecke, segment);
			abschnitt.setNachKnoten(LoadModel.createKnoten(strecke, SystemObjekte.nachKnoten(segment)));
		}
		
		// Both end knots now have changed adjoining sections, so inner sections that no longer fit
		// are dropped.
		LoadModel.validateInnereStrecken(abschnitt.getVonKnoten());
		LoadModel.validateInnereStrecken(abschnitt.getNachKnoten());
		
		findHauptfahrbeziehungAndSetAktiv(knoten, strecke);
		
		// Either the new section or the wrapper is returned marked ACTIVE.
		abschnitt.setState(ActivationState.ACTIVE);
		
		return abschnitt;		
	}
	
	/**
	 * Entfernt die inneren Streckenabschnitte des Knotens, die nicht zu den
	 * anliegenden Strecken passen.
	 * 
	 * @param knoten der zu prüfende Knoten
	 */
	public static void validateInnereStrecken(StreckenKnoten knoten) {
		// Removals are gathered first and applied afterwards, because removing while iterating the
		// same list would raise ConcurrentModificationException.
		List<InnererStreckenAbschnitt> toBeRemoved = new ArrayList<>();
		for (InnererStreckenAbschnitt a : knoten.getInnereStreckenAbschnitte()) {
			if(!isValidIncludeInKnoten(knoten, a)){
				toBeRemoved.add(a);
			}
		}
		knoten.getInnereStreckenAbschnitte().removeAll(toBeRemoved);
	}
	
	/**
	 * An inner section fits only when its from-segment matches the knot's incoming section and its
	 * to-segment matches the outgoing one; a missing side always matches.
	 */
	public static boolean isValidIncludeInKnoten(StreckenKnoten knoten, InnererStreckenAbschnitt abschnitt) {
		boolean vonPasst = isValidIncludeCompare(knoten.getVonStrecke(), SystemObjekte.vonStrassenSegment(abschnitt.getModellObjekt()));
		boolean nachPasst = isValidIncludeCompare(knoten.getNachStrecke(), SystemObjekte.nachStrassenSegment(abschnitt.getModellObjekt()));
		return (vonPasst && nachPasst) ? true : false;
	}
	
	/**
	 * A null section stands for an open end and accepts any segment. A wrapper matches when any
	 * contained SystemObjektContainer holds the segment (compared by equals). A single section
	 * matches only by identity with the model object of its active section.
	 */
	public static boolean isValidIncludeCompare(StreckenAbschnitt abschnitt, AeusseresStrassenSegment segment) {
		if(abschnitt == null) {
			return true;
		}
		if(abschnitt instanceof AlternativeStreckenAbschnitte) {
			List<SystemObjekt> sysObjListe = new ArrayList<>();
			for (StreckenEintrag e : ((AlternativeStreckenAbschnitte)abschnitt).getStreckenEintraege()) {
				if(e instanceof SystemObjektContainer) {
					sysObjListe.add(((SystemObjektContainer)e).getModellObjekt());
				}
			}
			return sysObjListe.contains(segment);
		}else {
			if(segment == abschnitt.getAktiverStreckenAbschnitt().getModellObjekt()) {
				return true;
			}else {
				return false;
			}
		}
	}
	
	
	/**
	 * An empty entry list leaves the knot unchanged. Flag TRUE makes an entry a candidate and
	 * FALSE excludes it; without data, an entry qualifies only if both adjoining outer segments
	 * lie on the Strecke's road. With no candidate, all entries compete, and the shortest becomes
	 * active.
	 */
	public static void findHauptfahrbeziehungAndSetAktiv(StreckenKnoten knoten, Strecke strecke) {
		List<InnererStreckenAbschnitt> streckenEintraege = knoten.getStreckenEintraege();
		if(!streckenEintraege.isEmpty()) {
			// Ordering is by length alone, so entries of equal length count as one in the set, and
			// first() yields the shortest.
			TreeSet<InnererStreckenAbschnitt> sortierteStreckenAbschnitte = new TreeSet<InnererStreckenAbschnitt>(new StreckenZugEintragLaengeComparator());
			Strasse strasse = strecke.getStrasse();
			for (InnererStreckenAbschnitt i : streckenEintraege) {
				Boolean isHauptfahrbeziehung = SystemObjekte.isHauptFahrbeziehung(i.getStrassenSegment());
				if(Boolean.TRUE == isHauptfahrbeziehung) {
					sortierteStreckenAbschnitte.add(i);
				}else if(Boolean.FALSE == isHauptfahrbeziehung) {
					continue;
				}else { // keine daten in Hauptfahrbeziehung
					AeusseresStrassenSegment vonSegment = SystemObjekte.nachStrassenSegment(i.getStrassenSegment());
					AeusseresStrassenSegment nachSegment = SystemObjekte.vonStrassenSegment(i.getStrassenSegment());
					if(vonSegment != null && nachSegment != null) {
						Strasse vonStrasse = SystemObjekte.gehoertZuStrasse(vonSegment);
						Strasse nachStrasse = SystemObjekte.gehoertZuStrasse(nachSegment);
						if(strasse != null && strasse.equals(vonStrasse) && strasse.equals(nachStrasse)) {
							sortierteStreckenAbschnitte.add(i);
						}
					}
				}
			}
			
			if(sortierteStreckenAbschnitte.isEmpty()) {
				sortierteStreckenAbschnitte.addAll(streckenEintraege);
			}
			knoten.setAktiverStreckenAbschnitt(sortierteStreckenAbschnitte.first());
		}
	}

	/**
	 * Attaches to the last knot of the last Strecke. For an empty profile, it first creates a
	 * Strecke from the segment's to-segment and a start knot. createKnoten already imports all
	 * inner segments of that knot, so the call below then finds this segment by PID and returns
	 * the existing section.
	 */
	private static InnererStreckenAbschnitt addSegmentInternal(StreckenZug sp, InneresStrassenSegment segment) {
		StreckenKnoten knoten;
		if(!sp.getStrecken().isEmpty()) {
			Strecke letzteStrecken = sp.getStrecken().get(sp.getStrecken().size()-1);
			List<StreckenKnoten> knotenDerLetztenStrecke = new ArrayList<StreckenKnoten>();
			for (StreckenEintrag eintrag : letzteStrecken.getStreckenEintraege()) {
				if(eintrag instanceof StreckenKnoten) {
					knotenDerLetztenStrecke.add((StreckenKnoten)eintrag);
				}
			}
			knoten = knotenDerLetztenStrecke.get(knotenDerLetztenStrecke.size()-1);
		}else {
			Strecke strecke = LoadModel.createStrecke(sp, SystemObjekte.nachStrassenSegment(segment));
			knoten = LoadModel.createKnoten(strecke, SystemObjekte.knoten(segment));
		}
		
		
		return LoadModel.addInnererStreckenAbschnitt(knoten, segment);
	}

	/**
	 * Appends to the end of the profile, so later "last Strecke" lookups see this one.
	 */
	public static Strecke createStrecke (StreckenZug sp, AeusseresStrassenSegment segment) {
		Strecke strecke = factory().createStrecke();
		strecke.setStrasse(SystemObjekte.gehoertZuStrasse(segment));
		strecke.setRichtung(SystemObjekte.richtung(segment));
		sp.getStrecken().add(strecke);
		return strecke;
	}

	public static Strecke createStrecke(StreckenZug sp, Strasse strasse, AttTmcRichtung richtung) {
		Strecke strecke = factory().createStrecke();
		strecke.setStrasse(strasse);
		strecke.setRichtung(richtung);
		sp.getStrecken().add(strecke);
		return strecke;
	}

	/**
	 * strassenKnoten must not be null, since its inner segments are iterated; each becomes an
	 * inner section of the new knot.
	 */
	public static StreckenKnoten createKnoten(Strecke strecke, StrassenKnoten strassenKnoten) {
		StreckenKnoten knoten = factory().createStreckenKnoten();
		knoten.setStrassenKnoten(strassenKnoten);
		knoten.setActivateableContainer(strecke);
		for (InneresStrassenSegment iss : strassenKnoten.getInnereStrassenSegmente()) {
			addInnererStreckenAbschnitt(knoten, iss);
		}
		return knoten;		
	}

	public static AeussererStreckenAbschnitt createAeussererStreckenAbschnitt(AeusseresStrassenSegment segment) {
		AeussererStreckenAbschnitt abschnitt = factory().createAeussererStreckenAbschnitt();
		abschnitt.setStrassenSegment(segment);
		return abschnitt;
	}
	
	/**
	 * Links the new section after the last knot in the container as that knot's outgoing section.
	 * A container with no knots, such as an alternatives wrapper, leaves the section without a
	 * from-knot. The children are then filled in from the segment.
	 */
	public static AeussererStreckenAbschnitt addAeussererStreckenAbschnitt(StreckenEintraegeContainer<? extends StreckenEintrag> strecke, AeusseresStrassenSegment segment) {
		AeussererStreckenAbschnitt abschnitt = createAeussererStreckenAbschnitt(segment);
		LinkedList<StreckenKnoten> knotenListe = new LinkedList<StreckenKnoten>();
		for (StreckenEintrag e : strecke.getStreckenEintraege()) {
			if (e instanceof StreckenKnoten) {
				knotenListe.addLast((StreckenKnoten) e);
			}
		}
		if(!knotenListe.isEmpty()) {
			knotenListe.getLast();
			knotenListe.getLast().setNachStrecke(abschnitt);
			abschnitt.setVonKnoten(knotenListe.getLast());
		}
		
		abschnitt.setActivateableContainer(strecke);

		addMessQuerschnitte(abschnitt);
		addStreckenTeilAbschnitte(abschnitt);
		addAnzeigequerschnitt(abschnitt);
		
		return abschnitt;
	}


	/**
	 * A non-knot object is just detached from its container. For a knot with no outgoing section,
	 * the knot and its incoming section are detached, and the previous knot, which becomes kn,
	 * loses its outgoing link. Otherwise the chain after the knot is detached section by section.
	 */
	public static void removeActivateable(Activateable object) {
		if(object instanceof StreckenKnoten) {
			StreckenKnoten kn = (StreckenKnoten)object;
			StreckenAbschnitt sa = kn.getNachStrecke();
			if(sa == null) {
				sa = kn.getVonStrecke();
				if(sa != null) {
					kn.setActivateableContainer(null);
					
					sa.setActivateableContainer(null); //hier ohne schleife
					kn = sa.getVonKnoten();
					kn.setNachStrecke(null);
				}
			}else {
				// The walk stops at a section without an end knot or at the end of the chain.
				while(sa != null && sa.getNachKnoten() != null) {
					// The container is read before detaching, because detaching changes it; a
					// container emptied by the walk is detached as well.
					StreckenEintraegeContainer<?> sec = sa.getStreckenEintraegeContainer();
					sa.setActivateableContainer(null);
					sa.getNachKnoten().setActivateableContainer(null);
					//Beziehungen löschen
					sa.setVonKnoten(null);
	
					sa = sa.getNachKnoten().getNachStrecke();
					if(sec.getStreckenEintraege().isEmpty()) {
						sec.setActivateableContainer(null);
					}
				}
			}
			StreckenEintraegeContainer<?> strecke = kn.getStreckenEintraegeContainer();
			// If a section is left where the walk stopped, the knot moves into that section's
			// container before its own container is detached.
			if(strecke.getStreckenEintraege().size() == 1){// Wenn die Strecke nur noch diesen Eintrag enthält,  muss die Strecke gelöscht werden
				if(sa != null) {
					kn.setActivateableContainer(sa.getActivateableContainer());
				}
				strecke.setActivateableContainer(null);
			}
		}else {
			object.setActivateableContainer(null);
		}
	}

	public static InnererStreckenAbschnitt addInnererStreckenAbschnitt(StreckenKnoten knoten, InneresStrassenSegment segment) {
		// Duplicates are detected by PID. An existing section is logged at INFO level and returned
		// unchanged, so adding twice is harmless.
		for(InnererStreckenAbschnitt abschnitt : knoten.getInnereStreckenAbschnitte()) {
			if(abschnitt.getModellObjekt() != null && segment.getPid().equals( abschnitt.getModellObjekt().getPid())) {
				Activator.getDefault().getLog().log(new Status(IStatus.INFO, "de.aldenor.buv.plugin.streckenprofil.sts.a8", "Inneres Strassensegment " + segment.getName() + " ist schon im Netzknoten " + knoten.getName() + " enthalten und wird kein zweites Mal hinzugefügt."));
				return abschnitt;
			}
		}
		InnererStreckenAbschnitt neuerAbschnitt = factory().createInnererStreckenAbschnitt();
		neuerAbschnitt.setStrassenSegment(segment);
		neuerAbschnitt.setActivateableContainer(knoten);
		
		addStreckenTeilAbschnitte(neuerAbschnitt);
		addMessQuerschnitte(neuerAbschnitt);
		addAnzeigequerschnitt(neuerAbschnitt);
		return neuerAbschnitt;
	}
	
	private static void addStreckenTeilAbschnitte(RealerStreckenAbschnitt<?> abschnitt) {
		// Only line references that are StrassenTeilSegment become partial sections. Their length
		// comes from the KdLinie data, or 0.0 when no data is present.
		for (Linie l : ((StrassenSegment) abschnitt.getModellObjekt()).getKdBestehtAusLinienObjekten().getDatum().getLinienReferenz()) {
			if(l instanceof StrassenTeilSegment) {
				StreckenTeilAbschnitt teilAbschnitt = factory().createStreckenTeilAbschnitt();
				StrassenTeilSegment sts = (StrassenTeilSegment) l;
				teilAbschnitt.setModellObjekt(sts);
				
				KdLinie.Daten d = sts.getKdLinie().getDatum();
				if(d == null) {
					teilAbschnitt.setLaenge(0.0);
				}else {
					teilAbschnitt.setLaenge(d.getLaenge().getValue());
				}
				
				abschnitt.getStreckenTeilAbschnitt().add(teilAbschnitt);
			}
		}
	}
	
	private static void addAnzeigequerschnitt(RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt) {
		// Display cross-sections come from the startup plugin's default cache for this segment;
		// each is added ACTIVE with length 0.0.
		Set<AnzeigeQuerschnitt> aqs = StartupPlugin.getDefault().getDefaultAqCache().getAnzeigeQuerschnitt(abschnitt.getStrassenSegment());
		for(AnzeigeQuerschnitt a : aqs) {
			de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt aq = StreckenprofilFactory.eINSTANCE.createAnzeigeQuerschnitt();
			aq.setLaenge(0.0);
			aq.setModellObjekt(a);
			aq.setState(ActivationState.ACTIVE);
			abschnitt.getAnzeigeQuerschnitt().add(aq);
		}		
	}

	public static void addMessQuerschnitte(RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt) {
		for (MessQuerschnittAllgemein mq : SystemObjekte.messQuerschnitte(abschnitt.getStrassenSegment())) {
			addMessQuerschnitt(abschnitt, mq);
		}
	}

	public static void addMessQuerschnitt(RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt, MessQuerschnittAllgemein mqa) {
		// The new object is tied to the section only through setStreckenAbschnitt.
		MessQuerschnitt mq = factory().createMessQuerschnitt();	
		mq.setMessQuerschnitt(mqa);	
		mq.setStreckenAbschnitt(abschnitt);
	}

}
