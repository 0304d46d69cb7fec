/*
 * A figure for surrounding-data sensors with two layouts. The one-argument constructor puts a
 * single figure in a horizontal row. The three-argument constructor uses absolute XYLayout
 * positions: a text label at the top, the visibility figure at y 12, a row of the surface and
 * precipitation figures at y 32, and their pid labels at y 52. setLabelSichtWeite and
 * setSichtStufe turn text values into label text and colors, and show an error look when the text
 * is not a whole number.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * 
 * Diese Figure enthaelt eine Farbe und ein Label.
 * 
 */

public class UmfeldDatenFigure extends Figure {

	private IFigure _sichtweite;
	private IFigure _unten;
	private IFigure _oberflaeche;
	private IFigure _niederschlag;
	private Label _label;

	public UmfeldDatenFigure(IFigure umfeld) {		
		_sichtweite = umfeld;
		setOpaque(true);
		ToolbarLayout tl = new ToolbarLayout();
		tl.setVertical(false);
		setLayoutManager(tl);
		this.add(_sichtweite);
		
	}
	
	public UmfeldDatenFigure(IFigure sicht, IFigure ober, IFigure nieder) {
		
		_sichtweite = sicht;
		_oberflaeche = ober;
		_niederschlag = nieder;
		setOpaque(false);
		setLayoutManager(new XYLayout());
		
		// _unten groups the surface and precipitation figures in a flow row with 1 pixel between
		// them, so they move together under one constraint.
		_unten = new Figure();
		_unten.setOpaque(true);
		FlowLayout fl = new FlowLayout();
		fl.setMinorSpacing(1);
		_unten.setLayoutManager(fl);
		_unten.add(_oberflaeche);
		_unten.add(_niederschlag);
		_label = new Label();
		_label.setOpaque(true);
		this.add(_label);
		this.setConstraint(_label, new Rectangle(0, 0, -1, -1));
		
		this.add(_sichtweite);
		this.setConstraint(_sichtweite, new Rectangle(0, 12, -1, -1));
		this.add(_unten);
		this.setConstraint(_unten, new Rectangle(0, 32, -1, -1));
		
		// The casts require ober and nieder to be these sensor figure types; any other figure
		// throws ClassCastException here.
		UmfeldDatenSensorOberflaechenFigure uof = (UmfeldDatenSensorOberflaechenFigure) ober;
		UmfeldDatenSensorNiederschlagFigure unf = (UmfeldDatenSensorNiederschlagFigure) nieder;		
			
		String piduof = uof.getPid();
		String pidunf = unf.getPid();
		
		Label l1 = new Label(piduof);
		this.add(l1);
		this.setConstraint(l1, new Rectangle(0,52,-1,-1));
		
		Label l2 = new Label(pidunf);
		this.add(l2);
		// The second pid label starts 21 pixels further right, so the two pid labels sit side by
		// side.
		this.setConstraint(l2, new Rectangle(21,52,-1,-1));
		

	}
	
	public IFigure getSichtweite() {
		return _sichtweite;
	}

	/**
	 * The setters only replace stored references; the children added in the constructor stay in
	 * place.
	 */
	public void setSichtweite(IFigure sichtweite) {
		_sichtweite = sichtweite;
	}

	/**
	 * Selected gives a 1-pixel black border and unselected a 2-pixel orange one; a LineBorder must
	 * have been set from outside, because neither constructor sets a border.
	 */
	public void setSelected(boolean isSelected) {
		LineBorder lineBorder = (LineBorder)getBorder();
		// just change colors and line width
		if( isSelected ){
			lineBorder.setWidth(1);
			lineBorder.setColor(ColorConstants.black);
		}
		else{
			lineBorder.setWidth(2);
			lineBorder.setColor(ColorConstants.orange);			
		}
	}
	public IFigure getOberflaeche() {
		return _oberflaeche;
	}
	public void setOberflaeche(IFigure ober) {
		_oberflaeche = ober;
	}
	public IFigure getNiederschlag() {
		return _niederschlag;
	}
	public void setNiederschlag(IFigure nieder) {
		_niederschlag = nieder;
	}
	public IFigure getUnten() {
		return _unten;
	}

	public void setUnten(IFigure unten) {
		_unten = unten;
	}
	public Label getLabel() {
		return _label;
	}

	public void setLabelSichtWeite(String text) {
		// Only whole numbers parse: "120" shows as 120 in black on this figure's background, while
		// "12.5", an empty string or null throw NumberFormatException, and the label becomes a
		// blank red field with white text.
		try {
			// dieses mit try catch da der Punkt von einer Zahl als Cast geworfen waere
			Integer weite = new Integer(text);
			_label.setText(weite.toString());
			_label.setForegroundColor(ColorConstants.black);
			_label.setBackgroundColor( this.getBackgroundColor() );
		} catch (NumberFormatException e) {
			_label.setText("          ");
			_label.setForegroundColor(ColorConstants.white);
			_label.setBackgroundColor(ColorConstants.red);
		}
	}
	
	public void setSichtStufe(String text) {
		// _sichtweite must be an UmfeldDatenSensorSichtweitenFigure. Levels 0 to 4 give red,
		// orange, yellow, green and light green, and any other whole number gives white; text that
		// is not a whole number gives red, the same as 0. For example, "3" makes the figure green,
		// and it is then repainted in every case.
		try {
			// dieses mit try catch da der Punkt von einer Zahl als Cast geworfen waere
			Integer stufe = new Integer(text);
			// 0 = red
			// 1 = orange
			// 2 = yellow
			// 3 = green
			// 4 = lightGreen
			
			if(stufe.intValue() == 0){
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.red);				
			}else if (stufe.intValue() == 1){
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.orange);
			}else if (stufe.intValue() == 2){
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.yellow);
			}else if (stufe.intValue() == 3){
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.green);
			}else if (stufe.intValue() == 4){
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.lightGreen);				
			}else{
				((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.white);	
			}
				
		} catch (NumberFormatException e) {
			((UmfeldDatenSensorSichtweitenFigure)_sichtweite).setFarbe(ColorConstants.red);
		}
		((UmfeldDatenSensorSichtweitenFigure)_sichtweite).repaint();
	}
}
