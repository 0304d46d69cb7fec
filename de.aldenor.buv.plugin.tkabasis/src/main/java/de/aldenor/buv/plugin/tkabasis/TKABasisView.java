package de.aldenor.buv.plugin.tkabasis;

import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory.TKABasisAktion;
import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Die View eines Teilkonfigurationsassistenten; die zweite ID unterscheidet die Assistenten
 * (etwa "AQ").
 */
public class TKABasisView extends ViewPart {

	/** ID der View */
	public static final String ID = "de.aldenor.buv.plugin.tkabasis.tkaBasisView";

	/** die offenen Views nach ihrer zweiten ID */
	private static final Map<String, TKABasisView> VIEWS = new HashMap<String, TKABasisView>();

	/** der Inhalt */
	private TKABasisComposite tkaComposite;

	/** der Datenbereich des Assistenten */
	private DatenSpeicher modelInfo;

	/**
	 * @param secondId zweite ID der View
	 * @return die offene View oder {@code null}
	 */
	public static TKABasisView getView(final String secondId) {
		return VIEWS.get(secondId);
	}

	@Override
	public void createPartControl(final Composite parent) {
		final String secondId = getViewSite().getSecondaryId();
		// The secondary ID may be null, and a HashMap accepts that key. A later view with the same
		// ID replaces the earlier entry.
		VIEWS.put(secondId, this);
		if (secondId != null) {
			setPartName("TKA-" + secondId);
		}
		tkaComposite = new TKABasisComposite(parent, SWT.NONE, secondId);
		final IToolBarManager toolBar = getViewSite().getActionBars().getToolBarManager();
		for (final TKABasisAktion aktion : new TKABasisAktion[] {TKABasisAktion.VORGAENGER, TKABasisAktion.NACHFOLGER,
				TKABasisAktion.VORGAENGEREBENE, TKABasisAktion.NACHFOLGEREBENE}) {
			// Only navigation actions the composite has registered are added to the tool bar.
			if (tkaComposite.getAction(aktion.getAktion().getAktionsID()) != null) {
				toolBar.add(tkaComposite.getAction(aktion.getAktion().getAktionsID()));
			}
		}
	}

	/**
	 * Verknüpft die View mit dem Hilfekontext des Assistenten.
	 *
	 * @param secondId zweite ID der View
	 * @param contextId ID des Hilfekontexts
	 */
	public void setHelp(final String secondId, final String contextId) {
		// Does nothing before createPartControl has built the composite.
		if (tkaComposite != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(tkaComposite, contextId);
		}
	}

	public TKABasisComposite getTkaComposite() {
		return tkaComposite;
	}

	public DatenSpeicher getModelInfo() {
		return modelInfo;
	}

	public void setModelInfo(final DatenSpeicher modelInfo) {
		this.modelInfo = modelInfo;
	}

	@Override
	public void setFocus() {
		if (tkaComposite != null) {
			tkaComposite.setFocus();
		}
	}

	@Override
	public void dispose() {
		// Removes only when the entry still maps to this view, so a newer view under the same ID
		// stays registered.
		VIEWS.remove(getViewSite().getSecondaryId(), this);
		// Clears the store's back-reference only if it still points to this view.
		if (modelInfo != null && modelInfo.holeTKABasisView() == this) {
			modelInfo.setTkaBasisView(null);
		}
		super.dispose();
	}
}
