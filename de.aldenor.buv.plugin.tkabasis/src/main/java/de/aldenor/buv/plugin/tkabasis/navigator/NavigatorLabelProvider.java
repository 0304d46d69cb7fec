/*
 * Supplies the navigator tree's plain labels: the name, an image from the activator's image cache
 * with the workbench error icon as fallback, and the element's tooltip. Entries whose
 * configuration area is invalid, or whose hierarchy object holds any invalid system object, are
 * drawn blue and italic, and all others use black and the default font. update copies image, text,
 * colors and font onto the cell. getStyledText provides the unstyled name that the decorating
 * provider extends.
 */
package de.aldenor.buv.plugin.tkabasis.navigator;

import de.aldenor.buv.plugin.tkabasis.TkaBasisActivator;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.HONavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.KBNavigatorElement;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class NavigatorLabelProvider extends CellLabelProvider implements ILabelProvider, IColorProvider, IFontProvider,
    DelegatingStyledCellLabelProvider.IStyledLabelProvider {

    /**
     * Caches the italic variants handed out by getFont, so repeated calls for the same font name
     * reuse one Font instead of creating new ones.
     */
    private final FontRegistry registry = new FontRegistry();

    @Override
    public Image getImage(final Object obj) {
        if (obj instanceof INavigatorElement) {
            final String imageFilePath = ((INavigatorElement) obj).getImagePath();
            final Image image = TkaBasisActivator.getDefault().getImage(imageFilePath);
            if (image != null) {
                return image;
            }
        }
        // Reached for non-navigator objects and for image paths the activator cannot resolve.
        return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
    }

    @Override
    public String getText(final Object obj) {
        if (obj instanceof INavigatorElement) {
            return ((INavigatorElement) obj).getName();
        }
        return "";
    }

    @Override
    public Color getBackground(final Object obj) {
        // A null return lets the viewer keep its default background.
        return null;
    }

    @Override
    public Color getForeground(final Object obj) {
        if (obj instanceof KBNavigatorElement) {
            final KBNavigatorElement kbne = (KBNavigatorElement) obj;
            final boolean valid = kbne.getKonfigurationsBereich().isValid();
            if (!valid) {
                return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
            }
        } else if (obj instanceof HONavigatorElement) {
            final HONavigatorElement hone = (HONavigatorElement) obj;
            final HierarchieObjekt ho = hone.getHierarchieObjekt();
            // An element counts as invalid if any one of its system objects is invalid. An empty
            // list counts as valid and yields black.
            final List<SystemObject> sos = ho.getSystemObjekte();
            boolean gueltig = true;
            for (final SystemObject so : sos) {
                if (!so.isValid()) {
                    gueltig = false;
                }
            }
            if (!gueltig) {
                return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
            }
        }
        return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
    }

    @Override
    public Font getFont(final Object obj) {
        if (obj instanceof KBNavigatorElement) {
            final KBNavigatorElement kbne = (KBNavigatorElement) obj;
            final boolean valid = kbne.getKonfigurationsBereich().isValid();
            if (!valid) {
                // Takes the name from the first FontData entry of the display's system font, so
                // the italic face matches the current system font family.
                return this.registry
                    .getItalic(Display.getCurrent().getSystemFont().getFontData()[0].getName());
            }
        } else if (obj instanceof HONavigatorElement) {
            final HONavigatorElement hone = (HONavigatorElement) obj;
            final HierarchieObjekt ho = hone.getHierarchieObjekt();
            final List<SystemObject> sos = ho.getSystemObjekte();
            boolean gueltig = true;
            for (final SystemObject so : sos) {
                if (!so.isValid()) {
                    gueltig = false;
                }
            }
            if (!gueltig) {
                return this.registry
                    .getItalic(Display.getCurrent().getSystemFont().getFontData()[0].getName());
            }
        }
        // A null return leaves the viewer's default font in place for valid and non-navigator
        // elements.
        return null;
    }

    @Override
    public String getToolTipText(final Object obj) {
        if (obj instanceof INavigatorElement) {
            return ((INavigatorElement) obj).getToolTip();
        } else {
            return null;
        }
    }

    @Override
    public Point getToolTipShift(final Object object) {
        // Offsets the tooltip 0 pixels horizontally and 10 pixels vertically from the mouse
        // pointer.
        return new Point(0, 10);
    }

    @Override
    public int getToolTipTimeDisplayed(final Object object) {
        // Keeps a tooltip visible for 10000 milliseconds, that is 10 seconds.
        return 10000;
    }

    @Override
    public void update(final ViewerCell cell) {
        // Each attribute is computed separately from the same element, so the validity loop over
        // system objects runs twice per update, once for the color and once for the font.
        cell.setImage(this.getImage(cell.getElement()));
        cell.setText(this.getText(cell.getElement()));
        cell.setBackground(this.getBackground(cell.getElement()));
        cell.setForeground(this.getForeground(cell.getElement()));
        cell.setFont(this.getFont(cell.getElement()));
    }

    @Override
    public StyledString getStyledText(final Object obj) {
        String text = "";
        if (obj instanceof INavigatorElement) {
            text = ((INavigatorElement) obj).getName();
        }
        // Returns a fresh unstyled string on every call, and non-navigator objects yield an empty
        // one.
        return new StyledString(text);
    }

}
