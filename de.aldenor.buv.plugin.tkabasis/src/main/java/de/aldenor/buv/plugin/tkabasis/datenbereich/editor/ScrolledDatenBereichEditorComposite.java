/*
 * Shows a DataEditorComposite inside a canvas whose scrollbars are driven by hand. setKapsel loads
 * configuration data into the editor. For an attribute group or dynamic set named by the capsule,
 * it reads the stored data, or asks the view's formation rules for a record while a new object is
 * being created. erzeugeEditorInhalt then builds the editor groups. In virtual mode, groups are
 * built only for a display rectangle and are shifted by the editor while scrolling. The scroll
 * listeners move the canvas by the difference between the new bar selection and the stored scroll
 * points. These points are shared with the resize listener and scrollVertikal.
 */
package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.TKABasisComposite;
import de.aldenor.buv.plugin.tkabasis.TKABasisView;
import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkabasis.zustaende.EndlicherAutomat;
import de.aldenor.buv.plugin.tkabasis.zustaende.ZustandsFactory;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Dieses Composite gibt das DataEditorComposite in einem scrollbaren Bereich aus.
 * Das DataEditorComposite stellt das dynamische Objekt einer
 * Konfigurationsdatenattributgruppe dar.
 * 
 */
public class ScrolledDatenBereichEditorComposite extends Composite { 

	/**
	 * Objekt, das Darstellung und Editierung der Attributgruppen durchführt.
	 */
	private DataEditorComposite dataEditorPanel;

	/**
	 * Flag fuer Editierbarkeit.
	 */
	private boolean editable;

	
	/**
	 * Entry whose data is currently in the editor; set by setKapsel.
	 */
	private DatenBereichEditorKapsel editorKapsel;

	private final DataModel dataModel;
	/**
	 * Key used to look up the TKABasisView with TKABasisView.getView, both for the creation check
	 * and for the formation rules.
	 */
	private final String secondId;
	
	private Canvas scrolledArea;
	
	/**
	 * Set to true by the first erzeugeEditorInhalt call; nothing in this class sets it back.
	 */
	private boolean editorInhaltErzeugt;

	// Bei virtueller Anzeige wird nur ein Teil der Gruppen dargestellt
	private boolean virtuell = true;
	
	// Anzeigebereich des Editors, falls gescrollt wird
	private Rectangle scrolledAnzeigefeld;
	
	/**
	 * Holds the negated last selections of both bars, so a new selection minus it gives how far
	 * the content still has to move.
	 */
	private Point scrollPoint;
	
	// Bei virtuellen Gruppen muss die Scroll-Versetzung intern verwaltet werden
	private Point scrollPointVirtuellerEditor;
	
	/**
	 * Last scroll ranges in use; the no-argument resizeScrollBars reapplies them after a resize.
	 */
	private int scrollVMaximum;
	private int scrollHMaximum;
	
	/**
	 * Guard so that a resize event fired while the scroll ranges are being applied does not start
	 * a second pass.
	 */
	private boolean resizing;
	
	// ==========================================
	//          Standard-Methoden
	// ==========================================
	
	
	/*
	 * Konstruktor zum Instanzieren des Panels.
	 * 
	 * @param parent, Parent Composite
	 * @param style, SWT-Style
	 * @param dataModel, das passende Datenmodell
	 * @param secId, Sekundaere Id fuer die Ansicht
	 */
	public ScrolledDatenBereichEditorComposite(final Composite parent, final int style,
			final DataModel dataModel, final String secId) {
		super(parent, style);

		// The data model is needed by the editor panel and by every lookup, so construction fails
		// at once without it.
		if (dataModel == null) {
			throw new IllegalArgumentException("DataModel ist null");
		}
		this.dataModel = dataModel;
		
		this.secondId = secId;
		
		// Runs after the fields are set, because the editor panel is created with dataModel.
		initialize();
	}

	
	/*
	 * Erzeuge alle GUI-Elemente innerhalb des Parent-Composite.
	 */
	private void initialize() {
		
		// Must come first, since scrolledArea is read below.
		createCompositeDarstellung();

		// FillLayout makes the canvas fill this composite. The size adds the parent's x and y
		// offsets to its width and height.
		setLayout(new FillLayout());
		Rectangle boundsParent = getParent().getBounds();
		setSize(boundsParent.width + boundsParent.x, boundsParent.height + boundsParent.y);
		
		Point scs = scrolledArea.getSize();
		// Width falls back to 800 unless the canvas is already wider than 100 pixels; for example,
		// a width of 50 gives 800. The height of the display field is fixed at 2000.
		int weite = 800;
		if(scs.x > 100) {
			weite = scs.x;
		}
		this.scrolledAnzeigefeld = new Rectangle(0, 0, weite, 2000);
		this.scrollPoint = new Point(0, 0);
		this.scrollPointVirtuellerEditor = new Point(0, 0);
	}
	
	
	/**
	 * Composite zur Anzeige und Bearbeitung der KonfigurationsDaten
	 * (Attribute-Gruppen).
	 */
	private void createCompositeDarstellung() {
		
		// A plain Canvas does not scroll its children by itself. The listeners below move the
		// content with scroll() when a bar changes.
		scrolledArea = new Canvas(this, SWT.H_SCROLL | SWT.V_SCROLL);
		
		scrolledArea.setLayout(new GridLayout());
		
		scrolledArea.getVerticalBar().setIncrement(20);
		scrolledArea.getHorizontalBar().setIncrement(20);
		
		// Kept hidden until erzeugeEditorInhalt has built the groups.
		scrolledArea.setVisible(false);
		
		ScrollBar hBar = scrolledArea.getHorizontalBar();
		if (hBar != null) {
			hBar.addListener(SWT.Selection, e -> {
				final int hSelection = hBar.getSelection();
                // Example: previous selection 40 (scrollPoint.x = -40), new selection 60 gives
                // destX = -60 + 40 = -20, so the content moves 20 pixels left.
                final int destX = -hSelection - scrollPoint.x;
                final Rectangle rect = dataEditorPanel.getBounds();
                scrolledArea.scroll(destX, 0, 0, 0, rect.width, rect.height, true);
                scrollPoint.x = -hSelection;
            });
		}

		final ScrollBar vBar = scrolledArea.getVerticalBar();
		if (vBar != null) {
			// Vertical scrolling also has to handle virtual mode, so it is handled by
			// scrollVertikal.
			vBar.addListener(SWT.Selection, e -> scrollVertikal(vBar));
		}
		
		/*
		 * Composite Konfigurationsdaten.
		 */
		final GridData gridDataEditor = new GridData();
		gridDataEditor.horizontalAlignment = GridData.FILL;
		gridDataEditor.grabExcessHorizontalSpace = true;

		dataEditorPanel = new DataEditorComposite(this.scrolledArea, SWT.NONE, this.dataModel);
		dataEditorPanel.setLayout(new GridLayout(1, false));
		dataEditorPanel.setLayoutData(gridDataEditor);

		
		this.scrolledArea.addListener(SWT.Resize, event -> {
				// Nach einer Groessenaenderung wird die vertikale Scrollposition zurueckgesetzt
				if (virtuell && scrolledArea.getVerticalBar().getSelection() != 0 && scrollPointVirtuellerEditor.y != 0) {
					scrolledArea.getVerticalBar().setSelection(0);
					scrollVertikal(scrolledArea.getVerticalBar());
				}
				else {
					resetScrollPoint();
					scrolledArea.getVerticalBar().setSelection(0);
				}
				resizeScrollBars();
            }
        );
	}


	public DataEditorComposite getDataEditorPanel() {
		return dataEditorPanel;
	}

	
	/**
	 * Setzen der Kapsel als aktuelles Editorobjekt.
	 * 
	 * @param kapsel die anzuzeigende Kapsel
	 */
	protected void setKapsel(final DatenBereichEditorKapsel kapsel) {
		this.editorKapsel = kapsel;
		if(this.editorKapsel != null) {
			
			// The capsule name is tried as an attribute group pid; a name that is not one gives
			// null and skips this part.
			AttributeGroup atg = this.dataModel.getAttributeGroup(this.editorKapsel.getName());
			
			if(atg != null) {
				// Entries for the default-parameter aspect get no data in the editor.
				boolean defaultParameter = kapsel.getPidAspEmpfang() != null && "asp.parameterDefault".equals(kapsel.getPidAspEmpfang()); 

				if(!defaultParameter) {
					DatenBereichSOKapsel elternKapsel = this.editorKapsel.getElternKapsel();
					if(elternKapsel != null) {
						SystemObject so = elternKapsel.getSystemObjekt();
						if(so != null) {
							// Requires a ConfigDataModel and a ConfigSystemObject; other
							// implementations fail the casts with ClassCastException.
							ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion((ConfigDataModel) this.dataModel);
							Data data = ((ConfigSystemObject)so).getConfigurationData(atg, lookup);
							HierarchieObjekt ho = elternKapsel.getHierarchieObjekt();
							
							// For an existing object, the capsule keeps the data as read, and the
							// editor gets a copy made by DataFactory for editing.
							if (!isNeu()) {
								editorKapsel.setDataEmpfangen(data);
								Data editorData = null;
								if(data != null) {
									editorData = DataFactory.createModifiableCopy(data, lookup);
								}
								this.dataEditorPanel.setData(editorData);
							}
							else {
								// While a new object is created, an optional attribute group
								// starts empty. Otherwise the view's formation rules build the
								// record from the hierarchy object, the system object and the
								// stored data. Without a view the editor keeps whatever data it
								// had.
								TKABasisView view = TKABasisView.getView(this.secondId);
								if(view != null) {
									IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
									TypInfo ti = hot.getTypInfo(so.getType().getPid());
									AtgInfo ai = ti.getAtgInfo(kapsel.getName());
									
									if(ai != null && ai.isOptional()) {
										editorKapsel.setDataEmpfangen(null);
										this.dataEditorPanel.setData(null);
									}
									else {
										data = view.getModelInfo().getBildungsRegeln().getDatensatz(ho, so, atg, data, false);
										editorKapsel.setDataEmpfangen(data);
										Data editorData = null;
										if(data != null) {
											editorData = DataFactory.createModifiableCopy(data, lookup);
										}
										this.dataEditorPanel.setData(editorData);
									}
								}
							}
						}
					}
				}
				else {
					editorKapsel.setDataEmpfangen(null);
					this.dataEditorPanel.setData(null);
				}
			}
	
			
			// The same name is also tried as a mutable set of the system object. If it matches,
			// the set's data is set after the attribute group part and is what the editor finally
			// shows.
			DatenBereichSOKapsel elternKapsel = this.editorKapsel.getElternKapsel();
			if(elternKapsel != null) {
				SystemObject so = elternKapsel.getSystemObjekt();
				if(so != null) {
					// The system object must be a ConfigurationObject for this cast.
					MutableSet menge = ((ConfigurationObject)so).getMutableSet(this.editorKapsel.getName());
					
					if(menge != null) {
						boolean defaultParameter = kapsel.getPidAspEmpfang() != null && "asp.parameterDefault".equals(kapsel.getPidAspEmpfang());
	
						if(!defaultParameter) {
							ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion((ConfigDataModel) this.dataModel);
							HierarchieObjekt ho = elternKapsel.getHierarchieObjekt();
							
							// The data of a dynamic set is read from the set object itself through
							// the fixed attribute group "atg.dynamischeMenge".
							AttributeGroup atgMenge = this.dataModel.getAttributeGroup("atg.dynamischeMenge");
							if (!isNeu()) {
								Data data = ((ConfigSystemObject)menge).getConfigurationData(atgMenge, lookup);

								editorKapsel.setDataEmpfangen(data);
								Data editorData = null;
								if(data != null) {
									editorData = DataFactory.createModifiableCopy(data, lookup);
								}
								this.dataEditorPanel.setData(editorData);
							}
							else {
								TKABasisView view = TKABasisView.getView(this.secondId);
								if(view != null) {
									// Unlike the attribute group branch, no stored data is passed
									// to the formation rules here.
									Data data = view.getModelInfo().getBildungsRegeln().getDatensatz(ho, menge, atgMenge, null, false);
									editorKapsel.setDataEmpfangen(data);
									Data editorData = null;
									if(data != null) {
										editorData = DataFactory.createModifiableCopy(data, lookup);
									}
									this.dataEditorPanel.setData(editorData);

								}
							}

						}
						else {
							editorKapsel.setDataEmpfangen(null);
							this.dataEditorPanel.setData(null);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Call after setKapsel so the groups are built for the loaded data. The canvas is hidden while
	 * groups are created and laid out, and shown again afterwards.
	 */
	public void erzeugeEditorInhalt() {
		editorInhaltErzeugt = true;
		this.scrolledArea.setVisible(false);
		if(virtuell) {
			virtuelleEditorAnzeige();
		}
		else {
			// Without a display rectangle, all groups are built.
			this.dataEditorPanel.createGroup(0, 0, null, false);
		}
		this.layout();
		this.scrolledArea.setVisible(true);
	}


	/*
	 * Virtuelle Anzeige: Die Gruppen werden im Anzeigefeld erzeugt. Passt der Editor
	 * vollstaendig in das Anzeigefeld, wird die virtuelle Anzeige abgeschaltet.
	 */
	private void virtuelleEditorAnzeige() {
		if(this.dataEditorPanel.getData() != null) {
			// Groups are built from the top of the display field, so the bar is moved back to 0
			// first.
			int sel = this.scrolledArea.getVerticalBar().getSelection();
			if(sel > 0) {
				this.scrolledArea.getVerticalBar().setSelection(0);
			}
			this.dataEditorPanel.createGroup(0, 0, this.scrolledAnzeigefeld, this.virtuell);
	
			int relHoehe = this.dataEditorPanel.getBounds().height;
			
			// Example: a built height of 1500 is below the field height of 2000. The vertical
			// range becomes 1530, the horizontal range is taken from the editor width, and virtual
			// mode is switched off for later calls and for the resize listener.
			if(relHoehe < this.scrolledAnzeigefeld.height) {
				resizeScrollBars(0, relHoehe + 30);
				this.setVirtuell(false);
			}
		}	
		else {
			// Without data there is nothing to limit, so everything is built at once.
			this.dataEditorPanel.createGroup(0, 0, null, false);
		}
	}


	private void resizeScrollBars() {
		if(resizing) {
			return;
		}
		resizing = true;
		resizeScrollBars(scrollHMaximum, scrollVMaximum);
		resizing = false;
	}

	
	/*
	 * Einstellen des Scrollbereiches
	 * 
	 * @param scrollHMax, maximale Weite des Bereichs horizontal
	 * @param scrollVMax, maximale Hoehe des Bereichs vertikal
	 */
	public void resizeScrollBars(int scrollHMax, int scrollVMax) {
		Rectangle clientArea = scrolledArea.getClientArea();
		ScrollBar vBar = scrolledArea.getVerticalBar();
		
		if (vBar != null) {
			if(scrollVMax == 0) {
				scrollVMaximum = dataEditorPanel.getBounds().height;
			}
			else {
				scrollVMaximum = scrollVMax;
			}
			if(scrollVMaximum <= clientArea.height) {
				vBar.setVisible(false);
			}
			else {
				vBar.setVisible(true);
				vBar.setMaximum(scrollVMaximum);
				vBar.setThumb(clientArea.height);
				vBar.setPageIncrement(clientArea.height);
			}
			scrolledArea.layout();
		}

		ScrollBar hBar = scrolledArea.getHorizontalBar();

		if (hBar != null) {
			if(scrollHMax == 0) {
				scrollHMaximum = dataEditorPanel.getBounds().width;
			}
			else {
				scrollHMaximum = scrollHMax;
			}
			if(scrollHMaximum <= clientArea.width) {
				hBar.setVisible(false);
			}
			else {
				hBar.setVisible(true);
				hBar.setMaximum(scrollHMaximum);
				hBar.setThumb(clientArea.width);
				hBar.setPageIncrement(clientArea.width);
			}
		}
	}


	public Rectangle getScrolledAnzeigefeld() {
		return scrolledAnzeigefeld;
	}


	public boolean isVirtuell() {
		return virtuell;
	}


	public void setVirtuell(boolean virtuell) {
		this.virtuell = virtuell;
	}

	
	/**
	 * @return the editorKapsel
	 */
	protected DatenBereichEditorKapsel getKapsel() {
		return this.editorKapsel;
	}
	
	/**
	 * Stores the editor's current data as the capsule's send data. Call this before reading
	 * getDataSenden.
	 */
	protected void synchronisiereBearbeitung() {
		if (editorKapsel != null && this.dataEditorPanel != null) {
			this.editorKapsel.setDataSenden(dataEditorPanel.getData());
		}
	}

	
	/**
	 * Setzen, ob das aktuelle Objekt editiert werden darf.
	 * 
	 * @param editable
	 *            <code>true</code> - kann bearbeitet werden, bei
	 *            <code>false</code> ist es nur lesbar
	 */
	protected void setEditable(final boolean editable) {
		this.editable = editable;

		this.dataEditorPanel.setEditable(this.editable);
	}
	
	
	protected boolean isEditable() {
		return this.editable;
	}
	
	/**
	 * Ermittelt, ob sich die Ansicht in der Neuanlage befindet.
	 * 
	 * @return neu
	 */
	protected boolean isNeu() {
		// True only if a view exists for secondId, the last transition was NEU or NEUUO, and the
		// state machine is in NEUANLAGE. The current state's toString must name a
		// Bearbeitungsmodus constant, otherwise valueOf throws IllegalArgumentException.
		TKABasisView view = TKABasisView.getView(secondId);
		if(view != null) {
			TKABasisComposite composite = view.getTkaComposite();
			if(composite != null) {
				AktionFactory.TKABasisAktion aktion = composite.getAktionDesLetztenUebergangs();
				if(aktion != null && (aktion.equals(AktionFactory.TKABasisAktion.NEU) || aktion.equals(AktionFactory.TKABasisAktion.NEUUO))) {
					EndlicherAutomat automat = composite.getZustandsmaschine();
					if(automat != null) {
						ZustandsFactory.Bearbeitungsmodus bm = ZustandsFactory.Bearbeitungsmodus.valueOf(automat.getMomentZustand().toString());
						return ZustandsFactory.Bearbeitungsmodus.NEUANLAGE.equals(bm);
					}
				}
			}
		}
		return false;
	}
	

	/**
	 * Only the stored offsets are reset; the bar selections are left as they are.
	 */
	public void resetScrollPoint() {
		this.scrollPoint = new Point(0, 0);
		this.scrollPointVirtuellerEditor = new Point(0, 0);
	}


	private void scrollVertikal(final ScrollBar vBar) {
        final int vSelection = vBar.getSelection();
        // destY is the distance still to move. It is computed like the horizontal case from the
        // negated previous selection.
        int destY = -vSelection - this.scrollPoint.y;
        final Rectangle rectEditor = this.dataEditorPanel.getBounds();
        final Rectangle clientArea = this.scrolledArea.getClientArea();
        final VirtuellesElement virtuellElementVor = dataEditorPanel.getVirtuellElementVor();
        
        if (virtuell && virtuellElementVor != null) {
            int virtDiff;
            // diffVirtY adds the virtual offset to the selection, giving the position within the
            // whole editor rather than within the built groups.
            final int diffVirtY = vSelection + this.scrollPointVirtuellerEditor.y;
            final Composite parent = virtuellElementVor.getParent();
            // The top edge of the leading virtual element in canvas coordinates: its own y, plus
            // the parent's y, plus the y of the parent's second child. The parent must therefore
            // have at least two children.
            final int clientBegin = virtuellElementVor.getY() + parent.getBounds().y + parent.getChildren()[1].getBounds().y;
            
            // Scrolling down and within 5 pixels of the end of the built groups: the editor shifts
            // its groups. The amount it reports is added to the virtual offset and taken off the
            // canvas movement.
            if (destY < 0 && rectEditor.height - diffVirtY <= clientArea.height + 5) {
                virtDiff = dataEditorPanel.scrollEditor(destY, scrolledAnzeigefeld);
                this.scrollPointVirtuellerEditor.y -= virtDiff;
                destY += virtDiff;
            }
            else if (destY > 0 && diffVirtY <= clientBegin) {
                virtDiff = dataEditorPanel.scrollEditor(destY, scrolledAnzeigefeld);
                this.scrollPointVirtuellerEditor.y -= virtDiff;
                destY += virtDiff;
            }
        }
        this.scrolledArea.scroll(0, destY, 0, 0, rectEditor.width, rectEditor.height, true);
        // Stored only after scrolling, so the next event computes its difference from this
        // selection.
        this.scrollPoint.y = -vSelection;
	}


	protected boolean isEditorInhaltErzeugt() {
		return editorInhaltErzeugt;
	}

}
