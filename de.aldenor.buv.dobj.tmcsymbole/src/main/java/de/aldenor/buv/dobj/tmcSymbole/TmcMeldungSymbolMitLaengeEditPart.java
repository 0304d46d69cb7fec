/*
 * Builds a symbol figure with a length label under the image, and passes that same figure to a
 * matching receiver.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import org.eclipse.swt.graphics.Image;

/**
 * EditPart für eine TMC-Meldung mit Darstellung der Meldungslänge
 */
public final class TmcMeldungSymbolMitLaengeEditPart extends TmcMeldungSymbolEditPart {

    @Override
    protected TmcMeldungSymbolMitLaengeFigure createFigure() {
        final Image image = getResourceManager().createImage(getTmcMeldungSymbol());
        return new TmcMeldungSymbolMitLaengeFigure(getKollisionsManager(), getResourceManager(), image);
    }

    @Override
    protected TmcMeldungEmpfaenger createTmcMeldungEmpfaenger() {
        // The cast holds because createFigure above returns a TmcMeldungSymbolMitLaengeFigure.
        return new TmcMeldungSymbolMitLaengeEmpfaenger(this, (TmcMeldungSymbolMitLaengeFigure)getFigure());
    }

}
