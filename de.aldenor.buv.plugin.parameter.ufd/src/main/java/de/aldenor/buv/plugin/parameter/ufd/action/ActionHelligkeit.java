/*
 * Supplies the base delegate with the view ID HAQAuswahlViewParameter.ID and a fixed 680 by 300
 * size, so running the action shows that view and detaches it into a separate window of that size.
 */
package de.aldenor.buv.plugin.parameter.ufd.action;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDetachedViewDelegate;
import de.aldenor.buv.plugin.parameter.ufd.haqparam.HAQAuswahlViewParameter;

import org.eclipse.swt.graphics.Point;

/**
 * Öffnet die Auswahl {@link HAQAuswahlViewParameter} in einem abgelösten Fenster.
 */
public class ActionHelligkeit extends AbstractDetachedViewDelegate
{

    @Override
    public String getViewId() {
        return HAQAuswahlViewParameter.ID;
    }

    @Override
    public Point getViewSize() {
        return new Point(680, 300);
    }
}
