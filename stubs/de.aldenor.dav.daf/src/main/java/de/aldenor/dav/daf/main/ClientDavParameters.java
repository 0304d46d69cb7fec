/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

/**
 * The parameters of a connection: address and port of the Datenverteiler (from -datenverteiler=host:port),
 * application name and type, configuration path.
 */
public class ClientDavParameters {
	private String _adresse = "127.0.0.1";
	private int _port = 8083;
	private String _applikationsName = "Applikation";
	private String _applikationsTyp = "typ.applikation";
	private String _konfigurationsPfad;

	public ClientDavParameters() {
	}

	public ClientDavParameters(String[] args) throws MissingParameterException {
		for(String a : args) {
			String[] kv = a.split("=", 2);
			if(kv.length < 2) continue;
			switch(kv[0]) {
				case "-datenverteiler" -> {
					String[] hp = kv[1].split(":");
					_adresse = hp[0];
					try {
						if(hp.length > 1) _port = Integer.parseInt(hp[1]);
					}
					catch(NumberFormatException e) {
						throw new MissingParameterException("Ungültiger Port in " + a);
					}
				}
				case "-applikationsName" -> _applikationsName = kv[1];
				case "-applicationTypePid" -> _applikationsTyp = kv[1];
				default -> {
				}
			}
		}
	}

	public String getDavCommunicationAddress() {
		return _adresse;
	}

	public void setDavCommunicationAddress(String address) {
		_adresse = address;
	}

	public int getDavCommunicationSubAddress() {
		return _port;
	}

	public void setDavCommunicationSubAddress(int port) {
		_port = port;
	}

	public String getApplicationName() {
		return _applikationsName;
	}

	public void setApplicationName(String name) {
		_applikationsName = name;
	}

	public String getApplicationTypePid() {
		return _applikationsTyp;
	}

	public void setApplicationTypePid(String pid) {
		_applikationsTyp = pid;
	}

	public void setConfigurationPath(String path) {
		_konfigurationsPfad = path;
	}
}
