/*
 * Builds each view of the plug-in on one shared Shell, with an IViewSite made of dynamic proxies,
 * against a DavStandIn. It checks tree and table contents, content descriptions, and the effect of
 * copying and swapping lane parameters. Each test first disposes what the previous one left on the
 * shell and then pumps the display queue with warte, so queued UI work finishes before the
 * assertions. Copy and swap change parameter data on the DavStandIn, so the tests share state; the
 * swap test therefore reads the values it swaps just before it runs.
 */
package de.aldenor.buv.plugin.param.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.param.handler.ParamDoubleClickListener;
import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.viewer.AbstractParameterKopierenViewer;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterInfo;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.part.ViewPart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Ansichten des Param-Plug-ins auf einer Shell (die Seite der Workbench als Attrappe) gegen den DaV-Stand-in: die
 * Objektauswahl, die von ihr betroffenen Parameter und das Kopieren und Tauschen der Parameter der Fahrstreifen.
 */
public class ParamViewsTest {

	private static DavStandIn standIn;

	private static ClientDavConnection dav;

	private static Shell shell;

	private static AttributeGroup atg;

	@BeforeClass
	public static void starte() throws Exception {
		standIn = DavStandIn.start(0);
		dav = new ClientDavConnection(new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:"
				+ standIn.getPort() }));
		dav.connect();
		dav.login("Tester", "geheim");
		DefaultObjektFactory.getInstanz().setDav(dav);
		// Registers the factory as the ObjektFactory service before any view is built or any
		// parameter is looked up.
		Activator.setDienst(ObjektFactory.class, DefaultObjektFactory.getInstanz());
		atg = dav.getDataModel().getAttributeGroup("atg.verkehrsLageVerfahren1");
		// One shell with FillLayout hosts each view in turn; baue clears it before building the
		// next one.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
	}

	@AfterClass
	public static void beende() {
		shell.dispose();
		dav.disconnect(false, "");
		standIn.stop();
	}

	/** eine Attrappe, deren Methoden Attrappen, Manager, Shell und Display liefern */
	private static Object attrappe(final Class<?> typ) {
		// Apart from the named methods below, each interface method returns a new proxy when its
		// return type is an org.eclipse.ui interface, false for boolean, and null otherwise. This
		// lets chained site calls run without a workbench.
		return Proxy.newProxyInstance(ParamViewsTest.class.getClassLoader(), new Class<?>[] { typ }, (p, m, a) -> {
			final Class<?> r = m.getReturnType();
			switch (m.getName()) {
			// Identity-based hashCode and equals keep proxies usable in collections; the default
			// branch would return null for them.
			case "hashCode":
				return System.identityHashCode(p);
			case "equals":
				return p == a[0];
			case "getShell":
				return shell;
			case "getToolBarManager":
				return new ToolBarManager();
			case "getMenuManager":
				return new MenuManager();
			default:
				return r.isInterface() && r.getName().startsWith("org.eclipse.ui") ? attrappe(r) : r == boolean.class
						? false : null;
			}
		});
	}

	/** baut die Ansicht wie ihre Seite; die Hilfe-Kennung am Ende braucht die laufende Workbench */
	private static <T extends ViewPart> T baue(final T ansicht) throws Exception {
		// Disposes the previous test's controls so finde only sees the new view.
		for (final Control c : shell.getChildren()) {
			c.dispose();
		}
		ansicht.init((IViewSite) attrappe(IViewSite.class));
		// createPartControl is expected to reach its end, where setting the help id throws because
		// no workbench runs. The assertion lets only that exception through, and any other
		// exception propagates.
		try {
			ansicht.createPartControl(shell);
		} catch (final IllegalStateException e) {
			assertEquals("Workbench has not been created yet.", e.getMessage());
		}
		shell.layout(true, true);
		warte();
		return ansicht;
	}

	private static void warte() throws InterruptedException {
		// Ten rounds of draining the event queue with 20 ms pauses, about 200 ms in all, give
		// queued UI work time to run.
		for (int i = 0; i < 10; i++) {
			while (shell.getDisplay().readAndDispatch()) {
				// Ereignisse abarbeiten
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Depth-first search that returns the first control of the given type, the start control
	 * included, or null when there is none.
	 */
	private static <T extends Control> T finde(final Control c, final Class<T> typ) {
		if (typ.isInstance(c)) {
			return typ.cast(c);
		}
		if (c instanceof Composite) {
			for (final Control k : ((Composite) c).getChildren()) {
				final T t = finde(k, typ);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static SystemObject objekt(final String pid) {
		return dav.getDataModel().getObject(pid);
	}

	/**
	 * Reads the current parameter of the object for atg through the plug-in's parameter manager,
	 * so each call sees the latest data.
	 */
	private static Parameter parameter(final String pid) throws Exception {
		return RahmenwerkService.getService().getParameterManager().getParameter(
				new ParameterInfo[] { new ParameterInfo(objekt(pid), atg) })[0];
	}

	@Test
	public void objektauswahlZeigtDieTypenMitParametern() throws Exception {
		final ObjektauswahlView ansicht = baue(new ObjektauswahlView());
		final List<String> typen = new ArrayList<>();
		for (final TreeItem item : finde(shell, Tree.class).getItems()) {
			typen.add(item.getText());
		}
		// The type list text is the failure message, showing what the tree really held.
		assertTrue(typen.toString(), typen.contains("Fahrstreifen") && typen.contains("Messquerschnitt"));
		// The description must match the root count; for example, five roots give "5 Typen mit
		// Parametern".
		assertEquals(typen.size() + " Typen mit Parametern", ansicht.getContentDescription());
	}

	@Test
	public void betroffeneObjekteZeigtDieParameterDerFahrstreifenDesMq() throws Exception {
		final BetroffeneObjekteView ansicht = baue(new BetroffeneObjekteView());
		// Calls the listener directly with a new ObjektauswahlView as the source, because the
		// listener accepts selections only from that part type.
		new ParamPluginSelektionsListener(ansicht).selectionChanged(new ObjektauswahlView(), new StructuredSelection(
				objekt("mq.a8.1")));
		warte();
		final Table tabelle = finde(shell, Table.class);
		assertEquals(2, tabelle.getItemCount());
		assertEquals("2 Parameter von 2 betroffenen Objekten", ansicht.getContentDescription());
		// The row order is not fixed, so the HFS row is picked by the end of its first-column
		// text.
		final TableItem hfs = tabelle.getItem(0).getText(0).endsWith("HFS") ? tabelle.getItem(0) : tabelle.getItem(1);
		// Per BetroffeneObjekteLabelProvider, column 3 holds the source type and column 4 the data
		// text.
		assertEquals("LOKAL_OBJEKT", hfs.getText(3));
		assertTrue(hfs.getText(4), hfs.getText(4).contains("k1=25"));
	}

	@Test
	public void parameterKopierenGibtDieDatenAlsSollAnDasZiel() throws Exception {
		final ParameterKopierenView ansicht = baue(new ParameterKopierenView());
		final Parameter quelle = parameter("fs.a8.1.hfs");
		ansicht.setInput(new Parameter[] { quelle });
		warte();
		final AbstractParameterKopierenViewer viewer = (AbstractParameterKopierenViewer) ansicht.getContentViewer();
		// setSelection ticks the target in the check table, and ausfuehren then reads it back
		// through getZiele.
		viewer.setSelection(new StructuredSelection(objekt("fs.a8.1.1uef")));
		viewer.ausfuehren();
		final Parameter ziel = parameter("fs.a8.1.1uef");
		// After copying, the target's parameter must come from a local object setting and carry
		// the source's unscaled v1 value.
		assertEquals(Parameter.QuellenTyp.LOKAL_OBJEKT, ziel.getQuelle().getTyp());
		assertEquals(quelle.getDataWithTime().data().getUnscaledValue("v1").longValue(), ziel.getDataWithTime().data()
				.getUnscaledValue("v1").longValue());
	}

	@Test
	public void mehrereParameterKopierenBietetDieUebrigenFahrstreifenAlsZiele() throws Exception {
		final MehrereParameterKopierenView ansicht = baue(new MehrereParameterKopierenView());
		ansicht.setInput(new Parameter[] { parameter("fs.a8.1.hfs"), parameter("fs.a8.2.hfs") });
		warte();
		// Targets are the objects of the sources' types minus both sources; three remain in this
		// data model.
		assertEquals("2 Parameter, 3 mögliche Ziele", ansicht.getContentDescription());
		assertEquals(3, finde(shell, Table.class).getItemCount());
	}

	@Test
	public void parameterTauschenVertauschtDieDatenDerBeidenParameter() throws Exception {
		final ParameterTauschenView ansicht = baue(new ParameterTauschenView());
		// The v1 values are read before swapping so they can be compared crosswise afterward.
		final long v1Hfs1 = parameter("fs.a8.1.hfs").getDataWithTime().data().getUnscaledValue("v1").longValue();
		final long v1Hfs2 = parameter("fs.a8.2.hfs").getDataWithTime().data().getUnscaledValue("v1").longValue();
		// Two sources of the same attribute group and no ticked target meet the swap precondition,
		// so ausfuehren runs without a selection.
		ansicht.setInput(new Parameter[] { parameter("fs.a8.1.hfs"), parameter("fs.a8.2.hfs") });
		warte();
		((AbstractParameterKopierenViewer) ansicht.getContentViewer()).ausfuehren();
		assertEquals(v1Hfs2, parameter("fs.a8.1.hfs").getDataWithTime().data().getUnscaledValue("v1").longValue());
		assertEquals(v1Hfs1, parameter("fs.a8.2.hfs").getDataWithTime().data().getUnscaledValue("v1").longValue());
	}

	@Test
	public void doppelklickWaehltDieAnsichtNachDerAuswahl() throws Exception {
		final Parameter a = parameter("fs.a8.1.hfs");
		final Parameter b = parameter("fs.a8.2.hfs");
		// One parameter selects the copy view, two the swap view, and three the multi-copy view.
		assertEquals(ParameterKopierenView.ID, ParamDoubleClickListener.getViewId(new Parameter[] { a }));
		assertEquals(ParameterTauschenView.ID, ParamDoubleClickListener.getViewId(new Parameter[] { a, b }));
		assertEquals(MehrereParameterKopierenView.ID, ParamDoubleClickListener.getViewId(new Parameter[] { a, b,
				parameter("fs.a8.2.1uef") }));
	}
}
