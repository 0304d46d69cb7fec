/*
 * A transparent figure holding one label whose icon is chosen from the pair of element type and
 * content. The constructor stores pid, type and content and sets the icon once. Later setImage
 * calls swap the icon by the same rules, while setTyp and setInhalt only change the stored values
 * and leave the image as it is. The image is loaded through ImageFactory from a path under icons/.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.model.ZusatzElementTyp;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Image;

/**
 * Figur fuer Umfelddaten in der Banddarstellung, zeigt je nach Typ und
 * Inhalt ein Bild an.
 * 
 * 
 */
public class UmfeldDatenBandFigure extends Figure {

    private String _pid = null;
    private ZusatzElementTyp _typ = null;
    private ZusatzElementTyp _inhalt = null;

	public ZusatzElementTyp getTyp() {
		return _typ;
	}

	public void setTyp(ZusatzElementTyp typ) {
		this._typ = typ;
	}

	public ZusatzElementTyp getInhalt() {
		return _inhalt;
	}

	private Label _imageLabel = null;
    
	/**
	 * Figur fuer USF Report Banddarstellung
	 * 
	 * @param pid
	 * @param typ
	 * @param inhalt
	 */
	public UmfeldDatenBandFigure(String pid, ZusatzElementTyp typ, ZusatzElementTyp inhalt) {

        this._pid = pid;	
        this._typ = typ;	
        this._inhalt = inhalt;
                
        setOpaque(false);        
        setLayoutManager(new ToolbarLayout());
      
        // The label must exist before setImage runs, because setImage sets its icon; it is added
        // as the only child afterwards.
        _imageLabel= new Label();     
        setImage(inhalt);
        add(_imageLabel);
    }

	/**
	 * Fuellt das Bild ein
	 * 
	 * @param inhalt
	 */
	public void setImage(ZusatzElementTyp inhalt) {
	
		String path = null;
		
		// The type picks the icon family: NIEDERSCHLAG, SICHTWEITE or HELLIGKEIT; any other type
		// leaves path null. _typ and inhalt must not be null, since equals is called on both.
		if( _typ.equals(ZusatzElementTyp.NIEDERSCHLAG)){
			
			// NIEDERSCHLAG_TROCKEN gives nass_0.png and NASS_1 to NASS_5 give nass_1.png to
			// nass_5.png. NICHT_ERMITTELBAR has its own icon, while GESTOERT, UNDEFINIERT and
			// every other content share nass_stoer.png.
			if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_TROCKEN)){
				path = "icons/nass_0.png";
		    }else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_1)){
			 	path = "icons/nass_1.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_2)){
			 	path = "icons/nass_2.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_3)){
			 	path = "icons/nass_3.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_4)){
			 	path = "icons/nass_4.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NASS_5)){
			 	path = "icons/nass_5.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_NICHT_ERMITTELBAR)){
				path = "icons/nass_ermittelbar.png";				
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_GESTOERT)){
				path = "icons/nass_stoer.png";
			}else if( inhalt.equals(ZusatzElementTyp.NIEDERSCHLAG_UNDEFINIERT)){
				path = "icons/nass_stoer.png";	
			}else{				
				path = "icons/nass_stoer.png";
			}
				
		}else if( _typ.equals(ZusatzElementTyp.SICHTWEITE)){
		
				// The numbers are shifted by one: SICHTWEITE_STUFE_1 gives sicht_0.png and STUFE_6
				// gives sicht_5.png. GESTOERT, UNDEFINIERT and any other content fall back to
				// sicht_stoer.png.
				if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_1)){
					path = "icons/sicht_0.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_2)){
					path = "icons/sicht_1.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_3)){
					path = "icons/sicht_2.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_4)){
					path = "icons/sicht_3.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_5)){
					path = "icons/sicht_4.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_STUFE_6)){
					path = "icons/sicht_5.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_GESTOERT)){
					path = "icons/sicht_stoer.png";
				}else if( inhalt.equals(ZusatzElementTyp.SICHTWEITE_UNDEFINIERT)){
					path = "icons/sicht_stoer.png";	
				}else{				
					path = "icons/sicht_stoer.png";
				}
				
		}else if( _typ.equals(ZusatzElementTyp.HELLIGKEIT)){				
				// Here the numbers match: HELLIGKEIT_STUFE_n gives helligkeit_n.png for n from 1
				// to 10, for example STUFE_7 gives helligkeit_7.png. GESTOERT, UNDEFINIERT and any
				// other content fall back to helligkeit_stoer.png.
				if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_1)){
					path = "icons/helligkeit_1.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_2)){
					path = "icons/helligkeit_2.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_3)){
					path = "icons/helligkeit_3.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_4)){
					path = "icons/helligkeit_4.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_5)){
					path = "icons/helligkeit_5.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_6)){
					path = "icons/helligkeit_6.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_7)){
					path = "icons/helligkeit_7.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_8)){
					path = "icons/helligkeit_8.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_9)){
					path = "icons/helligkeit_9.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_STUFE_10)){
					path = "icons/helligkeit_10.png";
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_GESTOERT)){
					path = "icons/helligkeit_stoer.png";				
				}else if( inhalt.equals(ZusatzElementTyp.HELLIGKEIT_UNDEFINIERT)){
					path = "icons/helligkeit_stoer.png";
				}else{				
					path = "icons/helligkeit_stoer.png";
				}
					
		}
		

		// The icon is replaced only when a path was chosen, so an unmatched type keeps the
		// previous icon, or no icon right after construction.
		if(path!=null ){
			Image image1 = ImageFactory.getImage(path);
			_imageLabel.setIcon(image1);
		}
	}
	
	
	public Label getImageLabel() {
		return _imageLabel;
	}

	/**
	 * Only replaces the reference; the child added in the constructor stays, and later setImage
	 * calls set the icon on the new label.
	 */
	public void setImageLabel(Label imageLabel) {
		_imageLabel = imageLabel;
	}

	public String getPid() {
		return _pid;
	}

	/**
	 * Does not refresh the icon; call setImage with the same value to show it.
	 */
	public void setInhalt(ZusatzElementTyp inhalt) {
		this._inhalt = inhalt;
	}

	public void setPid(String pid) {
		this._pid = pid;
	}
	
}
