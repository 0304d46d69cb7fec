/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.util;

/** The outcome of a request to the protocol and evaluation application: success, or the error text. */
public record ProtocolRequestResult(boolean requestSuccessful, String errorMsg) {
	public boolean isRequestSuccessful() {
		return requestSuccessful;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
