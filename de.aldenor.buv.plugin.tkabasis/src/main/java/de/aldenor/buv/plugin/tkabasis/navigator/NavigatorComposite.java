package de.aldenor.buv.plugin.tkabasis.navigator;

import de.aldenor.buv.plugin.tkabasis.TKABasisComposite;
import de.aldenor.buv.plugin.tkabasis.TKABasisView;
import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory.TKABasisAktion;
import de.aldenor.buv.plugin.tkabasis.aktionen.MyAction;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.KBHierarchie;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.AbstractNavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.HONavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.KBNavigatorElement;
import de.aldenor.dav.daf.main.config.ConfigurationArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Der Navigationsbaum eines Teilkonfigurationsassistenten: Konfigurationsbereiche und darunter
 * die Hierarchieobjekte der Hierarchie, mit Kontextmenü und Drag and Drop. Eine Auswahl führt
 * die Aktion Selektieren des zugehörigen {@link TKABasisComposite} aus.
 */
public class NavigatorComposite extends Composite {

	/**
	 * Die Operationen beim Ziehen eines Elements.
	 */
	public enum DNDModus {
		/** Kopieren nur des Objekts */
		COPY,
		/** Kopieren mit den untergeordneten Objekten */
		COPY_DEEP,
		/** Verschieben */
		MOVE
	}

	private final TreeViewer viewer;

	private final MenuManager kontextMenue = new MenuManager();

	private final NavigatorDropListener dropListener;

	/** die dargestellte Hierarchie */
	private KBHierarchie hierarchie;

	/**
	 * @param parent übergeordnetes Composite
	 * @param style SWT-Stil
	 * @param secondId zweite ID der View
	 */
	public NavigatorComposite(final Composite parent, final int style, final String secondId) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// SWT.SINGLE allows one selected element, which matches the sibling lookup and Selektieren
		// using only the first one.
		viewer = new TreeViewer(this, SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		viewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(final Object input) {
				// Top-level items are the children of the input, so the root element itself is
				// never shown.
				return ((INavigatorElement) input).getChildren();
			}

			@Override
			public Object[] getChildren(final Object element) {
				return ((INavigatorElement) element).getChildren();
			}

			@Override
			public Object getParent(final Object element) {
				return ((INavigatorElement) element).getParent();
			}

			@Override
			public boolean hasChildren(final Object element) {
				return ((INavigatorElement) element).hasChildren();
			}
		});
		viewer.setLabelProvider(new NavigatorDecoratingStyledCellLabelProvider(new NavigatorLabelProvider(), null, null));
		viewer.addSelectionChangedListener(event -> {
			// The view is looked up on every selection change. If the view or its composite is
			// gone, the selection triggers nothing.
			final TKABasisView view = TKABasisView.getView(secondId);
			if (view != null && view.getTkaComposite() != null) {
				final Action selektieren = view.getTkaComposite().getAction(TKABasisAktion.SELEKTIEREN.getAktion().getAktionsID());
				if (selektieren != null) {
					selektieren.run();
				}
			}
		});
		viewer.getTree().setMenu(kontextMenue.createContextMenu(viewer.getTree()));
		// The menu items are updated each time the menu opens, so their state follows the current
		// selection.
		viewer.getTree().addListener(SWT.MenuDetect, e -> kontextMenue.update(true));
		// Drag and drop use the same text transfer, so both ends must agree on that type.
		final Transfer[] transfer = {TextTransfer.getInstance()};
		viewer.addDragSupport(DND.DROP_COPY | DND.DROP_MOVE, transfer, new NavigatorDragListener(viewer));
		dropListener = new NavigatorDropListener(viewer);
		viewer.addDropSupport(DND.DROP_COPY | DND.DROP_MOVE, transfer, dropListener);
		// Records at drag start whether both Shift and Ctrl are held. Either key alone gives
		// false.
		viewer.getTree().addListener(SWT.DragDetect,
				e -> dropListener.setShiftStrgPressed((e.stateMask & SWT.SHIFT) != 0 && (e.stateMask & SWT.CTRL) != 0));
	}

	/**
	 * @param hierarchie die darzustellende Hierarchie oder {@code null}
	 */
	public void setHierarchie(final KBHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	/**
	 * Baut die Elemente unter einem Element aus der Hierarchie auf.
	 *
	 * @param element das Element, unter dem aufgebaut wird
	 * @param objekt das Objekt des Elements ({@code null} für die Wurzel)
	 */
	public void initialisiereBaumStruktur(final INavigatorElement element, final Object objekt) {
		// The objekt parameter is not used. The level is built from element.getObjekt().
		aktualisiere(element);
	}

	/** baut die Kinder eines Elements rekursiv neu auf; vorhandene Elemente bleiben erhalten */
	private void aktualisiere(final INavigatorElement element) {
		if (!(element instanceof AbstractNavigatorElement)) {
			return;
		}
		// Existing child elements are found again by their object. Reusing the same instances lets
		// the viewer match them across a refresh.
		final Map<Object, INavigatorElement> alt = new HashMap<Object, INavigatorElement>();
		for (final INavigatorElement kind : element.getChildren()) {
			alt.put(kind.getObjekt(), kind);
		}
		final List<INavigatorElement> neu = new ArrayList<INavigatorElement>();
		if (hierarchie != null) {
			// Only the root has a null object, and its children are the configuration areas.
			if (element.getObjekt() == null) {
				for (final ConfigurationArea kb : hierarchie.getKonfigurationsBereiche()) {
					final INavigatorElement kind = alt.get(kb);
					neu.add(kind != null ? kind : new KBNavigatorElement(element, kb));
				}
			} else {
				// The area is determined once per level and handed to every new element.
				final ConfigurationArea kb = hierarchie.getKonfigurationsBereich(element.getObjekt());
				for (final HierarchieObjekt ho : hierarchie.getUntergeordneteObjekte(element.getObjekt())) {
					final INavigatorElement kind = alt.get(ho);
					neu.add(kind != null ? kind : new HONavigatorElement(element, ho, kb));
				}
			}
		}
		((AbstractNavigatorElement) element).setKinder(neu);
		// Recurses over the whole subtree at once instead of building it lazily on expansion.
		for (final INavigatorElement kind : neu) {
			aktualisiere(kind);
		}
	}

	/**
	 * @param wurzel die Wurzel des Baums
	 */
	public void setNavigatorInput(final INavigatorElement wurzel) {
		viewer.setInput(wurzel);
	}

	public ISelection getNavigatorSelection() {
		return viewer.getSelection();
	}

	/**
	 * @param element das auszuwählende Element
	 */
	public void selektiereItem(final INavigatorElement element) {
		viewer.setSelection(new StructuredSelection(element), true);
	}

	/**
	 * @param element das aufzuklappende Element
	 */
	public void expandNavigator(final INavigatorElement element) {
		viewer.setExpandedState(element, true);
	}

	/**
	 * Baut den ganzen Baum aus der Hierarchie neu auf.
	 */
	public void refreshNavigator() {
		if (viewer.getInput() instanceof INavigatorElement) {
			refreshNavigator((INavigatorElement) viewer.getInput());
		}
	}

	/**
	 * Baut den Teilbaum unter einem Element aus der Hierarchie neu auf.
	 *
	 * @param element das Element
	 */
	public void refreshNavigator(final INavigatorElement element) {
		aktualisiere(element);
		// The input is not an item of the tree, so refresh(element) would not cover its children.
		if (element == viewer.getInput()) {
			viewer.refresh();
		} else {
			viewer.refresh(element);
		}
	}

	/**
	 * Sucht das Element eines Hierarchieobjekts unter einem Element, nachdem dessen Kinder aus
	 * der Hierarchie aktualisiert wurden.
	 *
	 * @param start das Element, unter dem gesucht wird
	 * @param ho das Hierarchieobjekt
	 * @param rekursiv true, wenn auch in tieferen Ebenen gesucht wird
	 * @return das Element oder {@code null}
	 */
	public INavigatorElement sucheNavigatorElement(final INavigatorElement start, final HierarchieObjekt ho, final boolean rekursiv) {
		// The model is updated first, so objects added to the hierarchy since the last build are
		// found. The viewer itself is not refreshed here.
		aktualisiere(start);
		return suche(start, ho, rekursiv);
	}

	private static INavigatorElement suche(final INavigatorElement start, final HierarchieObjekt ho, final boolean rekursiv) {
		for (final INavigatorElement kind : start.getChildren()) {
			// Compares by identity, not equals.
			if (kind.getObjekt() == ho) {
				return kind;
			}
			if (rekursiv) {
				final INavigatorElement result = suche(kind, ho, true);
				if (result != null) {
					return result;
				}
			}
		}
		return null;
	}

	/**
	 * Sucht das Element eines Hierarchieobjekts im ganzen Teilbaum und wählt es aus.
	 *
	 * @param start das Element, unter dem gesucht wird
	 * @param ho das Hierarchieobjekt
	 */
	public void sucheSelektiereItem(final INavigatorElement start, final HierarchieObjekt ho) {
		// Unlike sucheNavigatorElement, this searches only the elements already built and does not
		// update them.
		final INavigatorElement element = suche(start, ho, true);
		if (element != null) {
			selektiereItem(element);
		}
	}

	/**
	 * @return das Geschwisterelement vor dem ausgewählten oder {@code null}
	 */
	public INavigatorElement getVorgaenger() {
		return geschwister(-1);
	}

	/**
	 * @return das Geschwisterelement nach dem ausgewählten oder {@code null}
	 */
	public INavigatorElement getNachfolger() {
		return geschwister(1);
	}

	private INavigatorElement geschwister(final int richtung) {
		final Object sel = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		// Returns null if nothing is selected, the selection is not a navigator element, or it has
		// no parent.
		if (!(sel instanceof INavigatorElement) || ((INavigatorElement) sel).getParent() == null) {
			return null;
		}
		final INavigatorElement[] kinder = ((INavigatorElement) sel).getParent().getChildren();
		for (int i = 0; i < kinder.length; i++) {
			if (kinder[i] == sel) {
				final int j = i + richtung;
				// Example: with three siblings and index 2 selected, direction +1 gives j = 3,
				// which is out of range, so the result is null.
				return j >= 0 && j < kinder.length ? kinder[j] : null;
			}
		}
		return null;
	}

	/**
	 * @param aktion eine Aktion des Kontextmenüs
	 */
	public void addtoKontextMenue(final IAction aktion) {
		// A null action is ignored.
		if (aktion != null) {
			kontextMenue.add(aktion);
		}
	}

	/**
	 * @param modus die Operation
	 * @param aktion die beim Ziehen ausgeführte Aktion
	 */
	public void setDragAction(final DNDModus modus, final Action aktion) {
		dropListener.setDragAction(modus, aktion);
	}

	/**
	 * @param aktion die beim Ablegen mit dem Ziel ausgeführte Aktion
	 */
	public void setDropAction(final MyAction aktion) {
		dropListener.setDropAction(aktion);
	}
}
