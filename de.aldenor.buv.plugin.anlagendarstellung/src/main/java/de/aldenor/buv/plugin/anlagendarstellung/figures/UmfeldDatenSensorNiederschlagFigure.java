package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Anzeigeelement für Umfeldsensordaten des Niederschlags.
 * 
 * de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenSensorNiederschlagFigure.java
 * 
 */
public class UmfeldDatenSensorNiederschlagFigure extends Figure {

	private String _pid;
	private Label _labelImage;

	/**
	 * Standardkonstruktor.
	 * 
	 * @param pid Systemobjekt ID des assoziertem Messfühlers
	 */
	public UmfeldDatenSensorNiederschlagFigure(String pid, ZusatzElementTyp typ, ZusatzElementTyp inhalt) {

		_pid = pid;

		setOpaque(false);

		// Add a ToolbarLayout to the figure.
		ToolbarLayout layout = new ToolbarLayout();

		setLayoutManager(layout);

		// The label must be created before setInhalt, which sets its icon. It is added as the only
		// child once the icon is in place.
		_labelImage = new Label();
		setInhalt(inhalt);

		add(_labelImage);

	}

	/**
	 * Aufgrund des Inhaltes wird das entsprechende Bild geladen.
	 * 
	 * @param inhalt Inhalt der Anzeige
	 */
	public void setInhalt(ZusatzElementTyp inhalt) {

		// inhalt must not be null, or equals throws NullPointerException, also when this runs from
		// the constructor. The value itself is not kept in a field; only the icon of _labelImage
		// changes.
		if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_TROCKEN)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_1)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_2)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_3)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_GESTOERT)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_UNDEFINIERT)) {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		} else {
			Image image = ImageFactory.getImage("icons/band.png");
			_labelImage.setIcon(image);

		}

	}


	/************************ Getter und Setter ******************************/

	/**
	 * @return Gibt das Label zurück, indem das Bild gespeichert wird
	 */
	public Label getLabelImage() {
		return _labelImage;
	}

	/**
	 * @param labelImage Setzt das Label, indem das Bild gespeichert wird
	 */
	public void setLabelImage(Label labelImage) {
		// Replacing the label neither removes the old child nor adds the new one. Later setInhalt
		// calls change only the new label's icon.
		_labelImage = labelImage;
	}

	/**
	 * @return ID des Messfühlers
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * @param pid
	 *            setze die ID
	 */
	public void setPid(String pid) {
		_pid = pid;
	}
}
