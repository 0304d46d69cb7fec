package de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Implementation einer Liste von Elemente für eine Datenbasis aus den Informationen von GtmDatenBasisOffline. Mittels dieser Liste
 * lassen sich innerhalb der Konfigurationsbeschreibung Listenelemente wie SystemObjekte, GtmListenElementObjekt's aber auch Attributgruppen bzw.
 * Aspekte { @link de.aldenor.dav.daf.main.config.AttributeGroup}, { @link de.aldenor.dav.daf.main.config.Aspect} auswählen und
 * innerhalb weiterer Darstellungselemente weiter mit diesen Arbeiten. So kann mittels dieser Liste als ein
 * 'Selektionsfilter' verwendet werden.
 *
 */
public class GtmListeCompositeOffline extends Composite {

	/** Referenz auf die Konfigurationsdatenbasis. */
	private final GtmDatenBasisOffline gtmDatenBasis;

	private TableViewer tvSystemObjekte;

	private ISelectionChangedListener listenerTvSystemObjekte;

	private TableViewer tvAspekte;

	private ISelectionChangedListener listenerTvAspekte;

	private GtmListeSelektionsKopf selektionObjektListe;

	private FilterBox filterBoxObjekte;

	private GtmListeSelektionsKopf selektionAspekte;

	private TableViewer tvObjektTypen;

	private GtmListeSelektionsKopf selektionObjektTypen;

	private TableViewer tvAttributGruppen;

	private GtmListeSelektionsKopf selektionAttributGruppen;

	/**
	 * Konstruktor für den Listen Composite.
	 *
	 * @param parent Parent-Composite
	 * @param stil SWT.Stil-Konstante für den Composite
	 * @param gtmDatenBasis
	 *            Referenz auf die Konfigurations-Datenbasis
	 */
	public GtmListeCompositeOffline(final Composite parent,
									final int stil,
									final GtmDatenBasisOffline gtmDatenBasis) {
		super(parent, stil);
		// The database is assigned before initialisierung because the input methods read it. A
		// null database leaves all tables empty.
		this.gtmDatenBasis = gtmDatenBasis;
		initialisierung();
	}

	/**
	 * Initialisierungsprozess für die Bedienelemente.
	 */
	private void initialisierung() {
		setLayout(new FillLayout());
		// Comp mit Sash
		final SashForm formBasis = new SashForm(this,
				SWT.HORIZONTAL);
		erzeugeCompositeLinks(formBasis);
		// erzeuge Bedienelemente rechts
		erzeugeCompositeRechts(formBasis);
		// SashForm.setWeights needs one weight per child, so these two match the left and right
		// composites. Adding a child requires another weight.
		formBasis.setWeights(new int[] { 50, 50 });

		// This runs after both sides exist, since it reads tvSystemObjekte and tvAspekte once
		// their headers are set.
		fuelleAlleListenSelektionsKoepfe();
	}

	/**
	 * Erzeugt den linken Composite mit Allgemeinen Listen (Objekttypen, Aspekte etc.)
	 *
	 * @param parent
	 *            Parentcomposite
	 */
	private void erzeugeCompositeLinks(final Composite parent) {
		final Composite compositeLinks = new Composite(parent, SWT.BORDER);
		compositeLinks.setLayout(new FillLayout());
		final SashForm formLinks = new SashForm(compositeLinks, SWT.VERTICAL);

		Composite asp = null;
		final FillLayout fillLayout = new FillLayout();

		// Objekt Typen
		final Composite objTyp = new Composite(formLinks, SWT.NONE);
		objTyp.setLayout(fillLayout);
		// Object types are created before attribute groups and aspects. Events reaching
		// inputAttributGruppen or inputAspekte before those viewers exist return early through
		// their null checks.
		erzeugeCompositeObjektTypen(objTyp);

		// Attributegruppen
		final Composite atg = new Composite(formLinks, SWT.NONE);
		atg.setLayout(fillLayout);
		erzeugeCompositeAttributGruppen(atg);

		// Aspekte
		asp = new Composite(formLinks, SWT.NONE);
		asp.setLayout(fillLayout);
		erzeugeCompositeAspekte(asp);
		// There are three weights for the three lists; the count must equal the number of children
		// of formLinks.
		formLinks.setWeights(new int[] { 33, 33, 33 });
	}

	/**
	 * Erzeugt die Bedienelemente rechts.
	 *
	 * @param parent
	 *            parentComposite
	 */
	private void erzeugeCompositeRechts(final Composite parent) {
		final Composite compositeRechts = new Composite(parent, SWT.BORDER);
		compositeRechts.setLayout(new FillLayout());
		erzeugeCompositeObjektListe(compositeRechts);
	}

	/**
	 * Erzeugt eine List von SystemObjekten.
	 *
	 * @param parent
	 *            Parent-Composite
	 */

	private void erzeugeCompositeObjektListe(final Composite parent) {
		final Composite objektListe = new Composite(parent, SWT.NONE);

		// The field is read only when the reset button is pressed, so the viewer may be assigned
		// after the header is built.
		final Runnable run = () -> {
			if (tvSystemObjekte != null) {
				tvSystemObjekte.setSelection(null, true);
			}
		};
		selektionObjektListe = new GtmListeSelektionsKopf(objektListe,
				SWT.BORDER, "Objekte:", run);

		filterBoxObjekte = new FilterBox(objektListe, SWT.BORDER);

		final Table tableSystemObjekte = new Table(objektListe,
				SWT.BORDER | SWT.MULTI | SWT.H_SCROLL
						| SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableSystemObjekte.setHeaderVisible(true);
		tableSystemObjekte.setLinesVisible(true);
		final TableColumn tc = new TableColumn(tableSystemObjekte, SWT.LEFT);
		tc.setText("SystemObjekte:");
		tc.setWidth(300);

		tvSystemObjekte = new TableViewer(tableSystemObjekte);
		tvSystemObjekte.setContentProvider(new CPAllgemeinList());
		tvSystemObjekte.setLabelProvider(new LabelProvider());
		tvSystemObjekte.setComparator(new ViewerComparator());
		// Any selection change in the object list recounts the headers.
		listenerTvSystemObjekte = event -> fuelleAlleListenSelektionsKoepfe();

		tvSystemObjekte.addSelectionChangedListener(listenerTvSystemObjekte);
		inputSystemObjekte();

		// Layout

		final GridLayout gridLayoutCompositeObjektListe = new GridLayout(1, false);

		objektListe.setLayout(gridLayoutCompositeObjektListe);
		final GridData gdSelektion = new GridData();
		gdSelektion.grabExcessHorizontalSpace = true;
		gdSelektion.horizontalAlignment = SWT.FILL;
		selektionObjektListe.setLayoutData(gdSelektion);
		final GridData gdFilter = new GridData();
		gdFilter.grabExcessHorizontalSpace = true;
		gdFilter.horizontalAlignment = SWT.FILL;
		filterBoxObjekte.setLayoutData(gdFilter);
		final GridData gdListSystemObjekte = new GridData();
		gdListSystemObjekte.grabExcessHorizontalSpace = true;
		gdListSystemObjekte.horizontalAlignment = SWT.FILL;
		gdListSystemObjekte.grabExcessVerticalSpace = true;
		gdListSystemObjekte.verticalAlignment = SWT.FILL;
		tableSystemObjekte.setLayoutData(gdListSystemObjekte);
	}

	public TableViewer getTvSystemObjekte() {
		return tvSystemObjekte;
	}

	public void setTvSystemObjekte(final TableViewer tvSystemObjekte) {
		this.tvSystemObjekte = tvSystemObjekte;
	}

	/**
	 * Erzeugt eine List von ObjektTypen.
	 *
	 * @param parent
	 *            Parent-Composite
	 */
	private void erzeugeCompositeObjektTypen(final Composite parent) {
		final Composite objektTypen = new Composite(parent, SWT.NONE);

		final Runnable run = () -> {
			if (tvObjektTypen != null) {
				tvObjektTypen.setSelection(null, true);
			}
		};
		selektionObjektTypen = new GtmListeSelektionsKopf(objektTypen,
				SWT.BORDER, "Objekttyp:", run);

		final Table tableObjektTypen = new Table(objektTypen, SWT.BORDER
				| SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableObjektTypen.setHeaderVisible(true);
		tableObjektTypen.setLinesVisible(true);
		final TableColumn tc = new TableColumn(tableObjektTypen, SWT.LEFT);
		tc.setText("ObjektTypen:");
		tc.setWidth(300);

		tvObjektTypen = new TableViewer(tableObjektTypen);
		tvObjektTypen.setContentProvider(new CPAllgemeinList());
		tvObjektTypen.setLabelProvider(new LabelProvider());
		tvObjektTypen.setComparator(new ViewerComparator());

		final ISelectionChangedListener listenerTvObjektTypen = event -> {
			final ISelection selection = event.getSelection();
			if (selection instanceof StructuredSelection) {
				inputAttributGruppen();
				inputAspekte();
				filtere();
			}

		};
		tvObjektTypen.addSelectionChangedListener(listenerTvObjektTypen);

		inputObjektTypen();

		// Layout
		final GridLayout glObjektTypen = new GridLayout(1, false);
		objektTypen.setLayout(glObjektTypen);
		final GridData gdSelektion = new GridData();
		gdSelektion.grabExcessHorizontalSpace = true;
		gdSelektion.horizontalAlignment = SWT.FILL;
		selektionObjektTypen.setLayoutData(gdSelektion);
		final GridData gdListObjektTypen = new GridData();
		gdListObjektTypen.grabExcessHorizontalSpace = true;
		gdListObjektTypen.horizontalAlignment = SWT.FILL;
		gdListObjektTypen.grabExcessVerticalSpace = true;
		gdListObjektTypen.verticalAlignment = SWT.FILL;
		tableObjektTypen.setLayoutData(gdListObjektTypen);
	}

	/**
	 * Erzeugt eine List von Attributgruppe.
	 *
	 * @param parent
	 *            Parent-Composite
	 */
	private void erzeugeCompositeAttributGruppen(final Composite parent) {
		final Composite attributGruppen = new Composite(parent, SWT.NONE);

		final Runnable run = () -> {
			if (tvAttributGruppen != null) {
				tvAttributGruppen.setSelection(null, true);
			}
		};
		selektionAttributGruppen = new GtmListeSelektionsKopf(attributGruppen,
				SWT.BORDER, "Attributgruppe:", run);

		final Table tableAttributGruppen = new Table(attributGruppen,
				SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
						| SWT.FULL_SELECTION);
		tableAttributGruppen.setHeaderVisible(true);
		tableAttributGruppen.setLinesVisible(true);
		final TableColumn tc = new TableColumn(tableAttributGruppen, SWT.LEFT);
		tc.setWidth(300);
		tc.setText("Attributgruppen:");

		tvAttributGruppen = new TableViewer(tableAttributGruppen);
		tvAttributGruppen.setContentProvider(new CPAllgemeinList());
		tvAttributGruppen.setLabelProvider(new LabelProvider());
		tvAttributGruppen.setComparator(new ViewerComparator());

		final ISelectionChangedListener listenerTvAttributGruppen = event -> {
			final ISelection selection = event.getSelection();
			if (selection instanceof StructuredSelection) {
				inputAspekte();
				filtere();
			}

		};
		tvAttributGruppen.addSelectionChangedListener(listenerTvAttributGruppen);

		inputAttributGruppen();

		// Layout
		final GridLayout glAttributGruppen = new GridLayout(1, false);
		attributGruppen.setLayout(glAttributGruppen);
		final GridData gdSelektion = new GridData();
		gdSelektion.grabExcessHorizontalSpace = true;
		gdSelektion.horizontalAlignment = SWT.FILL;
		selektionAttributGruppen.setLayoutData(gdSelektion);
		final GridData gdListAttributGruppen = new GridData();
		gdListAttributGruppen.grabExcessHorizontalSpace = true;
		gdListAttributGruppen.horizontalAlignment = SWT.FILL;
		gdListAttributGruppen.grabExcessVerticalSpace = true;
		gdListAttributGruppen.verticalAlignment = SWT.FILL;
		tableAttributGruppen.setLayoutData(gdListAttributGruppen);
	}

	/**
	 * Erzeugt eine List von Aspekten.
	 *
	 * @param parent
	 *            Parent-Composite
	 */
	private void erzeugeCompositeAspekte(final Composite parent) {
		final Composite compAspekte = new Composite(parent, SWT.NONE);

		final Runnable run = () -> {
			if (tvAspekte != null) {
				tvAspekte.setSelection(null, true);
			}
		};
		selektionAspekte = new GtmListeSelektionsKopf(compAspekte, SWT.BORDER,
				"Aspekt:", run);

		final Table tableAspekte = new Table(compAspekte, SWT.BORDER | SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tableAspekte.setLinesVisible(true);
		tableAspekte.setHeaderVisible(true);
		final TableColumn tc = new TableColumn(tableAspekte, SWT.LEFT);
		tc.setWidth(300);
		tc.setText("Aspekte:");

		tvAspekte = new TableViewer(tableAspekte);
		tvAspekte.setContentProvider(new CPAllgemeinList());
		tvAspekte.setLabelProvider(new LabelProvider());
		tvAspekte.setComparator(new ViewerComparator());
		listenerTvAspekte = event -> {
			final ISelection selection = event.getSelection();
			// Only a non-empty selection refilters. Clearing the aspect selection, for example
			// with the reset button, leaves the object list as last filtered.
			if (selection instanceof StructuredSelection ss && ss.size() > 0) {
				filtere();
			}

		};
		tvAspekte.addSelectionChangedListener(listenerTvAspekte);

		inputAspekte();

		// Layout
		final GridLayout glCompAspekte = new GridLayout(1, false);
		compAspekte.setLayout(glCompAspekte);
		final GridData gdSelektion = new GridData();
		gdSelektion.grabExcessHorizontalSpace = true;
		gdSelektion.horizontalAlignment = SWT.FILL;
		selektionAspekte.setLayoutData(gdSelektion);
		final GridData gdListAspekte = new GridData();
		gdListAspekte.grabExcessHorizontalSpace = true;
		gdListAspekte.horizontalAlignment = SWT.FILL;
		gdListAspekte.grabExcessVerticalSpace = true;
		gdListAspekte.verticalAlignment = SWT.FILL;
		tableAspekte.setLayoutData(gdListAspekte);
	}

	/**
	 * Fuellt die  SystemObjekte.
	 */
	private void inputSystemObjekte() {
		if (gtmDatenBasis == null || tvSystemObjekte == null) {
			return;
		}
		tvSystemObjekte.getTable().setVisible(false);
		// The input is cleared first so the content provider gets null before the new list; the
		// table stays hidden during the change.
		tvSystemObjekte.setInput(null);
		tvSystemObjekte.setInput(gtmDatenBasis.getSystemObjects());
		tvSystemObjekte.getTable().setVisible(true);
	}

	/**
	 * Fuellt die  SystemObjekte.
	 *
	 * @param systemObjects
	 *            Liste von relevanten SystemObjekten
	 */
	private void inputSystemObjekte(final List<GtmListenElementObjekt> systemObjects) {
		if (tvSystemObjekte == null) {
			return;
		}
		tvSystemObjekte.getTable().setVisible(false);
		// No database check is needed here because the list is passed in.
		tvSystemObjekte.setInput(null);
		tvSystemObjekte.setInput(systemObjects);
		tvSystemObjekte.getTable().setVisible(true);
	}

	/**
	 * Fuellt die ObjektTypen.
	 */
	private void inputObjektTypen() {
		if (gtmDatenBasis == null || tvObjektTypen == null) {
			return;
		}
		tvObjektTypen.getTable().setVisible(false);
		tvObjektTypen.setInput(null);
		tvObjektTypen.setInput(gtmDatenBasis.getSystemObjectTypes());
		tvObjektTypen.getTable().setVisible(true);
	}

	/**
	 * Fuellt die AttributGruppen.
	 */
	private void inputAttributGruppen() {
		if (gtmDatenBasis == null || tvAttributGruppen == null) {
			return;
		}
		// This holds the types selected in tvObjektTypen with their subtypes, or every type of
		// the database with its subtypes when nothing is selected.
		final List<SystemObjectType> sot = getSelektierteObjektTypenOderAlle();
		final List<AttributeGroup> atgs = gtmDatenBasis.getAtg(sot);
		// When no types are found, the table keeps its previous content.
		if (sot.size() > 0) {
			tvAttributGruppen.getTable().setVisible(false);
			tvAttributGruppen.setInput(null);
			tvAttributGruppen.setInput(atgs);
			tvAttributGruppen.getTable().setVisible(true);
		}
	}

	/**
	 * Fuellt die Aspekte.
	 */
	private void inputAspekte() {
		if (gtmDatenBasis == null || tvAspekte == null) {
			return;
		}
		List<Aspect> asps = null;

		asps = gtmDatenBasis.getAsp(gtmDatenBasis.getAtg(getSelektierteObjektTypenOderAlle()));

		// An empty aspect list leaves the previous content in the table. getAsp must not return
		// null.
		if (asps.size() > 0) {
			tvAspekte.getTable().setVisible(false);
			tvAspekte.setInput(null);
			tvAspekte.setInput(asps);
			tvAspekte.getTable().setVisible(true);
		}
	}

	/**
	 * Filtert die Informationen nach selektierten Elementen aus den einzelnen ListenViewer.
	 */
	private void filtere() {
		// Filter ObjekTypen
		List<SystemObjectType> selObjTyp = null;
		List<Aspect> selAsp = null;

		// Filter selektierte Objekte
		final List<SystemObjectType> selektierteObjektTypen = getSelektierteObjektTypenOderAlle();
		// An empty list of types is passed to the database filter as null, and so is an empty
		// aspect selection. The third criterion is always null here.
		if (selektierteObjektTypen.size() > 0) {
			selObjTyp = selektierteObjektTypen;
		}

		// Filter selektierte Aspekte
		final List<Aspect> selektierteAspekte = getSelektierteAspekte();
		if (selektierteAspekte.size() > 0) {
			selAsp = selektierteAspekte;
		}

		if (gtmDatenBasis != null) {
			final List<GtmListenElementObjekt> systemObjects = gtmDatenBasis.getSystemObjects();
			final List<GtmListenElementObjekt> leos = gtmDatenBasis.filtere(systemObjects, 
					selObjTyp,
					null, selAsp);

			// This replaces the object list with the filtered result. A name filter set in the
			// FilterBox stays on the viewer and applies to the new content.
			inputSystemObjekte(leos);
		}
		fuelleAlleListenSelektionsKoepfe();
	}

	/**
	 * Fuellt alle ListenSelektionsKoepfe der Listen.
	 */
	private void fuelleAlleListenSelektionsKoepfe() {
		// Only the object list and aspect list headers are updated here; the object type and
		// attribute group headers keep their initial values. Each header is checked for null, so
		// its viewer must exist as soon as the header does.
		if (selektionObjektListe != null) {
			fuelleListenSelektionsKopf(selektionObjektListe,
					tvSystemObjekte.getTable());
		}
		if (selektionAspekte != null) {
			fuelleListenSelektionsKopf(selektionAspekte,
					tvAspekte.getTable());
		}
	}

	/**
	 * Fuellt die ListenSelektionsKoepfe der Listen.
	 *
	 * @param header Header
	 * @param liste Liste
	 */
	private void fuelleListenSelektionsKopf(final GtmListeSelektionsKopf header,
											final Table liste) {
		// The header shows selected over total, e.g. 120 rows with 3 selected gives "3 / 120".
		// getItemCount counts only the rows left after filtering.
		header.setAnzahl(liste.getItemCount(), liste.getSelectionCount());
	}

	/**
	 * Liefert die selektierten Objekttypen einschließlich ihrer Untertypen, ohne Selektion alle Objekttypen der Datenbasis mit ihren Untertypen.
	 *
	 * @return Liste der Objekttypen oder eine leere Liste
	 */
	private List<SystemObjectType> getSelektierteObjektTypenOderAlle() {
		final List<SystemObjectType> sot = new LinkedList<>();
		// Without a database the result is an empty list.
		if (gtmDatenBasis == null) {
			return sot;
		}
		if (tvObjektTypen != null) {
			final IStructuredSelection selection = (IStructuredSelection) tvObjektTypen.getSelection();
			for (final Object object : selection.toArray()) {
				if (object instanceof SystemObjectType typ) {
					bestimmeUnterTypen(typ, sot);
				}
			}
		}
		if (sot.isEmpty()) {
			final Iterator<SystemObjectType> it = gtmDatenBasis.getSystemObjectTypes().iterator();
			while (it.hasNext()) {
				bestimmeUnterTypen(it.next(), sot);
			}
		}
		return sot;
	}

	/**
	 * Ermittelt alle Untertypen einer übergebenen Systemobjekttyp und schreibt diese mit in die List.
	 *
	 * @param typ Typ im Baum
	 * @param list Liste
	 */
	private void bestimmeUnterTypen(final SystemObjectType typ,
									final List<SystemObjectType> list) {
		// Types are collected depth-first, each type before its subtypes: A with subtypes B and C,
		// and D under B, yields A, B, D, C. A type already in the list is skipped together with
		// its subtypes, so a type reachable along several paths is added only once.
		if (list.contains(typ)) {
			return;
		}
		list.add(typ);
		final List<SystemObjectType> subTypes = typ.getSubTypes();
		for (final SystemObjectType unterTyp : subTypes) {
			bestimmeUnterTypen(unterTyp, list);
		}
	}

	/**
	 * Sucht alle selektierten Aspekte.
	 *
	 * @return Liste der selektierten Aspekte oder eine leere Liste
	 */
	private List<Aspect> getSelektierteAspekte() {
		final List<Aspect> asps = new LinkedList<>();
		if (tvAspekte == null) {
			return asps;
		}
		final IStructuredSelection selection = (IStructuredSelection) tvAspekte
				.getSelection();
		for (final Object object : selection.toArray()) {
			if (object instanceof Aspect) {
				asps.add((Aspect) object);
			}
		}
		return asps;
	}

	/**
	 * Ermittelt alle selektieerten Systemobjekte.
	 *
	 * @return List von ausgewählten Systemobekten
	 */
	public List<SystemObject> getSelektierteSystemObjekte() {
		final List<SystemObject> re = new LinkedList<>();

		if (tvSystemObjekte == null) {
			return re;
		}

		final ISelection selection = tvSystemObjekte.getSelection();
		if (!selection.isEmpty()) {
			final StructuredSelection ss = (StructuredSelection) selection;
			final Iterator<?> it = ss.iterator();
			while (it.hasNext()) {
				// Every element of the input must be a GtmListenElementObjekt; anything else makes
				// this cast throw ClassCastException.
				final GtmListenElementObjekt leo = (GtmListenElementObjekt) it.next();
				re.add(leo.getSystemObjekt());
			}
		}
		return re;
	}

	/**
	 * Allgemeiner ContentProvider für eine Liste von Elementen.
	 */
	private static class CPAllgemeinList implements IStructuredContentProvider {

		public Object[] getElements(final Object inputElement) {
			Object[] re = null;
			// Any input that is not a List, including null, gives null instead of an array.
			if (inputElement instanceof List<?> elemente) {
				re = elemente.toArray();
			}
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer,
				final Object oldInput,
				final Object newInput) {
		}
	}

	/**
	 * LabelProvider für die List Viewer.
	 */
	private static class LabelProvider implements ITableLabelProvider {

		@Override
		public void addListener(final ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {
		}

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		/**
		 * Object types show "pid (name)", e.g. pid p and name n give "p (n)". The name part is
		 * dropped when it is null or empty, and a null or empty pid falls back to toString(). The
		 * column index is ignored because each table has one column.
		 */
		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			if (element instanceof SystemObjectType) {
				String result = ((SystemObjectType) element).getPid();
				if (result == null || result.isEmpty()) {
					return element.toString();
				}
				final String name = ((SystemObjectType) element).getName();
				if (name != null && !name.isEmpty()) {
					result += " (";
					result += name;
					result += ")";
				}
				return result;
			} else {
				return element.toString();
			}
		}
	}

	/**
	 * Kopfzeile einer Auswahlliste mit Titel, Anzahl der Elemente und Reset-Button.
	 */
	static class GtmListeSelektionsKopf extends Composite {
		/** Titel der Auswahl Liste für den Anwender. */
		private final String titel;

		/** Anzahl max Elemente der Tabelle. */
		private int anzMax = -1;

		/** Akktuelle Anzahl der Element in der Tabelle. */
		private int anzAkt = -1;

		/** Referenz auf eine Aktion die bei Drück den Reset-Buttons ausgeführt wird. */
		final Runnable buttonRun;

		private Label labelTitle;

		private Text textAnzahl;

		/**
		 * Standardkonstruktor.
		 *
		 * @param parent
		 *            Parent-Composite
		 * @param style
		 *            swt.style
		 * @param titel
		 *            Auswahltitel
		 * @param buttonRun Aktion die bei Drück den Reset-Buttons ausgeführt wird
		 */

		public GtmListeSelektionsKopf(final Composite parent, final int style,
									   final String titel, final Runnable buttonRun) {
			super(parent, style);
			this.titel = titel;
			this.buttonRun = buttonRun;
			initialize();
		}

		/**
		 * Initialize the composite.
		 *
		 */
		private void initialize() {
			// Kopfbereich
			final GridLayout glHeader = new GridLayout(3, false);
			setLayout(glHeader);
			labelTitle = new Label(this, SWT.NONE);
			labelTitle.setText(titel);
			textAnzahl = new Text(this, SWT.BORDER);
			textAnzahl.setEditable(false);
			// textAnzahl must exist before this call. Until the first update the header shows "-1
			// / -1".
			setAnzahl(anzMax, anzAkt);
			final Button buttonReset = new Button(this, SWT.PUSH);
			buttonReset.setText("X");
			buttonReset.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					buttonRun.run();
				}
			});

			final GridData gdTitel = new GridData();
			gdTitel.grabExcessHorizontalSpace = true;
			gdTitel.horizontalAlignment = SWT.FILL;
			labelTitle.setLayoutData(gdTitel);

		}

		/**
		 * Setzt die aktuelle Anzahl.
		 *
		 * @param anzahlMax
		 *            max Anzahl
		 * @param anzahlAktuell
		 *            AktuelleAnzahl
		 */
		public void setAnzahl(final int anzahlMax, final int anzahlAktuell) {
			anzMax = anzahlMax;
			anzAkt = anzahlAktuell;
			textAnzahl.setText(anzAkt + " / " + anzahlMax);
			// The header is laid out again because the width of the count text changes with the
			// numbers.
			layout(true);
		}

	}

	/**
	 * Filter für Namen von Elementen der Tabellenviewer.
	 */
	private class FilterBox extends Composite {

		private Label labelFilter;

		private Text textFilter;

		/**
		 * Standardkonstruktor.
		 *
		 * @param parent parent
		 * @param style  style
		 */
		public FilterBox(final Composite parent, final int style) {
			super(parent, style);
			initialize();
		}

		/**
		 * Initialize the composite.
		 */
		private void initialize() {
			final GridLayout gl = new GridLayout(2, false);
			setLayout(gl);
			labelFilter = new Label(this, SWT.NONE);
			labelFilter.setText("Filter:");
			textFilter = new Text(this, SWT.BORDER);
			// This fires on every change of the text, so the filter is rebuilt on each keystroke.
			textFilter.addModifyListener(e -> {
				final String regAusdruck = textFilter.getText();
				GtmListeCompositeOffline.this.aktionFilterObjekte(regAusdruck);
			});
			final GridData gdText = new GridData();
			gdText.grabExcessHorizontalSpace = true;
			gdText.horizontalAlignment = SWT.FILL;
			textFilter.setLayoutData(gdText);
		}
	}

	/**
	 * Filter für RegAusdrücke in der Liste der Objkte.
	 */
	private class RegExViewerFilterObjekte extends ViewerFilter {

		/**
		 * Kompilierter reg. Ausdruck.
		 */
		private final Pattern patFilter;

		/**
		 * Default.
		 * @param patFilter regulärer Ausdruck
		 */
		RegExViewerFilterObjekte(Pattern patFilter) {
			this.patFilter = patFilter;
		}
		/**
		 * Führt die Filterung durch und aktualisiert anschl. die Anzahl von selektierten und gefilterten Objekten im
		 * Header.
		 */
		@Override
		public Object[] filter(Viewer viewer, Object parent, Object[] elements) {
			final Object[] result = super.filter(viewer, parent, elements);
			final int size = result.length;
			tvSystemObjekte.setSelection(null, true);
			selektionObjektListe.setAnzahl(size, 0);
			return result;
		}

		/**
		 * Prüfung der Kriterien nach dem regulärem Ausdruck, welcher aus einem Modify bzw. Filter Listener der
		 * Textbox stammt.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof GtmListenElementObjekt listenElement) {
				final String name = listenElement.getName();
				// The name must not be null, since Pattern.matcher throws on null input.
				Matcher mat  = patFilter.matcher(name);
				// find() accepts a match anywhere in the name, so the expression "ab" keeps
				// "xaby". Elements that are not GtmListenElementObjekt are always hidden.
				if (mat.find()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Filtert die Systemobjekte nach ihrem Namen und setzt die entsprechende Anzahl.
	 *
	 * @param regAusdruck
	 *            regulärer Ausdruck für die Namen der Elemente
	 */
	private void aktionFilterObjekte(String regAusdruck) {
		Pattern patFilter = null;
		try {
			// An expression that does not compile, such as a lone "(", ends here before anything
			// changes. The last valid filter stays active while the user is still typing.
			patFilter = Pattern.compile(regAusdruck);
		} catch (PatternSyntaxException pse) {
			return;
		}

		// Redraw stays off and the wait cursor is shown while the filters are replaced. The
		// finally block restores both even if filtering throws.
		tvSystemObjekte.getTable().setRedraw(false);
		final Cursor defaultCursor = getShell().getCursor();
		final Cursor busyCursor = new Cursor(getDisplay(), SWT.CURSOR_WAIT);
		getShell().setCursor(busyCursor);
		try {
			final List<ViewerFilter> filterListe = new ArrayList<>();
			// Every other filter is kept and any earlier regex filter is dropped, so at most one
			// RegExViewerFilterObjekte is set at a time.
			for (final ViewerFilter filter : tvSystemObjekte.getFilters()) {
				if (!(filter instanceof RegExViewerFilterObjekte)) {
					filterListe.add(filter);
				}
			}

			// With an empty expression no regex filter is added. RegExViewerFilterObjekte.filter
			// then no longer runs, so the else branch clears the selection and resets the header
			// count itself.
			if (!regAusdruck.isEmpty()) {
				final ViewerFilter textFilter = new RegExViewerFilterObjekte(patFilter);
				filterListe.add(textFilter);
				tvSystemObjekte.setFilters(filterListe.toArray(new ViewerFilter[filterListe.size()]));
			} else {
				tvSystemObjekte.setFilters(filterListe.toArray(new ViewerFilter[filterListe.size()]));
				tvSystemObjekte.setSelection(null, true);
				selektionObjektListe.setAnzahl(tvSystemObjekte.getTable().getItemCount(),
						0);
			}
		} finally {
			getShell().setCursor(defaultCursor);
			// A new cursor is created on every call and is an SWT resource, so it is disposed here
			// once the previous cursor is back.
			busyCursor.dispose();
			tvSystemObjekte.getTable().setRedraw(true);
		}
	}
}
