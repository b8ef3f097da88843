/*
 * Holds one country or region: its name, local name, two-letter code, mcc numbers, area code and
 * flag path, through plain getters and setters.
 */
package mobi.obreto.gsp.chat.model;

public class Region {
	
	private String name;  //阿富汗
	private String alpha_2;  //AF
	private int[] mcc; //412
	private int areaCode; //93
	private String localName;
	private String flagPath;

	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAlpha_2() {
		return alpha_2;
	}
	public void setAlpha_2(String alpha_2) {
		this.alpha_2 = alpha_2;
	}
	public int[] getMcc() {
		return mcc;
	}
	/**
	 * Keeps the caller's array itself, so later changes the caller makes to that array show
	 * through getMcc.
	 */
	public void setMcc(int[] mcc) {
		this.mcc = mcc;
	}
	public int getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}
	public String getLocalName() {
		return localName;
	}
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	public String getFlagPath() {
		return flagPath;
	}
	public void setFlagPath(String flagPath) {
		this.flagPath = flagPath;
	}

}
