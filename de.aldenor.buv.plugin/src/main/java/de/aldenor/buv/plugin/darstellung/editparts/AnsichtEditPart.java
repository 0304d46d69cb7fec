package de.aldenor.buv.plugin.darstellung.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.editparts.BaseGraphicalEditPart;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
 * Der oberste Edit-Part einer Ansicht: seine Kinder sind die Darstellungsobjekte aller Ebenen der Darstellung, in
 * der Reihenfolge der Ebenen. Er stellt die Darstellung dem Viewer als Eigenschaft unter dem Namen ihrer Klasse
 * bereit.
 */
public class AnsichtEditPart extends BaseGraphicalEditPart<Ansicht, IFigure> {

	/** Stellt die Darstellung bereit, bevor die Kinder entstehen. */
	@Override
	public void addNotify() {
		// Children created during super.addNotify may read the viewer property. Swapping these
		// calls would leave it unset for them.
		registriereDarstellung();
		super.addNotify();
	}

	private void registriereDarstellung() {
		// The key is Darstellung.class.toString(), which is "interface " plus the qualified name.
		// Readers must build the key the same way, because getName() gives a different string.
		getViewer().setProperty(Darstellung.class.toString(), getModel().getDarstellung());
	}

	@Override
	protected IFigure createFigure() {
		final FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	@Override
	protected List<DoModel> getModelChildren() {
		final List<DoModel> kinder = new ArrayList<DoModel>();
		final Darstellung darstellung = getModel().getDarstellung();
		// An Ansicht without a Darstellung has no children.
		if (darstellung != null) {
			// Objects are appended layer by layer, so a later Ebene's objects come after those of
			// earlier ones.
			for (final Ebene ebene : darstellung.getEbenen()) {
				kinder.addAll(ebene.getDoObjekte());
			}
		}
		return kinder;
	}
}
