package de.aldenor.buv.plugin.anlagenstatus.parts;

import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusKnoten;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.dobj.util.DoTypenUtil;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.SteuerModul;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Der oberste Edit-Part der Anlagenstatus-Sicht: seine Kinder sind die sichtbaren Geräte des
 * {@link AnlagenStatusModell}, Ebene für Ebene angeordnet.
 */
public class AnlagenStatusTopEditPart extends AbstractGraphicalEditPart {

	/**
	 * Holds the edit parts of each level in the order they were registered. getVorgaenger and both
	 * layout sums read it. Entries are only ever added here, never removed.
	 */
	private final Map<Integer, List<AnlagenStatusEditPart>> ebenen = new HashMap<Integer, List<AnlagenStatusEditPart>>();

	@Override
	protected IFigure createFigure() {
		final FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		layer.setBorder(new MarginBorder(10));
		return layer;
	}

	@Override
	protected void createEditPolicies() {
		// nur Anzeige
	}

	/**
	 * Die Geräte bekommen den Darstellungsobjekttyp ihres Edit-Parts (Steuermodul oder Gerät).
	 */
	@Override
	protected List<?> getModelChildren() {
		final List<AnlagenStatusKnoten> kinder = ((AnlagenStatusModell) getModel()).getSichtbareKnoten();
		for (final AnlagenStatusKnoten k : kinder) {
			// Runs on every read of the children and overwrites the type of each visible node. The
			// choice depends only on whether the system object is a SteuerModul.
			k.setDoTyp(DoTypenUtil.getConfiguratedDoTyp(k.getSystemObjekt() instanceof SteuerModul
					? SteuerModulEditPart.class.getName() : GeraetEditPart.class.getName()));
		}
		return kinder;
	}

	/**
	 * Die Kinder werden auf Anlagenebene angezeigt.
	 */
	@Override
	protected EditPart createChild(final Object model) {
		// Only AnlagenStatusEditPart children are flagged as shown on plant level. Other part
		// types are returned unchanged.
		final EditPart part = super.createChild(model);
		if (part instanceof AnlagenStatusEditPart) {
			((AnlagenStatusEditPart) part).setInView(true);
		}
		return part;
	}

	/**
	 * @param part ein Edit-Part
	 * @return der Edit-Part selbst, wenn er schon auf seiner Ebene eingetragen ist, sonst der
	 *         zuletzt auf der Ebene eingetragene oder <code>null</code>
	 */
	public AnlagenStatusEditPart getVorgaenger(final AnlagenStatusEditPart part) {
		final List<AnlagenStatusEditPart> ebene = ebenen.get(((AnlagenStatusKnoten) part.getModel()).getlevel());
		if (ebene == null || ebene.isEmpty()) {
			return null;
		}
		// A part that is already registered is its own predecessor. Otherwise this returns the
		// last part registered on that level.
		return ebene.contains(part) ? part : ebene.get(ebene.size() - 1);
	}

	/**
	 * Trägt einen Edit-Part auf seiner Ebene ein.
	 *
	 * @param level die Ebene
	 * @param part der Edit-Part
	 */
	public void addEditPart(final int level, final AnlagenStatusEditPart part) {
		ebenen.computeIfAbsent(level, l -> new ArrayList<AnlagenStatusEditPart>()).add(part);
	}

	/**
	 * @param level eine Ebene
	 * @return die y-Lage der Ebene: die höchsten Knoten der Ebenen darüber mit Abstand übereinander
	 */
	public int getTopDownY(final int level) {
		int y = 0;
		// Example: levels 0 and 1 whose tallest parts are 40 and 60 high put level 2 at y = 40 + S
		// + 60 + S, with S = VERTICAL_SPACE. An empty or unregistered level still adds S.
		for (int l = 0; l < level; l++) {
			int hoehe = 0;
			for (final AnlagenStatusEditPart p : ebenen.getOrDefault(l, new ArrayList<AnlagenStatusEditPart>())) {
				hoehe = Math.max(hoehe, p.getSize().height);
			}
			y += hoehe + AnlagenStatusEditPart.VERTICAL_SPACE;
		}
		return y;
	}

	/**
	 * @param level eine Ebene
	 * @return die x-Lage der Ebene: die breitesten Knoten der Ebenen links davon mit Abstand
	 *         nebeneinander
	 */
	public int getLeftRightX(final int level) {
		int x = 0;
		// Same rule as getTopDownY but over widths: widest parts 80 and 120 give level 2 x = 80 +
		// H + 120 + H, with H = HORIZONTAL_SPACE.
		for (int l = 0; l < level; l++) {
			int breite = 0;
			for (final AnlagenStatusEditPart p : ebenen.getOrDefault(l, new ArrayList<AnlagenStatusEditPart>())) {
				breite = Math.max(breite, p.getSize().width);
			}
			x += breite + AnlagenStatusEditPart.HORIZONTAL_SPACE;
		}
		return x;
	}
}
