/*
 * Opens a TMC message popup for the message that backs the hovered edit part, passing along the
 * part's display object model.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.netz.ui.AbstractPopUpEditPolicy;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Policy für das Popup einer TMC-Meldung
 */
final class TmcMeldungsPopUpEditPolicy extends AbstractPopUpEditPolicy<TmcVerkehrsMeldung> {

	@Override
    protected PopupDialog getPopupDialog(final Shell shell, final TmcVerkehrsMeldung systemObjekt) {
        return new TmcMeldungsPopUp(shell, systemObjekt, getDoModel());
    }

	@Override
    protected TmcVerkehrsMeldung getSystemObjekt() {
        // Assumes the host's model is a BitCtrlDoModel whose system object is a TMC message; any
        // other model fails the cast.
        return (TmcVerkehrsMeldung)((BitCtrlDoModel)getHost().getModel()).getSystemObjekt();
    }
}
