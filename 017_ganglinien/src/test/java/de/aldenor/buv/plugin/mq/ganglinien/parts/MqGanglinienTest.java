package de.aldenor.buv.plugin.mq.ganglinien.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienEditorInput;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OeffneMQGanglinienPerspektiveHandler;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OpenMqGlEditorHandler;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OpenMqNavigatorHandler;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.mq.ganglinien.perspectives.MqGlPerspective;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;
import de.aldenor.iav.gllib.gllib.domain.Messwerte;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.Stuetzstelle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Befehle der MQ-Ganglinien (Perspektive, Navigator, Editor über das Kontextmenü) und das Modell des Editors aus den
 * Ganglinien des Speichers, gegen den DaV-Stand-in.
 */
public class MqGanglinienTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _dav;

	private final List<String> _aufrufe = new ArrayList<String>();

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection();
		_dav.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_dav.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_dav.connect();
		_dav.login("Tester", "geheim");
	}

	@AfterClass
	public static void beende() {
		_dav.disconnect(false, null);
		_standIn.stop();
	}

	@SuppressWarnings("unchecked")
	private <T> T attrappe(final Class<T> klasse, final Object ergebnis) {
		return (T)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {klasse}, (p, m, a) -> {
			if(m.getName().startsWith("show") || m.getName().equals("openEditor")) {
				_aufrufe.add(m.getName() + " " + (a[0] instanceof GanglinienEditorInput ? ((SystemObject)((GanglinienEditorInput)a[0]).getObject()).getPid() : a[0])
				             + (a.length > 1 ? " " + a[1] : ""));
				return null;
			}
			return m.getReturnType().isInstance(ergebnis) ? ergebnis : null;
		});
	}

	private ExecutionEvent ereignis(final Object selektion) {
		final IWorkbenchPage seite = attrappe(IWorkbenchPage.class, null);
		final IWorkbench[] workbench = new IWorkbench[1];
		final IWorkbenchWindow fenster = (IWorkbenchWindow)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IWorkbenchWindow.class},
		        (p, m, a) -> m.getName().equals("getActivePage") ? seite : m.getName().equals("getWorkbench") ? workbench[0] : null);
		workbench[0] = attrappe(IWorkbench.class, fenster);
		final EvaluationContext kontext = new EvaluationContext(null, new Object());
		kontext.addVariable(ISources.ACTIVE_WORKBENCH_WINDOW_NAME, fenster);
		if(selektion != null) {
			kontext.addVariable(ISources.ACTIVE_MENU_SELECTION_NAME, selektion);
		}
		return new ExecutionEvent(null, Collections.emptyMap(), null, kontext);
	}

	@Test
	public void perspektiveUndNavigatorWerdenGeoeffnet() throws Exception {
		new OeffneMQGanglinienPerspektiveHandler().execute(ereignis(null));
		new OpenMqNavigatorHandler().execute(ereignis(null));
		assertTrue(_aufrufe.get(0).startsWith("showPerspective " + MqGlPerspective.class.getName() + " "));
		assertEquals("showView " + MqNavigator.class.getName(), _aufrufe.get(1));
	}

	@Test
	public void editorNurFuerMessquerschnitteDerAuswahl() throws Exception {
		final DataModel modell = _dav.getDataModel();
		new OpenMqGlEditorHandler().execute(ereignis(new StructuredSelection(new Object[] {modell.getObject("mq.a8.1"), modell.getObject("strasse.a8")})));
		assertEquals(Collections.singletonList("openEditor mq.a8.1 " + GanglinienprognoseEditor.EDITOR_ID), _aufrufe);
	}

	@Test
	public void modellJeEreignistypMitReferenzganglinieAlsAktueller() {
		final DataModel modell = _dav.getDataModel();
		final SystemObject baustelle = modell.getObject("ereignisTyp.baustelle");
		final List<Stuetzstelle<Messwerte>> werte = Collections.singletonList(new Stuetzstelle<Messwerte>(0, new Messwerte(1000.0, null, null, null, 80.0, null, null)));
		final MqGanglinie erste = new MqGanglinie(1, new MessQuerschnitt("mq.a8.1"), baustelle, MqGanglinie.Typ.ABSOLUT, MqGanglinie.Approximation.POLYLINE, werte, null, 1, false);
		final MqGanglinie referenz = new MqGanglinie(2, new MessQuerschnitt("mq.a8.1"), baustelle, MqGanglinie.Typ.ABSOLUT, MqGanglinie.Approximation.POLYLINE, werte, null, 3, true);

		final MQGanglinienCharts charts = GanglinienprognoseEditor.erzeugeModell(modell.getObject("mq.a8.1"), List.of(erste, referenz));
		assertEquals("mq.a8.1", charts.getMessquerschnitt());
		assertEquals(1, charts.getEreignisse().size());
		final Ereignis ereignis = charts.getEreignisse().get(0);
		assertEquals(2, ereignis.getGanglinien().size());
		assertSame(referenz, ereignis.getAktuelleGanglinie().getGanglinie());
		assertEquals("Baustelle", new GanglinienprognoseEditor().resolveName(ereignis));

		final ChartProperties cp = charts.getChartProperties();
		assertTrue(cp.getLineMap().get(SeriesType.QKFZ).isVisible());
		assertFalse(cp.getLineMap().get(SeriesType.QLKW).isVisible());
		assertEquals(AxisType.VKM_H, cp.getLineMap().get(SeriesType.VKFZ).getAxisType());
		assertTrue(cp.getAxisMap().get(AxisType.QFZ_H).isLeftSide());
	}
}
