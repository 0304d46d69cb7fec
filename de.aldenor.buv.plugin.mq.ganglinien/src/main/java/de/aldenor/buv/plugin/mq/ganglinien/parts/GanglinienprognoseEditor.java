/*
 * Opens a form editor for one measuring cross-section and shows its stored traffic curves grouped
 * by event type. init reads the curves from the curve store through RahmenwerkService, builds the
 * chart model with erzeugeModell and wraps the model in an observable root. addPages then creates
 * one GanglinienPage per event, in model order. Every page gets the same toolbar actions, all
 * bound to the shared chart properties of that root.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienEditorInput;
import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienLoadAction;
import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienSaveAction;
import de.aldenor.buv.plugin.mq.ganglinien.actions.MqGanlinienPreferencesOeffnen;
import de.aldenor.buv.plugin.mq.ganglinien.actions.MqGlDefaultChartPropertiesUebernehmenAction;
import de.aldenor.buv.plugin.mq.ganglinien.internal.DefaultChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.internal.RahmenwerkService;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.MQGanglinienChartsOO;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.iav.gllib.gllib.domain.GanglinienException;
import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.comm.GlLesenAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp;

import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Editor der Ganglinien eines Messquerschnitts: je Ereignistyp (und für die Prognose ohne Ereignistyp) eine Seite
 * mit den gespeicherten Ganglinien, alle mit denselben Diagrammeigenschaften.
 */
public class GanglinienprognoseEditor extends FormEditor {

	/** Id des Editors */
	public static final String EDITOR_ID = GanglinienprognoseEditor.class.getName();

	/**
	 * Set in init and read by addPages and pageChange, which the workbench calls only after init
	 * has returned.
	 */
	private MQGanglinienChartsOO charts;

	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		// Both the input type and the object it carries are checked before super.init runs.
		if(!(input instanceof GanglinienEditorInput) || !(((GanglinienEditorInput)input).getObject() instanceof SystemObject)) {
			throw new PartInitException("Die Eingabe ist kein Messquerschnitt: " + input);
		}
		final SystemObject mq = (SystemObject)((GanglinienEditorInput)input).getObject();
		super.init(site, input);
		setPartName(mq.getNameOrPidOrId());
		// Reading throws PartInitException on a timeout or a store error. An empty result produces
		// no events and fails the check below.
		charts = MQGanglinienChartsOO.createRoot(erzeugeModell(mq, leseGanglinien(mq)));
		if(charts.getValue().getEreignisse().isEmpty()) {
			throw new PartInitException("Am Messquerschnitt " + mq.getNameOrPidOrId() + " sind keine Ganglinien gespeichert.");
		}
	}

	private static List<MqGanglinie> leseGanglinien(final SystemObject mq) throws PartInitException {
		try {
			// The request id joins "gpe", the PID of the cross-section and the current time in
			// milliseconds; the call waits at most one minute.
			return RahmenwerkService.getService().getGlSpeicherClient().liesGanglinien(
			        GlLesenAnfrage.of(RahmenwerkService.getService().getGanglinienAnfrager(), "gpe" + mq.getPid() + "_" + System.currentTimeMillis(),
			                new MessQuerschnitt(mq.getPid())), Duration.ofMinutes(1));
		}
		catch(final TimeoutException | GanglinienException e) {
			throw new PartInitException("Die Ganglinien am Messquerschnitt " + mq.getNameOrPidOrId() + " konnten nicht gelesen werden.", e);
		}
	}

	/**
	 * Baut das Modell: die Standard-Diagrammeigenschaften und je Ereignistyp ein Ereignis mit seinen Ganglinien; aktuell
	 * ist die Referenzganglinie, sonst die erste.
	 *
	 * @param mq der Messquerschnitt
	 * @param ganglinien seine Ganglinien
	 * @return das Modell
	 */
	static MQGanglinienCharts erzeugeModell(final SystemObject mq, final List<MqGanglinie> ganglinien) {
		final MQGanglinienCharts modell = ModelFactory.eINSTANCE.createMQGanglinienCharts();
		modell.setMessquerschnitt(mq.getPid());
		modell.setPrognoseTag(new Date());
		modell.setChartProperties(DefaultChartProperties.getInstance().getDefaultChartProperties());
		// LinkedHashMap keeps the events in the order their first curve arrives and accepts null
		// as a key. All curves without an event type therefore share one event, which becomes the
		// Prognose page.
		final Map<SystemObject, Ereignis> ereignisse = new LinkedHashMap<SystemObject, Ereignis>();
		for(final MqGanglinie gl : ganglinien) {
			Ereignis ereignis = ereignisse.get(gl.getEreignisTyp());
			if(ereignis == null) {
				ereignis = ModelFactory.eINSTANCE.createEreignis();
				if(gl.getEreignisTyp() != null) {
					ereignis.setEreignisTyp(new EreignisTyp(gl.getEreignisTyp(), RahmenwerkService.getService().getObjektFactory()));
				}
				ereignisse.put(gl.getEreignisTyp(), ereignis);
				modell.getEreignisse().add(ereignis);
			}
			final Ganglinie ganglinie = ModelFactory.eINSTANCE.createGanglinie();
			ganglinie.setGanglinie(gl);
			ereignis.getGanglinien().add(ganglinie);
			// The first curve of an event becomes current, and each reference curve then replaces
			// it, so with several references the last one wins. For A, then B (reference), then C
			// (reference), the current curve is C.
			if(ereignis.getAktuelleGanglinie() == null || gl.isReferenz()) {
				ereignis.setAktuelleGanglinie(ganglinie);
			}
		}
		return modell;
	}

	@Override
	protected void pageChange(final int newPageIndex) {
		super.pageChange(newPageIndex);
		final IFormPage page = getActivePageInstance();
		if(page == null || page.getManagedForm() == null) {
			return;
		}
		final IToolBarManager toolBar = page.getManagedForm().getForm().getToolBarManager();
		// Each page has its own form toolbar, and the presence of the save action's id marks a
		// toolbar that is already filled. Actions are therefore added once per page, on its first
		// activation.
		if(toolBar.find(GanglinienSaveAction.class.getName()) == null) {
			toolBar.add(new Separator());
			for(final IAction aktion : new IAction[] {new GanglinienLoadAction(charts.getChartProperties()),
			        new GanglinienSaveAction(charts.getChartProperties()), new MqGlDefaultChartPropertiesUebernehmenAction(charts.getChartProperties()),
			        new MqGanlinienPreferencesOeffnen(getSite().getShell())}) {
				// The class name serves as the id, which is what the find above looks for.
				aktion.setId(aktion.getClass().getName());
				toolBar.add(aktion);
			}
			toolBar.update(true);
		}
	}

	@Override
	protected void addPages() {
		try {
			for(final Ereignis ereignis : charts.getValue().getEreignisse()) {
				final GanglinienPage page = new GanglinienPage(this, ereignis);
				// The event keeps a reference to its page, set before the page is added.
				ereignis.setGanglinienPage(page);
				addPage(page);
			}
		}
		catch(final PartInitException e) {
			// addPages cannot throw a checked exception, so a page that fails to initialise is
			// rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return die beobachtbaren Ganglinien-Diagramme des Messquerschnitts
	 */
	public MQGanglinienChartsOO getCharts() {
		return charts;
	}

	/**
	 * @param ereignis ein Ereignis des Editors
	 * @return die Id seiner Seite
	 */
	public String resolveId(final Ereignis ereignis) {
		// Every event without an event type maps to "prognose"; the others use "ereignis." plus
		// the PID of their type.
		return ereignis.getEreignisTyp() == null ? "prognose" : "ereignis." + ereignis.getEreignisTyp().getSystemObject().getPid();
	}

	/**
	 * @param ereignis ein Ereignis des Editors
	 * @return der Titel seiner Seite: der Name des Ereignistyps oder "Prognose"
	 */
	public String resolveName(final Ereignis ereignis) {
		return ereignis.getEreignisTyp() == null ? "Prognose" : ereignis.getEreignisTyp().getSystemObject().getNameOrPidOrId();
	}

	@Override
	public void doSave(final IProgressMonitor monitor) {
		// die Ganglinien werden von den Seiten direkt im Ganglinienspeicher geändert
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		// Save As is not offered, which matches the empty doSaveAs.
		return false;
	}
}
