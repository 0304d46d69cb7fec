package de.aldenor.buv.plugin.konfigass;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * ListDialog zum öffnen einer TKA. Damit ein Hilfetext nach dem drücken des
 * Hilfe-Buttons angezeigt kann der setHelpContext(String) Methode eine passende
 * id übergeben werden.
 */
public class KonfigAssListDialog extends ListDialog {

    /** Die context id, die später für die Hilfe verwendet wird */
    private String helpContext;


    /**
     * Erzeugt einen KonfigAssListDialog.
     * @param parent Oberes Komponent
     */
    public KonfigAssListDialog(final Shell parent) {
        super(parent);
    }


    /**
     * Setzt die zugehörige context für die Hilfe
     *
     * @param helpContext Hilfe Context
     */
    public void setHelpContext(final String helpContext) {
        // Must be set before open(), because createContents reads it while the dialog is being
        // built.
        this.helpContext = helpContext;
    }


    @Override
    protected Control createContents(final Composite parent) {
        // Help is bound to the whole dialog contents only after the parent has built them. Without
        // a context id, no help is bound.
        Control result = super.createContents(parent);
        if (result != null && helpContext != null) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(result, helpContext);
        }
        return result;
    }

}
