/*
 * Exposes six SWT composites, each holding one input control as its first child, as string values
 * that can be read and written. getSelectedWert and setSelectedWert check the control's type and
 * convert its state to or from text. The model also observes other Observables and passes each
 * update on to its own observers.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class TableModel
		extends Observable
		implements Observer
	{
		
		/**
		 * Each composite must have at least one child, and only the first child is read or
		 * written.
		 */
		private Composite _loeschen;
		private Composite _schaltgrund;
		private Composite _richtung;
		private Composite _x;
		private Composite _y;
		private Composite _z;
		
		public TableModel(Composite loeschen, Composite schaltgrund, Composite richtung, 
											Composite x, Composite y, Composite z)
			{
				super();		
				_loeschen = loeschen;
				_schaltgrund = schaltgrund;
				_richtung = richtung;
				_x = x;
				_y = y;
				_z = z;
			}
		
		public String getSelectedLoeschen()
			{
				return getSelectedWert(_loeschen);
			}
		public String getSelectedSchaltgrund()
			{
				return getSelectedWert(_schaltgrund);
			}
		public String getSelectedRichtung()
			{
				return getSelectedWert(_richtung);
			}
		public String getSelectedX()
			{
				return getSelectedWert(_x);
			}
		public String getSelectedY()
			{
				return getSelectedWert(_y);
			}
		public String getSelectedZ()
			{
				return getSelectedWert(_z);
			}		
		
		public void setSelectedLoeschen(String selWert)
			{
				setSelectedWert(_loeschen, selWert, null);
			}
		public void setSelectedSchaltgrund(String selWert)
			{
				setSelectedWert(_schaltgrund, selWert, null);
			}
		public void setSelectedRichtung(String selWert)
			{
				setSelectedWert(_richtung, selWert, null);
			}
		/**
		 * Only the image changes: the current string value is read first and written back
		 * unchanged.
		 */
		public void setSelectedX(Image selImage)
			{
				setSelectedWert(_x, getSelectedX(), selImage);
			}
		public void setSelectedY(Image selImage)
			{
				setSelectedWert(_y, getSelectedY(), selImage);
			}
		public void setSelectedZ(Image selImage)
			{
				setSelectedWert(_z, getSelectedZ(), selImage);
			}		
		
		public String getSelectedWert(Composite c)
			{
				// A composite with no children throws ArrayIndexOutOfBoundsException here.
				Control control = c.getChildren()[0];
				
				if(control instanceof Spinner)
					{
						Spinner sp = (Spinner) control;
						// For example, a spinner at 5 yields "5".
						int spSel = sp.getSelection();					
						return String.valueOf(spSel);			
					}				
				else if(control instanceof Combo)
					{
						Combo cb = (Combo) control;
						// With nothing selected the index is -1, and "" is returned.
						return cb.getSelectionIndex() < 0 ? "" : cb.getItem(cb.getSelectionIndex());
					}
				else if(control instanceof Button)
					{
						// Only check-style buttons carry a value, which is "true" or "false";
						// other buttons yield "".
						if((control.getStyle() & SWT.CHECK) != 0)
							{
								Button ch = (Button) control;
								boolean chSel = ch.getSelection();
								return String.valueOf(chSel);						
							}
						return "";
					}
				else if(control instanceof Label)
					{
						Label im = (Label) control;
						// Gives whatever setData stored, or null if nothing was stored; data that
						// is not a String throws ClassCastException.
						String imSel = (String) im.getData();
						return imSel;	
					}
				return "";
			}
		
		public void setSelectedWert(Composite c, String selWert, Image selImage)
			{
				Control control = c.getChildren()[0];
				
				if(control instanceof Spinner)
					{
						Spinner sp = (Spinner) control;						
						try
							{
								// A text that is not numeric, such as "abc", or null only prints a
								// stack trace and leaves the spinner unchanged.
								sp.setSelection(Integer.valueOf(selWert));
							}
						catch(NumberFormatException e)
							{
								e.printStackTrace();
							}				
					}
				else if(control instanceof Combo)
					{
						Combo cb = (Combo) control;
						// The loop does not stop at a match, so with duplicate items the last one
						// is selected; no match keeps the old selection.
						for(int k = 0; k < cb.getItemCount(); k++)
							{
								if(selWert.equals(cb.getItem(k)))
									{
										cb.select(k);
									}					
							}							
					}
				else if(control instanceof Button)
					{
						if((control.getStyle() & SWT.CHECK) != 0)
							{
								Button ch = (Button) control;
								// Boolean.valueOf gives true only for "true", ignoring case; any
								// other text, including null, unchecks the box.
								ch.setSelection(Boolean.valueOf(selWert));
							}
					}
				else if(control instanceof Label)
					{
						Label im = (Label) control;
						// The X, Y and Z setters pass the label's current text, so getSelectedWert
						// still returns it.
						im.setData(selWert);
						im.setImage(selImage);
					}
			}
	  
		@Override
		public void update(Observable o, Object arg)
			{				
				// The source and argument are ignored; every update leads to a notification.
				fireEvent();
			}

		/**
		 * informiert die Observer über eine Änderung.
		 */
		public void fireEvent()
			{				
				// setChanged must come first, otherwise notifyObservers sends nothing.
				setChanged();
				notifyObservers();
			}		
		
		
		/**
		 * A composite replaced through a setter is used by the matching getSelected and
		 * setSelected methods from then on.
		 */
		public Composite getSchaltgrund()
			{
				return _schaltgrund;
			}
		
		public void setSchaltgrund(Composite schaltgrund)
			{
				this._schaltgrund = schaltgrund;
			}
		
		public Composite getRichtung()
			{
				return _richtung;
			}
		
		public void setRichtung(Composite richtung)
			{
				this._richtung = richtung;
			}
		
		public Composite getX()
			{
				return _x;
			}
		
		public void setX(Composite x)
			{
				this._x = x;
			}
		
		public Composite getY()
			{
				return _y;
			}
		
		public void setY(Composite y)
			{
				this._y = y;
			}
		
		public Composite getZ()
			{
				return _z;
			}
		
		public void setZ(Composite z)
			{
				this._z = z;
			}

		public Composite getLoeschen()
			{
				return _loeschen;
			}
	} /** TableModel */
