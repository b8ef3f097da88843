/*
 * A country record with a name, an alpha string and a list of city names that starts empty.
 */
package mobi.obreto.gsp.chat.model;

import java.util.ArrayList;

public class Country {
	public String name;
	public String alpha;
	public ArrayList<String> cities = new ArrayList<String>();
}
