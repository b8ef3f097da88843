/*
 * A plain profile record whose String fields start empty and whose numeric fields start at 0,
 * except sex, which starts at -1.
 */
package mobi.obreto.gsp.chat.model;

public class UserInfo {

	public String uid = "";
	public String icon = "";
	public String nick = "";
	public String sig = "";
	public int stat = 0;
	public int sex =  -1; //性别
    public String loc = "";
	public String area = ""; //置为空
	public String phone = "";
	public String birthday="";
	public int constellation = 0;
	public long lastLoginTime = 0;
	public String userName = ""; // username for dallenor
}
