/*
 * Supplies the popup for RDS messages: getSystemObjekt casts the host's model to BitCtrlDoModel
 * and its system object to RdsMeldung, and getPopupDialog builds an RdsMeldungsPopUp for that
 * object with the policy's data model.
 */
package de.aldenor.buv.plugin.netz.rdssymbole;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.netz.ui.AbstractPopUpEditPolicy;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Die EditPolicy, die zu einer RDS-Meldung einen {@link PopupDialog} anzeigt.
 */
final class RdsMeldungsPopUpEditPolicy extends AbstractPopUpEditPolicy<RdsMeldung> {

    @Override
    protected PopupDialog getPopupDialog(final Shell shell, final RdsMeldung systemObjekt) {
        return new RdsMeldungsPopUp(shell, systemObjekt, getDoModel());
    }

    @Override
    protected RdsMeldung getSystemObjekt() {
        return (RdsMeldung)((BitCtrlDoModel)getHost().getModel()).getSystemObjekt();
    }

}
