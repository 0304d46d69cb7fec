package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Anzeigeelement für Umfeldsensordaten der Oberfläche.
 * 
 * de.aldenor.buv.plugin.anlagendarstellung.figures.UmfeldDatenSensorOberflaechenFigure.java
 * 
 */
public class UmfeldDatenSensorOberflaechenFigure extends Figure {

	private String _pid;
	private Label _labelImage;

	/**
	 * Standardkonstruktor.
	 * 
	 * @param pid Systemobjekt ID des assoziertem Messfühlers
	 */
	public UmfeldDatenSensorOberflaechenFigure(String pid, ZusatzElementTyp typ, ZusatzElementTyp inhalt) {

		_pid = pid;

		setOpaque(false);

		// Add a ToolbarLayout to the figure.
		ToolbarLayout layout = new ToolbarLayout();

		setLayoutManager(layout);

		// The label has to exist before setInhalt, because setInhalt writes its icon. It is added
		// as the only child after the icon is set.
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

		// inhalt must not be null, or equals throws NullPointerException, also during
		// construction. Unlike the displayed icon, the value is not stored, so getPid is the only
		// state that can be read back.
		if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_TROCKEN)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_NASS_1)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_NASS_2)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_NASS_3)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_SCHNEE)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_GESTOERT)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else if (inhalt.equals(ZusatzElementTyp.OBERFLAECHE_UNDEFINIERT)) {
			Image image = ImageFactory.getImage("icons/band3.png");
			_labelImage.setIcon(image);

		} else {
			Image image = ImageFactory.getImage("icons/band3.png");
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
		// Swapping the label does not change the figure's children. setInhalt then sets the icon
		// on the new label, not on the one that is displayed.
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
