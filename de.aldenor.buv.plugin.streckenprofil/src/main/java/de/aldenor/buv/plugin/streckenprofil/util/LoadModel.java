/*
 * Builds and edits the Streckenzug model from traffic network objects. addSegment appends one road
 * segment. Outer segments extend the last Strecke or start a new one when road or direction
 * changes, link to start and end nodes, and are grouped into alternatives when their start node
 * already has a successor. Inner segments attach to the last node. Nodes bring in their inner
 * segments, and each section gets measuring and partial cross-sections, with display
 * cross-sections for outer ones. Afterwards invalid inner segments are pruned and an active main
 * connection is chosen, while removeActivateable detaches nodes and what follows them.
 */
package de.aldenor.buv.plugin.streckenprofil.util;

import de.aldenor.buv.plugin.streckenprofil.Activator;
import de.aldenor.buv.plugin.streckenprofil.internal.RahmenwerkService;
import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.Named;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdBestehtAusLinienObjekten;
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
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public final class LoadModel {

	private LoadModel() {
		super();
	}

	private static StreckenprofilFactory factory() {
		return StreckenprofilFactory.eINSTANCE;
	}

	/**
	 * Dispatches on the runtime segment type; any other type, null included, ends in an
	 * IllegalStateException naming the Streckenzug by its qualified name.
	 */
	public static StreckenAbschnitt addSegment(
		final StreckenZug sp, final StrassenSegment segment) {
		if (segment instanceof AeusseresStrassenSegment) {
			return LoadModel.addSegmentInternal(sp, (AeusseresStrassenSegment)segment);
		} else if (segment instanceof InneresStrassenSegment) {
			return (StreckenAbschnitt)LoadModel.addSegmentInternal(sp, (InneresStrassenSegment)segment);
		} else {
			String msg =
				qualifiedName(sp) + ": Fehler beim Hinzufügen des Segmentes " + segment + "!";
			throw new IllegalStateException(msg);
		}
	}

	/**
	 * Builds a dotted path by prefixing the qualified name of each enclosing container, e.g. an
	 * element Z1 inside a container named A gives A.Z1; elements that are not Activateable or have
	 * no container yield just their own name.
	 */
	private static String qualifiedName(
		final Named named) {
		String parent = "";

		if (named instanceof Activateable) {
			final ActivateableContainer<?> activateableContainer =
				((Activateable)named).getActivateableContainer();
			if (activateableContainer != null) {
				parent = qualifiedName(activateableContainer) + ".";
			}
		}
		return parent + named.getName();
	}

	/**
	 * Fügt bei Bedarf Strecke und Startknoten ein. Wenn Strecke und Startknoten zum letzten Element
	 * der letzen Strecke passen, werden diese jeweils wiederverwendet.
	 *
	 * @param sp Streckenzug
	 * @param segment Modellelement
	 *
	 * @return das eigentliche Streckensegment
	 */
	private static StreckenAbschnitt addSegmentInternal(
		final StreckenZug sp, final AeusseresStrassenSegment segment) {
		final boolean firstStreckenAbschnitt = sp.getStrecken().isEmpty();

		final Strecke strecke;
		StreckenKnoten knoten = null;

		final Strecke oldStrecke;
		final StreckenEintrag letzterStreckenEintrag;

		if (firstStreckenAbschnitt) {
			oldStrecke = null;
			letzterStreckenEintrag = null;
		} else {
			// Precondition: the last Strecke has at least one entry, otherwise get(-1) throws.
			oldStrecke = sp.getStrecken().get(sp.getStrecken().size() - 1);
			letzterStreckenEintrag =
				oldStrecke.getStreckenEintraege().get(
					oldStrecke.getStreckenEintraege().size() - 1);
		}
		final boolean useOldStrecke;

		// A new Strecke is needed unless the last entry is a node and either that node has no
		// incoming section yet or the segment shares the Strecke's Strasse and Richtung, both
		// compared by identity.
		if (firstStreckenAbschnitt || !(letzterStreckenEintrag instanceof StreckenKnoten)
			|| (((StreckenKnoten)letzterStreckenEintrag).getVonStrecke() != null
				&& (oldStrecke.getStrasse() != SystemObjekte.gehoertZuStrasse(segment)
					|| oldStrecke.getRichtung() != SystemObjekte.richtung(segment)))) {
			useOldStrecke = false;
		} else {
			useOldStrecke = true;
		}

		if (useOldStrecke) {
			strecke = oldStrecke;
			// The last node has no incoming outer section yet, so the Strecke takes its road and
			// direction from this segment.
			if (((StreckenKnoten)letzterStreckenEintrag).getVonStrecke() == null) {
				strecke.setStrasse(SystemObjekte.gehoertZuStrasse(segment));
				strecke.setRichtung(SystemObjekte.richtung(segment));
			}
		} else {
			strecke = createStrecke(sp, segment);
		}

		if (!firstStreckenAbschnitt) {
			if (!useOldStrecke) {
				final List<StreckenKnoten> oldKnotenListe = new ArrayList<>();
				for (final StreckenEintrag e : oldStrecke.getStreckenEintraege()) {
					if (e instanceof StreckenKnoten) {
						oldKnotenListe.add((StreckenKnoten)e);
					}
				}
				// The last node of the previous Strecke moves into the new Strecke, so consecutive
				// Strecken share the junction node; this throws if the old Strecke holds no node.
				oldKnotenListe.get(oldKnotenListe.size() - 1).setStreckenEintraegeContainer(strecke);
			}
			// Looks up the node whose StrassenKnoten is identical to the segment's start node; the
			// first match wins.
			for (final StreckenEintrag eintrag : strecke.getStreckenEintraege()) {
				if ((eintrag instanceof StreckenKnoten)
					&& SystemObjekte.vonKnoten(segment) == ((StreckenKnoten)eintrag).getStrassenKnoten()) {
					knoten = (StreckenKnoten)eintrag;
					break;
				}
			}
		} else {
			knoten = createKnoten(strecke, SystemObjekte.vonKnoten(segment));
		}
		StreckenAbschnitt abschnitt = null;

		// The segment does not start at any node of the Strecke, so no section is added and null
		// is returned.
		if (knoten == null) {
			return abschnitt;
		}

		// When the Strecke has no entries or the start node is its last entry, the segment simply
		// extends the Strecke and gets a new end node.
		if (strecke.getStreckenEintraege().isEmpty()
			|| knoten == strecke.getStreckenEintraege().get(strecke.getStreckenEintraege().size() - 1)) {
			abschnitt = addAeussererStreckenAbschnitt(strecke, segment);
			abschnitt.setNachKnoten(createKnoten(strecke, SystemObjekte.nachKnoten(segment)));
		} else {
			// Otherwise the start node already has a successor, so both become alternatives. The
			// existing successor and its end node are taken out, and an alternatives entry and
			// that end node are appended. The old successor moves into the alternatives and the
			// new segment is added beside it, and the alternatives entry, not the new outer
			// section, is returned.
			final AlternativeStreckenAbschnitte alt =
				factory().createAlternativeStreckenAbschnitte();
			final StreckenKnoten zielKnoten = knoten.getNachStrecke().getNachKnoten();
			strecke.getStreckenEintraege().remove(zielKnoten);
			strecke.getStreckenEintraege().remove(knoten.getNachStrecke());
			strecke.getStreckenEintraege().add(alt);
			strecke.getStreckenEintraege().add(zielKnoten);

			alt.setNachKnoten(zielKnoten);

			knoten.getNachStrecke().setActivateableContainer(alt);

			knoten.setNachStrecke(alt);
			LoadModel.addAeussererStreckenAbschnitt(alt, segment);
			abschnitt = alt;
		}
		// Inner segments of both end nodes are checked again, since which of them fit depends on
		// the sections now linked to the nodes.
		LoadModel.validateInnereStrecken(abschnitt.getVonKnoten());
		LoadModel.validateInnereStrecken(abschnitt.getNachKnoten());
		LoadModel.findHauptfahrbeziehungAndSetAktiv(knoten, strecke);

		abschnitt.setState(ActivationState.ACTIVE);
		return abschnitt;
	}

	/**
	 * Collects first and removes afterwards, so the list is not changed while it is being
	 * iterated.
	 */
	public static void validateInnereStrecken(
		final StreckenKnoten knoten) {
		final List<InnererStreckenAbschnitt> toBeRemoved = new ArrayList<>();
		for (final InnererStreckenAbschnitt a : knoten.getInnereStreckenAbschnitte()) {
			if (!LoadModel.isValidIncludeInKnoten(knoten, a)) {
				toBeRemoved.add(a);
			}
		}
		knoten.getInnereStreckenAbschnitte().removeAll(toBeRemoved);
	}

	/**
	 * An inner segment fits a node when its incoming outer segment matches the node's incoming
	 * section and its outgoing one matches the outgoing section; a side without a section counts
	 * as matching, so an open end of the Streckenzug accepts anything on that side.
	 */
	public static boolean isValidIncludeInKnoten(
		final StreckenKnoten knoten, final InnererStreckenAbschnitt abschnitt) {
		final boolean val1 =
			isValidIncludeCompare(
				knoten.getVonStrecke(), SystemObjekte.vonStrassenSegment(abschnitt.getModellObjekt()));
		final boolean val2 =
			isValidIncludeCompare(
				knoten.getNachStrecke(),
				SystemObjekte.nachStrassenSegment(abschnitt.getModellObjekt()));

		if (val1 && val2) {
			return true;
		}
		return false;
	}

	/**
	 * A null section imposes no constraint. For alternatives the segment must equal the model
	 * object of one of their entries, and for any other section it must be identical to the model
	 * object of its active section.
	 */
	public static boolean isValidIncludeCompare(
		final StreckenAbschnitt abschnitt, final AeusseresStrassenSegment segment) {
		if (abschnitt == null) {
			return true;
		}

		if (abschnitt instanceof AlternativeStreckenAbschnitte) {
			final List<SystemObjekt> sysObjListe = new ArrayList<>();
			for (final StreckenEintrag e : ((AlternativeStreckenAbschnitte)abschnitt).getStreckenEintraege()) {
				if (e instanceof SystemObjektContainer) {
					sysObjListe.add(((SystemObjektContainer<?>)e).getModellObjekt());
				}
			}
			return sysObjListe.contains(segment);
		} else {
			if (segment == abschnitt.getAktiverStreckenAbschnitt().getModellObjekt()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Chooses the node's active inner section. Entries flagged as main connection are candidates
	 * and entries flagged otherwise are skipped. Unflagged entries qualify only when both
	 * adjoining outer segments exist and belong to the Strecke's Strasse. With no candidate all
	 * entries compete, and the first in StreckenZugEintragLaengeComparator order wins.
	 */
	public static void findHauptfahrbeziehungAndSetAktiv(
		final StreckenKnoten knoten, final Strecke strecke) {
		final List<InnererStreckenAbschnitt> streckenEintraege = knoten.getStreckenEintraege();
		// With no inner sections the node's active section is left unchanged.
		if (streckenEintraege.isEmpty()) {
			return;
		}

		// As a TreeSet, an entry the comparator treats as equal to one already present is dropped,
		// so only one of them can win.
		final SortedSet<InnererStreckenAbschnitt> sortierteStreckenAbschnitte =
			new TreeSet<>(new StreckenZugEintragLaengeComparator());
		final Strasse strasse = strecke.getStrasse();

		for (final InnererStreckenAbschnitt i : streckenEintraege) {
			final Boolean isHauptfahrbeziehung =
				SystemObjekte.isHauptFahrbeziehung(i.getStrassenSegment());

			if (Boolean.TRUE.equals(isHauptfahrbeziehung)) {
				sortierteStreckenAbschnitte.add(i);
			} else if (Boolean.FALSE.equals(isHauptfahrbeziehung)) {
				continue;
			} else {
				final AeusseresStrassenSegment vonSegment =
					SystemObjekte.nachStrassenSegment(i.getStrassenSegment());
				final AeusseresStrassenSegment nachSegment =
					SystemObjekte.vonStrassenSegment(i.getStrassenSegment());
				if (!(vonSegment == null || nachSegment == null)) {
					final Strasse vonStrasse = SystemObjekte.gehoertZuStrasse(vonSegment);
					final Strasse nachStrasse = SystemObjekte.gehoertZuStrasse(nachSegment);

					// Example: with entries flagged false, unflagged leading onto another Strasse,
					// and unflagged with both neighbours on this Strasse, only the last is a
					// candidate and becomes active; a null Strasse lets no unflagged entry
					// qualify.
					if (strasse != null && strasse.equals(vonStrasse)
						&& strasse.equals(nachStrasse)) {
						sortierteStreckenAbschnitte.add(i);
					}

				}
			}
		}

		if (sortierteStreckenAbschnitte.isEmpty()) {
			sortierteStreckenAbschnitte.addAll(streckenEintraege);
		}
		knoten.setAktiverStreckenAbschnitt(sortierteStreckenAbschnitte.first());


	}

	/**
	 * Fügt bei Bedarf Strecke und StreckenKnoten ein
	 *
	 * @param sp Streckenzug
	 * @param segment Segment
	 * @return das eigentliche Streckensegment
	 */
	private static InnererStreckenAbschnitt addSegmentInternal(
		final StreckenZug sp, final InneresStrassenSegment segment) {
		final StreckenKnoten knoten;

		// With existing Strecken the section goes to the last node of the last Strecke, which
		// throws if that Strecke holds no node. Otherwise a Strecke with road and direction of the
		// outgoing outer segment and a node for the segment's StrassenKnoten are created first.
		if (!sp.getStrecken().isEmpty()) {
			final Strecke letzteStrecken = sp.getStrecken().get(sp.getStrecken().size() - 1);
			final List<StreckenKnoten> knotenDerLetztenStrecke = new ArrayList<>();
			for (final StreckenEintrag eintrag : letzteStrecken.getStreckenEintraege()) {
				if (eintrag instanceof StreckenKnoten) {
					knotenDerLetztenStrecke.add((StreckenKnoten)eintrag);
				}
			}
			knoten = knotenDerLetztenStrecke.get(knotenDerLetztenStrecke.size() - 1);
		} else {
			knoten =
				createKnoten(
					createStrecke(sp, SystemObjekte.nachStrassenSegment(segment)),
					SystemObjekte.knoten(segment));
		}

		return addInnererStreckenAbschnitt(knoten, segment);
	}

	/**
	 * The new Strecke is appended, so it becomes the last Strecke that later additions build on.
	 */
	public static Strecke createStrecke(
		final StreckenZug sp, final AeusseresStrassenSegment segment) {
		final Strecke strecke = factory().createStrecke();

		strecke.setStrasse(SystemObjekte.gehoertZuStrasse(segment));
		strecke.setRichtung(SystemObjekte.richtung(segment));

		sp.getStrecken().add(strecke);
		return strecke;
	}

	public static Strecke createStrecke(
		final StreckenZug sp, final Strasse strasse, final AttTmcRichtung richtung) {
		final Strecke strecke = factory().createStrecke();
		strecke.setStrasse(strasse);
		strecke.setRichtung(richtung);
		sp.getStrecken().add(strecke);
		return strecke;
	}

	/**
	 * Fügt dem Streckenzug einen Knoten der übergebenen Strecke hinzu
	 *
	 * @param strecke Strecke
	 * @param strassenKnoten dieser Knoten und seine inneren Strassensegmente werden zur Strecke
	 * hinzugefügt
	 * @return Streckenknoten
	 */
	public static StreckenKnoten createKnoten(
		final Strecke strecke, final StrassenKnoten strassenKnoten) {
		final StreckenKnoten knoten = factory().createStreckenKnoten();
		knoten.setStrassenKnoten(strassenKnoten);
		knoten.setActivateableContainer(strecke);
		// Every inner segment of the StrassenKnoten becomes an inner section of the node; one
		// already present by pid is reused instead of added twice.
		for (final InneresStrassenSegment iss : strassenKnoten.getInnereStrassenSegmente()) {
			addInnererStreckenAbschnitt(knoten, iss);
		}
		return knoten;
	}

	/**
	 * Erzeugt einen äußeren Streckenabschnitt für das Segment
	 *
	 * @param segment Segment aus der Datenmodellschicht, das zum Streckenzug hinzugefügt werden soll
	 * @return das dazu erzeugte Streckenmodellelement
	 */
	public static AeussererStreckenAbschnitt createAeussererStreckenAbschnitt(
		final AeusseresStrassenSegment segment) {
		final AeussererStreckenAbschnitt abschnitt = factory().createAeussererStreckenAbschnitt();
		abschnitt.setStrassenSegment(segment);
		return abschnitt;
	}

	public static AeussererStreckenAbschnitt addAeussererStreckenAbschnitt(
		final StreckenEintraegeContainer<? extends StreckenEintrag> strecke,
		final AeusseresStrassenSegment segment) {

		final AeussererStreckenAbschnitt abschnitt = createAeussererStreckenAbschnitt(segment);

		final Deque<StreckenKnoten> knotenListe = new LinkedList<>();
		// Collects the container's nodes in order so the last one becomes the start of the new
		// section; a container without nodes leaves the section unlinked.
		for (final StreckenEintrag e : strecke.getStreckenEintraege()) {
			if (e instanceof StreckenKnoten) {
				knotenListe.addLast((StreckenKnoten)e);
			}
		}
		if (!knotenListe.isEmpty()) {
			knotenListe.getLast();
			knotenListe.getLast().setNachStrecke(abschnitt);
			abschnitt.setVonKnoten(knotenListe.getLast());
		}
		abschnitt.setActivateableContainer(strecke);

		// Outer sections get measuring, partial and display cross-sections, while
		// addInnererStreckenAbschnitt gives inner sections no display cross-sections.
		LoadModel.addMessQuerschnitte(abschnitt);
		LoadModel.addStreckenTeilAbschnitte(abschnitt);
		LoadModel.addAnzeigequerschnitt(abschnitt);


		return abschnitt;
	}

	/**
	 * For a node with an outgoing section, everything after it is detached. Each section with an
	 * end node goes together with that node, and a container left empty goes too, while the node
	 * itself stays. For a node that only ends an incoming section, the node and that section are
	 * removed and the previous node becomes the open end. Any other element is simply detached
	 * from its container.
	 */
	public static void removeActivateable(
		final Activateable object) {
		if (object instanceof StreckenKnoten) {
			StreckenKnoten kn = ((StreckenKnoten)object);
			StreckenAbschnitt sa = kn.getNachStrecke();
			if (sa == null) {
				sa = kn.getVonStrecke();
				if (sa != null) {
					kn.setActivateableContainer(null);
					sa.setActivateableContainer(null);
					kn = sa.getVonKnoten();
					kn.setNachStrecke(null);
				}
			} else {
				// sec is read before detaching so its emptiness can be checked afterwards; the
				// walk ends at a section without end node or at the end of the chain.
				while (sa != null && sa.getNachKnoten() != null) {
					final StreckenEintraegeContainer<?> sec =
						sa.getStreckenEintraegeContainer();

					sa.setActivateableContainer(null);
					sa.getNachKnoten().setActivateableContainer(null);
					sa.setVonKnoten(null);
					sa = sa.getNachKnoten().getNachStrecke();
					if (sec.getStreckenEintraege().isEmpty()) {
						sec.setActivateableContainer(null);
					}
				}
			}
			final StreckenEintraegeContainer<?> strecke = kn.getStreckenEintraegeContainer();
			// A container holding only this node is dropped; when a section remains, the node is
			// first moved into that section's container.
			if (strecke.getStreckenEintraege().size() == 1) {
				if (sa != null) {
					kn.setActivateableContainer(sa.getActivateableContainer());
				}
				strecke.setActivateableContainer(null);

			}
		} else {
			object.setActivateableContainer(null);
		}
	}

	public static InnererStreckenAbschnitt addInnererStreckenAbschnitt(
		final StreckenKnoten knoten, final InneresStrassenSegment segment) {
		// Duplicates are detected by the pid of the model object, so adding the same segment twice
		// yields the existing section plus an INFO log entry.
		for (final InnererStreckenAbschnitt abschnitt : knoten.getInnereStreckenAbschnitte()) {
			if (abschnitt.getModellObjekt() != null && segment.getPid().equals(abschnitt.getModellObjekt().getPid())) {
				Activator.getDefault().getLog()
					.log(
						new Status(IStatus.INFO, "de.aldenor.buv.plugin.streckenprofil",
							"Inneres Strassensegment " + segment.getName() + " ist schon im Netzknoten "
								+ knoten.getName() + " enthalten und wird kein zweites Mal hinzugefügt."));
				//Ist schon da
				return abschnitt;
			}
		}

		final InnererStreckenAbschnitt abschnitt = factory().createInnererStreckenAbschnitt();
		abschnitt.setStrassenSegment(segment);

		abschnitt.setActivateableContainer(knoten);

		LoadModel.addStreckenTeilAbschnitte(abschnitt);
		LoadModel.addMessQuerschnitte(abschnitt);

		return abschnitt;
	}

	private static void addStreckenTeilAbschnitte(
		final RealerStreckenAbschnitt<?> abschnitt) {
		// Only line references that are StrassenTeilSegment become partial sections, in reference
		// order; a line without KdLinie data gets length 0.0.
		for (final Linie l : ((KdBestehtAusLinienObjekten.Daten)((StrassenSegment)abschnitt.getModellObjekt())
			.getKdBestehtAusLinienObjekten()
			.getDatum())
			.getLinienReferenz()) {
			if (l instanceof StrassenTeilSegment) {
				final StreckenTeilAbschnitt teilAbschnitt =
					factory().createStreckenTeilAbschnitt();
				final StrassenTeilSegment sts = (StrassenTeilSegment)l;
				teilAbschnitt.setModellObjekt(sts);
				final KdLinie.Daten d = (KdLinie.Daten)sts.getKdLinie().getDatum();
				if (d == null) {
					teilAbschnitt.setLaenge(0.0);
				} else {
					teilAbschnitt.setLaenge((Double)d.getLaenge().getValue());
				}
				abschnitt.getStreckenTeilAbschnitt().add(teilAbschnitt);

			}
		}
	}

	private static void addAnzeigequerschnitt(
		RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt) {

		// Looks up the segment's display cross-sections in the default network's cache, and each
		// gets a model entry with length 0 and the cache object as model object. The fully
		// qualified model type avoids the clash with the imported AnzeigeQuerschnitt.
		final CacheService cacheService = RahmenwerkService.getService().getCacheService();
		final Set<AnzeigeQuerschnitt> aqs = cacheService.getAqCache(cacheService.getDefaultNetzPid()).getAnzeigeQuerschnitt(abschnitt.getStrassenSegment());

		for (final AnzeigeQuerschnitt a : aqs) {
			final de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt aq =
						StreckenprofilFactory.eINSTANCE.createAnzeigeQuerschnitt();
			aq.setLaenge(0.);
			aq.setModellObjekt(a);
			abschnitt.getAnzeigeQuerschnitt().add(aq);
		}
	}


	public static void addMessQuerschnitte(RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt) {
		for (final MessQuerschnittAllgemein mq : SystemObjekte.messQuerschnitte(abschnitt.getStrassenSegment())) {
			addMessQuerschnitt(abschnitt, mq);
		}
	}

	/**
	 * The cross-section is tied to the section only through setStreckenAbschnitt; no list is
	 * filled here.
	 */
	public static void addMessQuerschnitt(final RealerStreckenAbschnitt<? extends StrassenSegment> abschnitt, MessQuerschnittAllgemein mqa) {
		final MessQuerschnitt mq = factory().createMessQuerschnitt();
		mq.setMessQuerschnitt(mqa);
		mq.setStreckenAbschnitt(abschnitt);
	}

}
