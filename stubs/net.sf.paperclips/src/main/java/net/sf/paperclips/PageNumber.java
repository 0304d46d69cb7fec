/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

public interface PageNumber {
	int getPageNumber();

	int getPageCount();
}
