/*
 * Renders navigator tree entries by wrapping a styled label provider. Element text gets any suffix
 * appended in the decoration style, and the image is decorated by the workbench label decorator
 * only for elements with a suffix. Tooltip text, shift and display time are forwarded to the
 * wrapped provider when it is a CellLabelProvider. Every element passed to getImage or
 * getStyledText must be an INavigatorElement, since both cast without checking.
 */
package de.aldenor.buv.plugin.tkabasis.navigator;

import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DecoratingStyledCellLabelProvider;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.PlatformUI;

public class NavigatorDecoratingStyledCellLabelProvider extends DecoratingStyledCellLabelProvider {
    /**
     * Kept alongside the superclass copy so the overrides can query the undecorated image and
     * text, and can test whether the wrapped provider also supplies tooltips.
     */
    private final IStyledLabelProvider labelProvider;

    public NavigatorDecoratingStyledCellLabelProvider(
        final IStyledLabelProvider labelProvider, final ILabelDecorator decorator,
        final IDecorationContext decorationContext
    ) {
        super(labelProvider, decorator, decorationContext);
        this.labelProvider = labelProvider;
    }

    @Override
    public String getToolTipText(final Object object) {
        if (this.labelProvider instanceof CellLabelProvider) {
            // Text des Elements als ToolTip; ist der ToolTip des LabelProviders nicht leer, wird er nach einem \n angehaengt
            String toolTip = this.getStyledText(object).toString();
            final String tt = ((CellLabelProvider) this.labelProvider).getToolTipText(object);
            if (tt != null && !tt.isEmpty()) {
                toolTip = toolTip + "\n" + tt;
            }
            return toolTip;
        } else {
            return super.getToolTipText(object);
        }
    }

    @Override
    public Point getToolTipShift(final Object object) {
        if (this.labelProvider instanceof CellLabelProvider) {
            return ((CellLabelProvider) this.labelProvider).getToolTipShift(object);
        } else {
            return super.getToolTipShift(object);
        }
    }

    @Override
    public int getToolTipTimeDisplayed(final Object object) {
        if (this.labelProvider instanceof CellLabelProvider) {
            return ((CellLabelProvider) this.labelProvider).getToolTipTimeDisplayed(object);
        } else {
            return super.getToolTipTimeDisplayed(object);
        }
    }

    /**
     * Returns the image of the element. Dekoriert das normale Image, wenn das Element ein Suffix hat
     *
     * @param element element
     * @return image
     */
    @Override
    public Image getImage(final Object element) {
        final Image image = this.labelProvider.getImage(element);
        // Uses the workbench's global decorator rather than the one passed to the constructor.
        // Without a decorator, or without a suffix, the plain image is returned.
        final ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
        if (decorator != null) {
            final INavigatorElement ne = (INavigatorElement) element;
            if (ne.getSuffix() != null) {
                final Image decorated = decorator.decorateImage(image, element);
                // A null result from decorateImage means the decorator applied nothing, so the
                // undecorated image is kept.
                if (decorated != null) {
                    return decorated;
                }
            }
        }
        return image;
    }

    /**
     * Returns the text of the element. Fuegt zum normalen Text ein vorhandenes Suffix hinzu
     *
     * @param element element
     * @return text
     */
    @Override
    public StyledString getStyledText(final Object element) {
        final StyledString styledString = this.labelProvider.getStyledText(element);
        final String suffix = ((INavigatorElement) element).getSuffix();
        if (suffix != null) {
            styledString.append("  [" + suffix + "]", StyledString.DECORATIONS_STYLER);
        }
        return styledString;
    }
}
