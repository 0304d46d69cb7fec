/*
 * GEF edit domain bound to a workbench view instead of an editor: the view part given at
 * construction is kept and returned by getEditorPart.
 */
package de.aldenor.buv.plugin.anlagendarstellung.editor;

import org.eclipse.gef.EditDomain;
import org.eclipse.ui.IViewPart;

public class DefaultEditDomainViewPart  extends EditDomain {

    
    private IViewPart viewPart;
    
    public DefaultEditDomainViewPart(IViewPart viewPart) {
        setViewPart(viewPart);
    }
    
    public IViewPart getEditorPart() {
        return viewPart;
    }
    
    protected void setViewPart(IViewPart viewPart) {
        this.viewPart = viewPart;
    }
}
