/*
 * Wraps an EMF route-profile model together with the data-binding realm it is edited in. A new
 * model starts with a named route train and default chart axes. The editor grows the route train
 * through addFirstStreckenKnoten, addStreckenKnoten or addSegment, which delegate to LoadModel. It
 * reads the contents back through queries that walk all nested EMF objects. The first-node and
 * last-node queries look only at the first and last Strecke.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.LoadModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.SystemObjekte;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Das Datenmodell des Streckenprofil-Editors: das EMF-Modell eines Streckenprofils mit den
 * Operationen, mit denen die Seiten des Editors den Streckenzug aus dem Straßennetz aufbauen.
 */
public class Modell {

	private final Realm realm;

	private final StreckenprofilEditorModel emfModell;

	/**
	 * Legt ein neues, leeres Streckenprofil an.
	 */
	public Modell(final Realm realm) {
		this(realm, neuesModell());
	}

	/**
	 * Arbeitet auf dem angegebenen Streckenprofil.
	 */
	public Modell(final Realm realm, final StreckenprofilEditorModel emfModell) {
		this.realm = realm;
		this.emfModell = emfModell;
	}

	/**
	 * Builds the default model: a route train named "Neues Streckenprofil", analysis forecast
	 * type, object label index 0 and x-axis scaling 700. Line properties and display properties
	 * start empty.
	 */
	private static StreckenprofilEditorModel neuesModell() {
		final StreckenprofilFactory f = StreckenprofilFactory.eINSTANCE;
		final StreckenprofilEditorModel model = f.createStreckenprofilEditorModel();
		final StreckenZug zug = f.createStreckenZug();
		zug.setStreckenzugName("Neues Streckenprofil");
		model.setStreckenZug(zug);
		final DiagrammEigenschaften d = f.createDiagrammEigenschaften();
		d.setTypPrognoseTyp(TypPrognoseTyp.ANALYSE);
		d.setTypObjektBezeichnung(TypObjektBezeichnung.INDEX0);
		d.setSkalierungXAchse(700);
		// Axis ranges: 0 to 100 for x, the two densities and the truck share; 0 to 6000 for counts
		// and design volume; 0 to 160 for speed.
		d.setXAxisType(achse(0, 100));
		d.setYAxisTypAnzahl(achse(0, 6000));
		d.setYAxisTypeGeschwindigkeit(achse(0, 160));
		d.setYAxisBemessungsverkehrsstaerke(achse(0, 6000));
		d.setYAxisBemessungsverkehrsdichte(achse(0, 100));
		d.setYAxisFahrezeugdichte(achse(0, 100));
		d.setYAxisLKWAnteil(achse(0, 100));
		model.setChartProperties(d);
		final AnzeigeEigenschaften a = f.createAnzeigeEigenschaften();
		model.setAnzeigeEigenschaften(a);
		return model;
	}

	/**
	 * Every axis is linear, placed left, and has automatic value range switched on alongside its
	 * bounds.
	 */
	private static AchsenBeschreibung achse(final double minimum, final double maximum) {
		final AchsenBeschreibung achse = StreckenprofilFactory.eINSTANCE.createAchsenBeschreibung();
		achse.setAchsenTyp(AxisType.LINEAR_LITERAL);
		achse.setAchsenposition(Position.LEFT_LITERAL);
		achse.setMinimum(minimum);
		achse.setMaximum(maximum);
		achse.setAutomatischerWerteBereich(true);
		return achse;
	}

	public Realm getRealm() {
		return realm;
	}

	public StreckenprofilEditorModel getEMFModell() {
		return emfModell;
	}

	public DiagrammEigenschaften getChartProperties() {
		return emfModell.getChartProperties();
	}

	public EList<LinienEigenschaften> getLineProperties() {
		return emfModell.getLineProperties();
	}

	public AnzeigeEigenschaften getAnzeigeEigenschaften() {
		return emfModell.getAnzeigeEigenschaften();
	}

	public StreckenZug getStreckenZug() {
		return emfModell.getStreckenZug();
	}

	public EList<Strecke> getStrecken() {
		return getStreckenZug().getStrecken();
	}

	/**
	 * @return die erste Strecke des Streckenzugs oder <code>null</code>
	 */
	public Strecke getErsteStrecke() {
		return getStrecken().isEmpty() ? null : getStrecken().get(0);
	}

	/**
	 * @return der erste Knoten der ersten Strecke oder <code>null</code>
	 */
	public StreckenKnoten getErsterStreckenKnoten() {
		// knotenVon returns an empty list for a null Strecke, so an empty route train yields null
		// without a separate check.
		final List<StreckenKnoten> knoten = knotenVon(getErsteStrecke());
		return knoten.isEmpty() ? null : knoten.get(0);
	}

	/**
	 * @return der letzte Knoten der letzten Strecke oder <code>null</code>
	 */
	public StreckenKnoten getLetzterStreckenKnoten() {
		// Only the last Strecke is examined. If it holds no node, the result is null even when
		// earlier Strecken have nodes.
		final List<StreckenKnoten> knoten = knotenVon(getStrecken().isEmpty() ? null : getStrecken().get(getStrecken().size() - 1));
		return knoten.isEmpty() ? null : knoten.get(knoten.size() - 1);
	}

	/**
	 * Keeps only the entries that are nodes, in the Strecke's own order; all other entries are
	 * skipped.
	 */
	private static List<StreckenKnoten> knotenVon(final Strecke strecke) {
		final List<StreckenKnoten> result = new ArrayList<StreckenKnoten>();
		if(strecke != null) {
			for(final StreckenEintrag eintrag : strecke.getStreckenEintraege()) {
				if(eintrag instanceof StreckenKnoten) {
					result.add((StreckenKnoten) eintrag);
				}
			}
		}
		return result;
	}

	/**
	 * Entfernt alle Strecken aus dem Streckenzug.
	 */
	public void removeAlleStrecken() {
		// Clearing the contained list removes every Strecke and its nested content from the route
		// train.
		getStrecken().clear();
	}

	/**
	 * Hängt ein Straßensegment an den Streckenzug an.
	 */
	public void addSegment(final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment segment) {
		LoadModel.addSegment(getStreckenZug(), segment);
	}

	/**
	 * Beginnt den Streckenzug mit einer neuen Strecke auf Straße und Richtung der angegebenen
	 * Strecke, die am angegebenen Knoten beginnt.
	 */
	public void addFirstStreckenKnoten(final StreckenKnoten startKnoten, final Strecke strecke) {
		// The given Strecke supplies only road and direction. The new Strecke is added to this
		// route train and starts at the given node's road node.
		final Strecke neu = LoadModel.createStrecke(getStreckenZug(), strecke.getStrasse(), strecke.getRichtung());
		LoadModel.createKnoten(neu, startKnoten.getStrassenKnoten());
	}

	/**
	 * Verlängert den Streckenzug entlang der Straße und Richtung der Strecke bis zum angegebenen
	 * Knoten; ein leerer Streckenzug beginnt an diesem Knoten.
	 */
	public void addStreckenKnoten(final Strecke strecke, final StreckenKnoten knoten) {
		// With no Strecke yet, the target node becomes the start and no segments are walked.
		if(getStrecken().isEmpty()) {
			addFirstStreckenKnoten(knoten, strecke);
			return;
		}
		// All outer road segments are fetched once, and each one is cast to
		// AeusseresStrassenSegment below.
		final List<SystemObjekt> segmente = strecke.getStrasse().getObjektFactory()
				.bestimmeModellobjekte("typ.aeusseresStrassenSegment");
		StreckenKnoten letzter = getLetzterStreckenKnoten();
		// Each pass appends one segment, so the walk stops after at most as many passes as there
		// are segments. It stops earlier when the last node equals the target road node or when
		// there is no last node. Example: last node AS north, target AK; the segment from north to
		// AK on the same road and direction is appended, the last node becomes AK and the loop
		// ends.
		for(int i = 0; i < segmente.size() && letzter != null
				&& !letzter.getStrassenKnoten().equals(knoten.getStrassenKnoten()); i++) {
			AeusseresStrassenSegment naechstes = null;
			// The first segment that matches wins: same road, same direction, and starting at the
			// current last node.
			for(final SystemObjekt o : segmente) {
				final AeusseresStrassenSegment s = (AeusseresStrassenSegment) o;
				if(strecke.getStrasse().equals(SystemObjekte.gehoertZuStrasse(s))
						&& strecke.getRichtung().equals(SystemObjekte.richtung(s))
						&& letzter.getStrassenKnoten().equals(SystemObjekte.vonKnoten(s))) {
					naechstes = s;
					break;
				}
			}
			// If nothing continues from the last node, the walk stops quietly and keeps the
			// segments already appended.
			if(naechstes == null) {
				return;
			}
			LoadModel.addSegment(getStreckenZug(), naechstes);
			// The new end node is read back from the model after LoadModel has appended the
			// segment.
			letzter = getLetzterStreckenKnoten();
		}
	}

	/**
	 * @param nurAktive nur die aktiven Messquerschnitte
	 * @return die Messquerschnitte des Streckenzugs, nach dem Weg geordnet
	 */
	public List<MessQuerschnitt> getAlleMessquerschnitte(final boolean nurAktive) {
		final List<MessQuerschnitt> result = new ArrayList<MessQuerschnitt>();
		for(final MessQuerschnitt mq : alle(MessQuerschnitt.class)) {
			// With nurAktive false, every measuring cross-section is kept; otherwise only those
			// whose state is ACTIVE.
			if(!nurAktive || ActivationState.ACTIVE.equals(mq.getState())) {
				result.add(mq);
			}
		}
		// Sorted ascending by the distance travelled so far. List.sort is stable, so
		// cross-sections with equal distances keep their containment order.
		result.sort(Comparator.comparingDouble(MessQuerschnitt::getWegBisher));
		return result;
	}

	/**
	 * @return die Anzeigequerschnitte des Streckenzugs
	 */
	public List<AnzeigeQuerschnitt> getAlleAnzeigequerschnitte() {
		return alle(AnzeigeQuerschnitt.class);
	}

	/**
	 * @return die realen Streckenabschnitte des Streckenzugs, auf äußeren und inneren Straßensegmenten
	 */
	@SuppressWarnings("rawtypes")
	public List<RealerStreckenAbschnitt> getAlleRealenStreckenAbschnitte() {
		return alle(RealerStreckenAbschnitt.class);
	}

	/**
	 * @return die Knoten des Streckenzugs
	 */
	public List<StreckenKnoten> getAlleStreckenKnoten() {
		return alle(StreckenKnoten.class);
	}

	/**
	 * eAllContents visits every object nested below the route train, but not the route train
	 * itself, in depth-first containment order. isInstance also accepts subtypes. Without a route
	 * train the result is an empty list.
	 */
	private <T> List<T> alle(final Class<T> typ) {
		final List<T> result = new ArrayList<T>();
		if(getStreckenZug() != null) {
			for(final Iterator<EObject> i = getStreckenZug().eAllContents(); i.hasNext();) {
				final EObject o = i.next();
				if(typ.isInstance(o)) {
					result.add(typ.cast(o));
				}
			}
		}
		return result;
	}
}
