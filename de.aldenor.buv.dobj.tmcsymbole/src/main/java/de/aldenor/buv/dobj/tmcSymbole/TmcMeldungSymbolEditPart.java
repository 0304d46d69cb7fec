package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.buv.dobj.tmcSymbole.util.NetzIcons;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * EditPart für eine TMC-Meldung, die als Symbol ihres wichtigsten Ereignisses dargestellt wird.
 */
public class TmcMeldungSymbolEditPart extends TmcMeldungEditPart<TmcMeldungSymbolFigure> {

	@Override
	protected TmcMeldungSymbolFigure createFigure() {
		// The resource manager creates the image and is responsible for freeing it.
		final Image image = getResourceManager().createImage(getTmcMeldungSymbol());
		// The figure registers itself with the view's collision manager when it is constructed.
		return new TmcMeldungSymbolFigure(getKollisionsManager(), image);
	}

	/** @return das Symbol, das die Figur zeigt, bis die Daten der Meldung eintreffen */
	protected ImageDescriptor getTmcMeldungSymbol() {
		return NetzIcons.RDSMeldung_Icon.getImageDescriptor();
	}

	@Override
	protected TmcMeldungEmpfaenger createTmcMeldungEmpfaenger() {
		// The receiver gets the figure so it can change the symbol when data arrive.
		return new TmcMeldungSymbolEmpfaenger(this, getFigure());
	}
}
