/*
 * Draw2d figure that shows one icon for an environmental-data measuring point. The constructor
 * stores the pid and both ZusatzElementTyp values, gives the figure a ToolbarLayout, creates the
 * label, lets setImage choose the icon from the content value, then adds the label as the only
 * child.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

/**
 * Umfelddaten Messstelle
 * 
 * 
 */
public class UmfeldDatenMessStelleFigure extends Figure {

	private String _pid = null;
	private ZusatzElementTyp _typ = null;
	private ZusatzElementTyp _inhalt = null;
	
	public ZusatzElementTyp getTyp() {
		return _typ;
	}

	public void setTyp(ZusatzElementTyp typ) {
		_typ = typ;
	}

	public ZusatzElementTyp getInhalt() {
		return _inhalt;
	}

	private Label _imageLabel = null;

	public UmfeldDatenMessStelleFigure(String pid, ZusatzElementTyp typ, ZusatzElementTyp inhalt) {

		_pid = pid;
		_typ = typ;
		_inhalt = inhalt;

		// Non-opaque, so the figure paints no background of its own behind the icon.
		setOpaque(false);

		// Add a ToolbarLayout to the figure.
		ToolbarLayout layout = new ToolbarLayout();

		setLayoutManager(layout);

		_imageLabel = new Label();

		// Must come after the label is created, because setImage writes its icon.
		setImage(inhalt);

		add(_imageLabel);

	}

	/**
	 * A null inhalt throws a NullPointerException at the first equals call.
	 */
	public void setImage(ZusatzElementTyp inhalt) {
		String path = null;
		if (inhalt.equals(ZusatzElementTyp.UFD_MESS_STELLE_UNDEFINERT)) {
			path = "icons/ufdms_ok.png";
		} else if (inhalt.equals(ZusatzElementTyp.UFD_MESS_STELLE_OK)) {
			path = "icons/ufdms_ok.png";
		} else if (inhalt.equals(ZusatzElementTyp.UFD_MESS_STELLE_TEILSTOERUNG)) {
			path = "icons/ufdms_ok.png";
		} else if (inhalt.equals(ZusatzElementTyp.UFD_MESS_STELLE_GESTOERT)) {
			path = "icons/ufdms_ok.png";
		} else {
			path = "icons/ufdms_ok.png";
		}

		if (path != null) {
			Image image = ImageFactory.getImage(path);
			_imageLabel.setIcon(image);
		}
	}

	public Label getImageLabel() {
		return _imageLabel;
	}

	/**
	 * Replaces only the field; the label already added as a child stays in the figure.
	 */
	public void setImageLabel(Label imageLabel) {
		_imageLabel = imageLabel;
	}
	
	public String getPid() {
		return _pid;
	}

	/**
	 * Only stores the value; the icon changes only when setImage is called.
	 */
	public void setInhalt(ZusatzElementTyp inhalt) {
		_inhalt = inhalt;
	}
	
	public void setPid(String pid) {
		_pid = pid;
	}
}
