/*
 * Offers a dropdown menu of chart output actions for a view that implements ChartAktionenZiel: PDF
 * export in A4 portrait or landscape, and printing through a preview dialog. The workbench binds
 * the view through init, and selectionChanged installs this object as the action's menu creator.
 * getMenu(Control) then rebuilds the menu from UnterExportAktion entries, whose run passes their
 * type code to doExportAktion. A PDF export asks for a file and hands it to the chart on the Swing
 * thread, along with header and footer texts from the preference store. Printing wraps a
 * ChartPrint in grid, scale and page prints and opens a preview, where ChartPiece draws the chart
 * as scaled image tiles.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import com.evverel.sts.chart.control.TChart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.ImageFactory;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.seiteneinstellungen.druck.vorschau.DruckvorschauDialog;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.DirectColorModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.lang.ref.WeakReference;

import javax.swing.SwingUtilities;

import net.sf.paperclips.GridPrint;
import net.sf.paperclips.PagePrint;
import net.sf.paperclips.Print;
import net.sf.paperclips.PrintIterator;
import net.sf.paperclips.PrintJob;
import net.sf.paperclips.PrintPiece;
import net.sf.paperclips.ScalePrint;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the target view, the action it is attached to and the current menu; the menu and its three
 * sub-actions are created again on every getMenu(Control) call.
 */
public class ExportAktion implements IViewActionDelegate, IMenuCreator {

	/**
	 * Type codes passed to UnterExportAktion and doExportAktion; the two PDF codes equal the
	 * literal 0 and 1 that doExportAktion hands to exportToPdf for the matching page format.
	 */
	public static final int EX_PDF_A4_HOCHFORMAT = 0;
	public static final int EX_PDF_A4_QUERFORMAT = 1;
	public static final int EX_PRINT_VIEW = 2;

	/**
	 * Stays null until the constructor or init supplies a target; while it is null, getMenu
	 * returns an empty menu.
	 */
	private ChartAktionenZiel chartAktionenZiel = null;
	/**
	 * The action last seen in selectionChanged, kept so the menu creator is installed only once
	 * per action instance.
	 */
	private IAction aktion = null;
	/**
	 * Owned by this object and disposed both before each rebuild and in dispose, so at most one
	 * menu exists at a time.
	 */
	private Menu menu = null;
	private UnterExportAktion exPdfHochAktion = null;
	private UnterExportAktion exPdfQuerAktion = null;
	private UnterExportAktion exPrintViewAktion = null;
	private ImageFactory _imageFactory = ImageFactory.getInstanz();

	/**
	 * Standardkonstruktor.
	 */
	public ExportAktion() {
	}

	/**
	 * Konstruktor, welcher den Ziel-View setzt.
	 * 
	 * @param chartAktionenZiel
	 *            Das View-Ziel dieser Aktion
	 */
	public ExportAktion(final ChartAktionenZiel chartAktionenZiel) {
		this.chartAktionenZiel = chartAktionenZiel;
	}

	/**
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart sicht) {
		// A view that does not implement the interface leaves any earlier target in place.
		if (sicht instanceof ChartAktionenZiel) {
			chartAktionenZiel = (ChartAktionenZiel) sicht;
		}
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction aktion) {
		// do nothing intentionally
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction aktion, ISelection auswahl) {
		// Identity comparison, so setMenuCreator runs only when the framework passes a different
		// action object than before; the action then serves its dropdown through getMenu(Control).
		if (aktion != this.aktion) {
			aktion.setMenuCreator(this);
			this.aktion = aktion;
		}

	}

	/**
	 * Tut alles, was womoeglich zu tun ist, bevor die Aktion disposed wird.
	 * 
	 */
	public void dispose() {
		if (menu != null) {
			menu.dispose();
			menu = null;
		}
	}

	/**
	 * Diese Methode erzeugt ein Menu mit allen Aktionen, welche in der
	 * Aktionspalette erweitert werden sollen.
	 * 
	 * @param vorgaenger
	 *            Ein SWT Parent-Objekt des zu erzeugenden Menus
	 * @return ein SWT Menu mit allen Aktionen, welche in der Aktionspalette
	 *         erweitert werden sollen.
	 */
	public Menu getMenu(Control vorgaenger) {
		// Disposes the previous menu first, so repeated opening of the dropdown does not leave old
		// SWT menus behind.
		dispose();
		menu = new Menu(vorgaenger);
		// Without a target, or when the target has no chart, the menu is returned with no entries.
		if (chartAktionenZiel != null) {
			final TChart chart = chartAktionenZiel.getChart();
			if (chart != null) {
				exPdfHochAktion = new UnterExportAktion(vorgaenger.getDisplay(), "Export PDF (A4, Hochformat)", EX_PDF_A4_HOCHFORMAT);
				exPdfQuerAktion = new UnterExportAktion(vorgaenger.getDisplay(), "Export PDF (A4, Querformat)", EX_PDF_A4_QUERFORMAT);
				exPrintViewAktion = new UnterExportAktion(vorgaenger.getDisplay(), "Drucken", EX_PRINT_VIEW);

				hinzufuegenAktionZuMenu(menu, exPdfHochAktion);
				hinzufuegenAktionZuMenu(menu, exPdfQuerAktion);
				hinzufuegenAktionZuMenu(menu, exPrintViewAktion);
			}
		}
		return menu;
	}

	/**
	 * Diese Methode ist Bestandteil des MenuCreator-Interfaces und wird nicht
	 * verwendet. Dementsprechend liefert diese Methode lediglich null
	 * zurueck.
	 * 
	 * @param padmQuelle
	 *            ein Menu (wird nicht verwendet)
	 * @return null
	 */
	public Menu getMenu(Menu padmQuelle) {
		return null;
	}

	/**
	 * Hilfsfunktion, welche eine Aktion in ein Menu aufnimmt.
	 * 
	 * @param padm
	 *            ein Menu, in welches die Aktionen aufgenommen werden
	 *            sollen
	 * @param aktion
	 *            Die Aktion, welche zum padm hinzugefuegt werden soll
	 */
	private void hinzufuegenAktionZuMenu(final Menu padm, final IAction aktion) {
		// Index -1 makes fill append the item, so the entries appear in the order in which they
		// are added.
		ActionContributionItem element = new ActionContributionItem(aktion);
		element.fill(padm, -1);

	}

	/**
	 * Fuehrt eine Export-Aktion durch.
	 * 
	 * @param type
	 *            der Typ der Aktion (<code>PDF Export</code> oder
	 *            <code>PrintView Druck</code>)
	 */
	public void doExportAktion(final int type) {
		// The print type needs no file and goes straight to the preview; any other type code is
		// handled as a PDF export.
		if (type == EX_PRINT_VIEW) {
			printChart();
		} else {
			final FileDialog dateifenster = new FileDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE);
			dateifenster.setText("Ganglinie als PDF exportieren");
			dateifenster.setFilterNames(new String[] { "PDF Datei" });
			dateifenster.setFilterExtensions(new String[] { "*.pdf" });
			// open returns null when the dialog is cancelled, which the following check treats as
			// doing nothing.
			final String dateipfadundname = dateifenster.open();

			if ((dateipfadundname != null) && (dateipfadundname.length() > 0)) {
				final File datei = new File(dateipfadundname);
				
				// A chosen name that does not end in .pdf writes no file and shows no message.
				if (datei.getAbsoluteFile().toString().endsWith(".pdf")) {
					// Header and footer texts are read here on the SWT thread and captured as
					// final locals by the Runnable below.
					final Activator plugin = Activator.getDefault();
					final IPreferenceStore store = plugin.getPreferenceStore();
					final String kopfzeileLinks = store.getString("kopfzeileLinks");
					final String kopfzeileMitte = store.getString("kopfzeileMitte");
					final String kopfzeileRechts = store.getString("kopfzeileRechts");
					final String fusszeileLinks = store.getString("fusszeileLinks");
					final String fusszeileMitte = store.getString("fusszeileMitte");
					final String fusszeileRechts = store.getString("fusszeileRechts");

					final TChart chart = chartAktionenZiel.getChart();

					if (chart != null) {
						// export/print asynchron am SWING-Thread
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								try {
									// Only the two PDF codes can reach this switch, because the
									// print code branched off earlier.
									switch (type) {
									case EX_PDF_A4_HOCHFORMAT:
										// The first argument selects the page format; each array
										// holds the left, middle and right text in that order.
										chart.exportToPdf(0, datei,
												new String[] { kopfzeileLinks, kopfzeileMitte, kopfzeileRechts },
												new String[] { fusszeileLinks, fusszeileMitte, fusszeileRechts });
										break;

									case EX_PDF_A4_QUERFORMAT:
										chart.exportToPdf(1, datei,
												new String[] { kopfzeileLinks, kopfzeileMitte, kopfzeileRechts },
												new String[] { fusszeileLinks, fusszeileMitte, fusszeileRechts });
										break;
									}
								} catch (Throwable t) {
									// Fehler beim Export werden nur ausgegeben
								t.printStackTrace();

								}
								// jetzt wird neu gezeichnet
								chart.repaint(false);
							}
						});
					}
				}
			}

		}
	}

	/**
	 * Unteraktion fuer den Export.
	 */
	private class UnterExportAktion extends Action {

		/**
		 * Stays null for a type code outside the three constants, in which case no image
		 * descriptor is set.
		 */
		private Image symbol = null;
		/**
		 * Holds -1 until the constructor stores the type code that run later passes on.
		 */
		private int type = -1;

		/**
		 * Standardkonstruktor.<br>
		 * Es wird ein Image-Symbol geladen. Ausgewertet wird der Typ der Aktion
		 * 
		 * @param display
		 *            eine SWT Display-Instanz
		 * @param text
		 *            Text fuer die Menueauswahl
		 * @param type
		 *            der Typ der Aktion (0 = PDF Hochformat, 1 = PDF
		 *            Querformat, 2 = PrintView Druck)
		 */
		public UnterExportAktion(Display display, String text, int type) {
			super(text, IAction.AS_PUSH_BUTTON);
			this.type = type;

			switch (type) {
			case EX_PDF_A4_HOCHFORMAT:
				symbol = _imageFactory.getImage("EXPORT_A4_PT");
				break;
			case EX_PDF_A4_QUERFORMAT:
				symbol = _imageFactory.getImage("EXPORT_A4_LS");
				break;
			case EX_PRINT_VIEW:
				symbol = _imageFactory.getImage("PRINTVIEW_TSK");
				break;
			}

			if (symbol != null) {
				this.setImageDescriptor(ImageDescriptor.createFromImage(symbol));
			}
		}

		/**
		 * Delegates to the enclosing ExportAktion, so every sub-action works on the outer object's
		 * target view.
		 */
		@Override
		public void run() {
			doExportAktion(type);
		}
	}

	/**
	 * Builds the print layout: the chart in a one-cell grid, fitted to the page by ScalePrint,
	 * then framed by a header and footer taken from the same preference keys as the PDF export.
	 * The job is handed to ChartPrint before the preview opens, because ChartPrint.iterator reads
	 * margins and orientation from that job.
	 */
	private void printChart() {
		ChartPrint chartPrint = new ChartPrint();

		// A single column spec, so the grid holds only the chart in one cell.
		GridPrint gridPrint = new GridPrint("d");
		gridPrint.add(chartPrint);

		ScalePrint scalePrint = new ScalePrint(gridPrint);

		PagePrint pagePrint = new PagePrint(scalePrint);

		final Activator plugin = Activator.getDefault();
		final IPreferenceStore store = plugin.getPreferenceStore();

		// Only the header gets the extra flag and title text; the footer is built with the
		// four-argument form.
		pagePrint.setHeader(new DruckvorschauDialog.SeitenDekoration(
				store.getString("kopfzeileLinks"),
				store.getString("kopfzeileMitte"),
				store.getString("kopfzeileRechts"),
				true,
				"Ganglinie")
		);
		pagePrint.setHeaderGap(5);

		pagePrint.setFooter(new DruckvorschauDialog.SeitenDekoration(
				store.getString("fusszeileLinks"),
				store.getString("fusszeileMitte"),
				store.getString("fusszeileRechts"),
				false)
		);
		pagePrint.setFooterGap(5);

		PrintJob printJob = new PrintJob("Ganglinie Ausdruck", pagePrint);
		chartPrint.setPrintJob(printJob);
		
		DruckvorschauDialog vorschau = new DruckvorschauDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		vorschau.oeffne(printJob);
	}

	/**
	 * PaperClips element for the chart that reaches its job only through a weak reference;
	 * setPrintJob has to run before iterator, which reads the job's margins and orientation.
	 */
	private class ChartPrint implements Print {

		private WeakReference<PrintJob> printJob = null;

		public ChartPrint() {
		}

		public PrintIterator iterator(Device device, GC gc) {
			final PrintJob printJob = getPrintJob();

			// Margins are given in points (1/72 inch) and are converted to device pixels with the
			// DPI of each axis, e.g. 72 points at 600 DPI gives 600 pixels.
			float leftMargin = printJob.getMargins().left * (gc.getDevice().getDPI().x / 72f);
			float rightMargin = printJob.getMargins().right * (gc.getDevice().getDPI().x / 72f);
			float topMargin = printJob.getMargins().top * (gc.getDevice().getDPI().y / 72f);
			float bottomMargin = printJob.getMargins().bottom * (gc.getDevice().getDPI().y / 72f);

			// The device client area serves as the full page size in device pixels.
			float width = gc.getDevice().getClientArea().width;
			float height = gc.getDevice().getClientArea().height;

			int pageWidth = 0, pageHeight = 0;

			// Example for the default branch: a 5100x6600 client area with 600-pixel margins on
			// every side yields a 3900x5400 piece.
			if ((printJob.getOrientation() == -1) || (printJob.getOrientation() == 512)) {
				//default or portrait
				pageWidth = (int) (width - leftMargin - rightMargin);
				pageHeight = (int) (height - topMargin - bottomMargin);
			} else {
				//other orientations: width and height swapped
				pageWidth = (int) (height - leftMargin - rightMargin);
				pageHeight = (int) (width - topMargin - bottomMargin);
			}
			return new InternalChartPrintIterator(pageWidth, pageHeight);
		}

		private void setPrintJob(PrintJob printJob) {
			this.printJob = new WeakReference<PrintJob>(printJob);
		}

		private PrintJob getPrintJob() {
			return printJob.get();
		}

		/**
		 * Hands out the whole chart as a single piece: hasNext turns false on the first next call,
		 * whatever width and height are offered.
		 */
		private class InternalChartPrintIterator implements PrintIterator {

			private int pageWidth = 0;
			private int pageHeight = 0;
			private boolean hasNext = true;
			private ChartPiece chartPiece = null;

			private InternalChartPrintIterator(int pageWidth, int pageHeight) {
				this.pageWidth = pageWidth;
				this.pageHeight = pageHeight;
				chartPiece = new ChartPiece(pageWidth, pageHeight);
			}

			/**
			 * The copy keeps the consumed state but builds a new ChartPiece, which fetches the
			 * chart from the target again.
			 */
			public PrintIterator copy() {
				InternalChartPrintIterator ret = new InternalChartPrintIterator(pageWidth, pageHeight);
				ret.hasNext = hasNext;
				return ret;
			}

			public boolean hasNext() {
				return hasNext;
			}

			/**
			 * Minimum and preferred size are both the full area computed in iterator.
			 */
			public Point minimumSize() {
				return chartPiece.getSize();
			}

			public PrintPiece next(int width, int height) {
				hasNext = false;
				return chartPiece;
			}

			public Point preferredSize() {
				return chartPiece.getSize();
			}

		}

		/**
		 * Draws the chart into the page area; the chart is fetched from the target view when the
		 * piece is created.
		 */
		private class ChartPiece implements PrintPiece {

			private int pageWidth = 0;
			private int pageHeight = 0;

			private TChart chart;

			private ChartPiece(int pageWidth, int pageHeight) {
				chart = chartAktionenZiel.getChart();
				this.pageWidth = pageWidth;
				this.pageHeight = pageHeight;
			}

			public void dispose() {
				// nothing to dispose
			}

			public Point getSize() {
				return new Point(pageWidth, pageHeight);
			}

			/**
			 * Tells preview from real printing by scanning the current call stack for the
			 * PaperClips printPages method; when no such frame is found, the call is treated as a
			 * preview.
			 */
			private boolean isPreview() {
				boolean ret = true;

				Throwable t = new RuntimeException();
				StackTraceElement[] stackTrace = t.getStackTrace();

				for (int i = 0; i < stackTrace.length; i++) {
					String str = stackTrace[i].toString();
					if (str.indexOf("net.sf.paperclips.PaperClips.printPages") != -1) {
						ret = false;
					}
				}

				return ret;
			}

			private Image convertToSWTImage(Device device, BufferedImage bufferedImage) {
				Image ret = null;

				// Only a DirectColorModel image is converted; for any other model null is returned
				// and paint skips that tile.
				if (bufferedImage.getColorModel() instanceof DirectColorModel) {
					DirectColorModel colorModel = (DirectColorModel) bufferedImage.getColorModel();
					PaletteData palette = new PaletteData(colorModel.getRedMask(), colorModel.getGreenMask(),
							colorModel.getBlueMask());
					ImageData data = new ImageData(bufferedImage.getWidth(), bufferedImage.getHeight(), colorModel
							.getPixelSize(), palette);

					WritableRaster raster = bufferedImage.getRaster();
					// Reads the first three raster samples of each pixel as red, green and blue,
					// then maps them to an SWT pixel value through a palette built from the same
					// channel masks, one pixel at a time.
					int[] pixelArray = new int[3];
					RGB rgb = new RGB(0, 0, 0);
					for (int y = 0; y < data.height; y++) {
						for (int x = 0; x < data.width; x++) {
							raster.getPixel(x, y, pixelArray);
							rgb.red = pixelArray[0];
							rgb.green = pixelArray[1];
							rgb.blue = pixelArray[2];
							int pixel = palette.getPixel(rgb);
							data.setPixel(x, y, pixel);
						}
					}

					ret = new Image(device, data);
				}
				return ret;
			}

			/**
			 * Picks a render resolution and a size cap (216 and 1000 for preview, 600 and 16000
			 * for print). From these it works out how large the chart image must be, then draws it
			 * tile by tile under a scaling transform.
			 */
			public void paint(GC gc, int x, int y) {
				final float dpiPreview = 216.0f;
				final float dpiPrint = 600.0f;

				final float previewLimit = 1000.0f;
				final float printLimit = 16000.0f;

				float dpi = Float.NaN;
				float limit = Float.NaN;

				int tileWidth = 0, tileHeight = 0;
				int totalWidth = 0, totalHeight = 0;

				float scaleX = Float.NaN, scaleY = Float.NaN;

				Point printerDPI = gc.getDevice().getDPI();

				if (isPreview()) {
					dpi = dpiPreview;
					limit = previewLimit;
				} else {
					dpi = dpiPrint;
					limit = printLimit;
				}

				// The scale maps rendered pixels to device pixels, and the smaller of the two axis
				// scales fixes the rendered size. For example, a 600 DPI printer at 600 gives
				// scale 1, so a 3900x5400 piece is rendered at 3900x5400 pixels.
				float scaleXTmp = printerDPI.x / dpi;
				float scaleYTmp = printerDPI.y / dpi;

				float scaleTmp = Math.min(scaleXTmp, scaleYTmp);

				float totalWidthTmp = pageWidth / scaleTmp;
				float totalHeightTmp = pageHeight / scaleTmp;

				// When the larger side exceeds the cap, both sides shrink by the same ratio and
				// the scale grows by it, so the image still spans the page. Example for a 96 DPI
				// preview: scale 96/216 = 0.444, so a 500x700 piece needs 1125x1575; this is
				// capped to 714x1000 at scale 0.7.
				if (Math.max(totalWidthTmp, totalHeightTmp) > limit) {
					scaleTmp = (scaleTmp * Math.max(totalWidthTmp, totalHeightTmp)) / limit;
					if (totalWidthTmp > totalHeightTmp) {
						totalHeightTmp = totalHeightTmp * (limit / totalWidthTmp);
						totalWidthTmp = limit;
					} else {
						totalWidthTmp = totalWidthTmp * (limit / totalHeightTmp);
						totalHeightTmp = limit;
					}
				}

				// Each tile requested from the chart is at most 1500 pixels on each side.
				tileWidth = (int) Math.min(1500, totalWidthTmp);
				tileHeight = (int) Math.min(1500, totalHeightTmp);

				totalWidth = (int) totalWidthTmp;
				totalHeight = (int) totalHeightTmp;

				// The axis with the smaller DPI keeps scaleTmp, while the other is stretched by
				// the DPI ratio, so unequal horizontal and vertical resolutions still draw the
				// chart undistorted.
				if (scaleXTmp < scaleYTmp) {
					scaleX = scaleTmp;
					scaleY = scaleTmp * (scaleYTmp / scaleXTmp);
				} else {
					scaleX = scaleTmp * (scaleXTmp / scaleYTmp);
					scaleY = scaleTmp;
				}

				// The current transform is copied and extended by the piece position and the
				// scale, so page offsets already in place are kept. It is restored after drawing.
				Transform transformOrig = new Transform(gc.getDevice());
				gc.getTransform(transformOrig);

				float elements[] = new float[6];
				transformOrig.getElements(elements);

				Transform transformNew = new Transform(gc.getDevice(), elements);
				transformNew.translate(x, y);
				transformNew.scale(scaleX, scaleY);
				gc.setTransform(transformNew);

				// getFirstImage fills resultingSize and index as out-parameters; index holds the
				// tile's column and row, and each tile is placed at index times the tile size.
				Dimension resultingSize = new Dimension();
				java.awt.Point index = new java.awt.Point();
				BufferedImage tile = chart.getFirstImage(tileWidth, tileHeight, totalWidth, totalHeight,
						resultingSize, index);

				// Centres the chart horizontally: the unused page width in device pixels is
				// halved, then divided by scaleX because drawing happens in the scaled space. For
				// example, a 3900 page with a 3000 result at scale 1 gives an offset of 450.
				int xOffset = Math.round((pageWidth - resultingSize.width * scaleX) / 2 / scaleX);
				while (tile != null) {
					// Each tile is converted, drawn and its SWT image disposed at once, and the
					// AWT image is flushed, so only one tile's images are held at any time.
					Image tileImage = convertToSWTImage(gc.getDevice(), tile);
					if (tileImage != null) {
						gc.drawImage(tileImage, xOffset + (index.x * tileWidth), (index.y * tileHeight));
						tileImage.dispose();
					}
					tile.flush();
					tile = chart.getNextImage(index);
				}

				gc.setTransform(transformOrig);
			}
		}

	}
}
