/*
 * Shows the Baustellen of the default network as a tree with four levels: one BaustellenHelper
 * root, then StrassenHelper, then RichtungHelper, then the Baustelle objects. The content provider
 * does not read the viewer input. It derives every level from the shared wrapper list, looking up
 * helpers through their getInstanz methods. aktualisiere rebuilds that list once in
 * createPartControl and again on each change of the Baustellen set. A MengenListener posts those
 * rebuilds to the UI thread. dispose removes the listener again.
 */
package de.aldenor.buv.plugin.baueditor.sts.views;

import de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin;
import de.aldenor.buv.plugin.baueditor.sts.editors.BaustellenEditor;
import de.aldenor.buv.plugin.baueditor.sts.editors.BaustellenEditorInput;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.BaustellenWrapper;
import de.aldenor.buv.plugin.baueditor.sts.views.helper.BaustellenHelper;
import de.aldenor.buv.plugin.baueditor.sts.views.helper.Helper;
import de.aldenor.buv.plugin.baueditor.sts.views.helper.RichtungHelper;
import de.aldenor.buv.plugin.baueditor.sts.views.helper.StrassenHelper;
import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.MengenListener;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektMenge;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Der STS-Baum: die Baustellen des Standardnetzes nach Straße und Richtung. Ein Doppelklick auf eine Baustelle
 * öffnet sie im Baustelleneditor.
 */
public class StsView extends ViewPart {

	/** Die ID dieser Sicht. */
	public static final String ID = "de.aldenor.buv.plugin.baueditor.sts.views.StsView";

	private TreeViewer viewer;

	private ObjektMenge<Baustelle> baustellen;

	/** die Wrapper der Baustellen, neu gelesen bei jeder Änderung der Menge */
	private final List<BaustellenWrapper> wrapper = new ArrayList<BaustellenWrapper>();

	/**
	 * asyncExec runs aktualisiere later on the display's thread, so the wrapper list and the
	 * viewer are only changed there, whatever thread raises the set event.
	 */
	private final MengenListener mengenListener = e -> viewer.getControl().getDisplay().asyncExec(this::aktualisiere);

	@Override
	public void createPartControl(final Composite parent) {
		viewer = new TreeViewer(parent);
		viewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(final Object input) {
				// The input object is ignored, so the tree always has the single root returned for
				// a null argument.
				return new Object[] { BaustellenHelper.getInstanz(null) };
			}

			@Override
			public Object[] getChildren(final Object parentElement) {
				// The set drops repeated helpers by their equality and keeps the order in which
				// they are first seen. So a road with several Baustellen is listed once.
				final Set<Object> kinder = new LinkedHashSet<Object>();
				for (final BaustellenWrapper w : wrapper) {
					// Wrappers without a road are skipped at every level, so such Baustellen never
					// appear in the tree.
					if (w.getStrasse() == null) {
						continue;
					}
					final RichtungHelper richtung = RichtungHelper.getInstanz(true, w.getStrasse(), w.getRichtung());
					if (parentElement instanceof BaustellenHelper) {
						kinder.add(richtung.getParent());
					} else if (parentElement instanceof StrassenHelper && richtung.getParent() == parentElement) {
						kinder.add(richtung);
					} else if (parentElement == richtung) {
						kinder.add(w.getSituation());
					}
				}
				return kinder.toArray();
			}

			@Override
			public Object getParent(final Object element) {
				// Baustelle leaves report no parent, so the viewer cannot walk upward from a leaf.
				return element instanceof Helper ? ((Helper) element).getParent() : null;
			}

			@Override
			public boolean hasChildren(final Object element) {
				// Every helper reports children, so it shows an expand arrow even when getChildren
				// finds none for it.
				return element instanceof Helper;
			}
		});
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				// Anything that is not a helper is cast to Baustelle, so getChildren must only
				// return helpers and Baustellen.
				return element instanceof Helper ? ((Helper) element).getName() : ((Baustelle) element).getName();
			}

			@Override
			public Image getImage(final Object element) {
				final String pfad = element instanceof Helper ? ((Helper) element).getImagePath() : "icons/baustelle.gif";
				if (pfad == null) {
					return null;
				}
				final ImageRegistry bilder = BauEditorPlugin.getDefault().getImageRegistry();
				// A descriptor is registered on first use, keyed by path. When the plug-in has no
				// image at that path, nothing is registered and get returns null.
				if (bilder.getDescriptor(pfad) == null && BauEditorPlugin.getDefault().getImageDescriptor(pfad) != null) {
					bilder.put(pfad, BauEditorPlugin.getDefault().getImageDescriptor(pfad));
				}
				return bilder.get(pfad);
			}
		});
		viewer.addDoubleClickListener(e -> {
			final Object o = ((IStructuredSelection) e.getSelection()).getFirstElement();
			if (o instanceof Baustelle) {
				try {
					// Each double-click on a Baustelle opens the editor with a new wrapper for it.
					// A failure is only written to the plug-in log.
					getSite().getPage().openEditor(new BaustellenEditorInput(new BaustellenWrapper((Baustelle) o)),
							BaustellenEditor.ID);
				} catch (final PartInitException ex) {
					BauEditorPlugin.getDefault().getLog().log(ex.getStatus());
				}
			} else {
				// Double-clicking any other element toggles its expansion.
				viewer.setExpandedState(o, !viewer.getExpandedState(o));
			}
		});
		// Registering the viewer as selection provider lets other workbench parts receive its
		// selection.
		getSite().setSelectionProvider(viewer);
		baustellen = StartupPlugin.getDefault().getDefaultNetz().getBaustellen();
		// The listener is added after the viewer exists, because its lambda calls
		// viewer.getControl().
		baustellen.addMengenListener(mengenListener);
		aktualisiere();
	}

	/** Liest die Baustellen des Standardnetzes neu ein. */
	private void aktualisiere() {
		// A rebuild queued by asyncExec may run after the view has closed. This check skips it in
		// that case.
		if (viewer.getControl().isDisposed()) {
			return;
		}
		wrapper.clear();
		for (final Baustelle b : baustellen.getObjekte()) {
			wrapper.add(new BaustellenWrapper(b));
		}
		// setInput makes the viewer re-query the content provider, which now reads the freshly
		// filled wrapper list.
		viewer.setInput(baustellen);
		// Expanding after each rebuild reopens nodes that the user had collapsed.
		viewer.expandAll();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		// baustellen is still null if createPartControl never ran.
		if (baustellen != null) {
			baustellen.removeMengenListener(mengenListener);
		}
		super.dispose();
	}
}
