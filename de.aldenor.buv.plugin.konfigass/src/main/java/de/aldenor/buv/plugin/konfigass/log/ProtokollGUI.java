/*
 * Shows log messages in a tree above a text area, split by a vertical sash, with a save and a
 * delete button below. The tree gets its content and labels from providers nested in
 * ProtokollGUIVerwaltung. Button clicks go to the ProtokollGUIVerwaltung instance this composite
 * creates, which is disposed together with the inner composite. Selecting a tree entry writes that
 * entry's message text, including all children of a multi-status, into the text area.
 */
package de.aldenor.buv.plugin.konfigass.log;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * composite, das die Protokollausgabe darstellt
 *
 */
public class ProtokollGUI extends Composite
	{
		/** ein gut leserlicher Font fuer die Ausgabe */
		private static final Font FONT_COURIER_9_NORMAL = new Font( Display.getCurrent(), "Courier", 9,
		                                                            SWT.NORMAL );
		private Button btnLoeschen;
		private Button btnSpeichern;
		/**
		 * Created by the field initializer, which runs before the constructor body, so the
		 * composite passed in has no child widgets yet; initGUI creates them afterwards.
		 */
		private final ProtokollGUIVerwaltung guiVew = new ProtokollGUIVerwaltung( this );
		private TreeViewer treeViewerMeldungen;
		private Text txtMeldung;

		/**
		 * Initialisiert das GUI des Composites.
		 *
		 * @param parent das uebergebene Composite
		 */
		public ProtokollGUI( final Composite parent )
		{
			super( parent, SWT.NONE );
			// GridData as layout data expects the parent to lay out with a GridLayout, as the
			// panel in ErrorView does.
			final GridData gdDompVerwaltungsBereich = new GridData(SWT.FILL, SWT.FILL, true,
			                                                      true );
			setLayoutData( gdDompVerwaltungsBereich );
			final GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			setLayout( gridLayout );

			initGUI();
		}

		public Button getBtnLoeschen()
		{
			return btnLoeschen;
		}

		public Button getBtnSpeichern()
		{
			return btnSpeichern;
		}

		public ProtokollGUIVerwaltung getGuiVew()
		{
			return guiVew;
		}

		public TreeViewer getTreeViewerMeldungen()
		{
			return treeViewerMeldungen;
		}

		public Text getTxtMeldung()
		{
			return txtMeldung;
		}

		private void initGUI()
		{
			final Composite compAllgemein = new Composite( this, SWT.NONE );
			// This composite is a child of the ProtokollGUI, so disposing the ProtokollGUI also
			// disposes it and thereby disposes guiVew.
			compAllgemein.addDisposeListener( event -> guiVew.dispose() );
			compAllgemein.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true ) );
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginHeight = 0;
			gridLayout1.marginWidth = 0;
			compAllgemein.setLayout( gridLayout1 );

			final SashForm sashComp = new SashForm( compAllgemein, SWT.VERTICAL | SWT.BORDER );
			// SASH_WIDTH is a public field of SashForm; 1 keeps the divider between tree and text
			// one pixel wide.
			sashComp.SASH_WIDTH = 1;
			sashComp.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true ) );

			final Composite compBaum = new Composite( sashComp, SWT.NONE );
			compBaum.setLayout( new GridLayout() );

			treeViewerMeldungen = new TreeViewer( compBaum, SWT.FULL_SELECTION | SWT.BORDER );
			treeViewerMeldungen.addSelectionChangedListener( new ISelectionChangedListener()
			{
				@Override
				public void selectionChanged( final SelectionChangedEvent event )
				{
					// Clearing the selection yields a null first element; getMeldungsText then
					// matches no case and returns an empty string, which empties the text area.
					txtMeldung.setText( getMeldungsText( event.getStructuredSelection().getFirstElement(),
					                                     0 ) );
				}

				// Builds the text recursively, with level minus one tabs at the start, so levels 0
				// and 1 get none. Example: a MeldungsElement holding a MultiStatus "A" with
				// children "B" and "C" yields "A\n\tB\n\tC\n", because the element passes its
				// status on at level 1 and the children sit at level 2.
				private String getMeldungsText( final Object element, final int level )
				{
					final StringBuilder result = new StringBuilder();

					for( int idx = 1; idx < level; idx++ )
					{
						result.append( '\t' );
					}

					if( element instanceof MeldungsElement )
					{
						final MeldungsElement meldungsElement = (MeldungsElement)element;
						// getMeldung is protected but reachable because both classes share a
						// package; unwrapping adds one level, so indentation follows only status
						// nesting.
						result.append( getMeldungsText( meldungsElement.getMeldung(), level + 1 ) );
					}
					else if( element instanceof MultiStatus )
					{
						result.append( ((MultiStatus)element).getMessage() );
						result.append( '\n' );

						for( final IStatus status : ((MultiStatus)element).getChildren() )
						{
							// Each child is followed by a newline; a child that is itself a
							// MultiStatus already ends with one, so a blank line follows it.
							result.append( getMeldungsText( status, level + 1 ) );
							result.append( '\n' );
						}
					}
					else if( element instanceof IStatus )
					{
						result.append( ((IStatus)element).getMessage() );
					}
					return result.toString();
				}
			} );
			treeViewerMeldungen.setContentProvider( new ProtokollGUIVerwaltung.LogTreeContentProvider() );
			treeViewerMeldungen.setLabelProvider( new ProtokollGUIVerwaltung.LogTreeLabelProvider() );
			final Tree tree = treeViewerMeldungen.getTree();
			tree.setLinesVisible( true );
			tree.setHeaderVisible( true );
			tree.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true ) );
			// Columns are indexed in creation order: Meldung 0, Plug-in 1, Meldungszeit 2,
			// Konfiguration 3.
			TreeColumn col = new TreeColumn( tree, SWT.LEFT );
			col.setText( "Meldung" );
			col.setWidth( 500 );
			col = new TreeColumn( tree, SWT.LEFT );
			col.setText( "Plug-in" );
			col.setWidth( 200 );

			col = new TreeColumn( tree, SWT.LEFT );
			col.setText( "Meldungszeit" );
			col.setWidth( 120 );
			col = new TreeColumn( tree, SWT.LEFT );
			col.setText( "Konfiguration" );
			col.setWidth( 120 );

			final Composite compText = new Composite( sashComp, SWT.BORDER );
			compText.setLayout( new GridLayout() );
			txtMeldung = new Text( compText, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL );
			txtMeldung.setFont( FONT_COURIER_9_NORMAL );
			txtMeldung.setLayoutData( new GridData( GridData.FILL, GridData.FILL, true, true ) );

			// Equal weights give the tree and the text area half of the sash height each.
			sashComp.setWeights( new int[]{ 1, 1 } );

			final Composite compSchaltflaeche = new Composite( compAllgemein, SWT.NONE );
			// SWT.END with horizontal grab places the button row at the right edge, laid out in
			// two equal-width columns.
			compSchaltflaeche.setLayoutData( new GridData( SWT.END,
			                                               GridData.FILL, true, false ) );
			GridLayout gridLayout = new GridLayout();
			gridLayout.makeColumnsEqualWidth = true;
			gridLayout.numColumns = 2;
			compSchaltflaeche.setLayout( gridLayout );

			btnSpeichern = new Button( compSchaltflaeche, SWT.NONE );
			btnSpeichern.addSelectionListener( new SelectionAdapter()
			{
				@Override
				public void widgetSelected( final SelectionEvent e )
				{
					// The click is handed to guiVew; this composite holds no save or delete logic
					// of its own.
					guiVew.btnSpeichernSelektiert();
				}
			} );
			btnSpeichern.setLayoutData( new GridData( GridData.FILL, SWT.CENTER, false, false ) );
			btnSpeichern.setText( "Speichern" );

			btnLoeschen = new Button( compSchaltflaeche, SWT.NONE );
			btnLoeschen.setLayoutData( new GridData( GridData.FILL, SWT.CENTER, false, false ) );
			btnLoeschen.addSelectionListener( new SelectionAdapter()
			{
				@Override
				public void widgetSelected( final SelectionEvent e )
				{
					guiVew.btnLoeschenSelektiert();
				}
			} );
			btnLoeschen.setText( "Löschen" );
		}

	}
