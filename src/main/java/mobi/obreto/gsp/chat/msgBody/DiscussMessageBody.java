/*
 * Models a discussion-group event as an integer action code plus a string parameter table, and
 * getContent turns it into a display line. getContent reads the Notify keys from the table and
 * takes localized phrases from Android resources through the given Context. For removals it also
 * compares the removed uid with the uid stored in GSPSharedPreferences.
 */
package mobi.obreto.gsp.chat.msgBody;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class DiscussMessageBody extends MessageBody {

    public static final String ACTION = "action";



    /**
     * Action codes handled by getContent; any other value yields an empty string.
     */
    public static final int JOIN = 1;
    public static final int QUIT = 2;
    public static final int MODIFY_DISCUSS_NAME = 3;
    public static final int MODIFY_USER_NICK = 4;
    public static final int CREATE = 5;
    public static final int TICK_DISUCSS_MEMBER = 6; //踢人


    private Hashtable<String, String> params;
    private final int action;


    public int getAction() {
        return action;
    }


    public DiscussMessageBody(int action) {
        this.action = action;
    }




    public DiscussMessageBody(int action,Hashtable<String, String> params) {
        this.action = action;
        this.params = params;
    }


    /**
     * Creating the table on demand lets getContent call get without a null check; a missing key
     * gives null, which TextUtils.isEmpty treats as empty.
     */
    public Hashtable<String, String> getParams() {
        if(params == null){
            params = new Hashtable<String, String>();
        }
        return params;
    }


    public class Notify {

        public static final String MSG = "msg";  //什么操作
        public static final String NAME = "name"; //被操作的人
        public static final String UID = "uid"; //被踢出的人
    }


    /**
     * Returns an empty string when a required parameter is missing, except for CREATE, which falls
     * back to the join_discuss phrase.
     */
    public String getContent(Context context){
        switch (getAction()) {
            case JOIN:
                //join group
                String name = getParams().get(Notify.NAME);
                if(!TextUtils.isEmpty(name)){
                    return name + " " + context.getString(R.string.join_discuss);
                }else{
                    return "";
                }

            case QUIT:
                //quit group
                String name1 = getParams().get(Notify.NAME);
                if(!TextUtils.isEmpty(name1)){
                    return name1 + " " + context.getString(R.string.quit_discuss);
                }else{
                    return "";
                }

            case MODIFY_DISCUSS_NAME:
                String name2 = getParams().get(Notify.NAME);
                String msg = getParams().get(Notify.MSG);    //xxx 修改了群名称
                // Needs both the actor in MSG and the new name in NAME; for example MSG "X" and
                // NAME "Y" give "X <change_discuss_name> Y".
                if(!TextUtils.isEmpty(msg)&&!TextUtils.isEmpty(name2)){
                    return msg + " " +context.getString(R.string.change_discuss_name) + " " + name2;
                }else{
                    return "";
                }



            case MODIFY_USER_NICK:
                String name3 = getParams().get(Notify.NAME);
                String msg1 = getParams().get(Notify.MSG);          //XXX 修改昵称为

                if(!TextUtils.isEmpty(name3)){
                    return msg1 + " " + context.getString(R.string.change_nick) + " " + name3;
                }else{
                    return "";
                }


            case CREATE:
                String action = getParams().get(Notify.MSG);
                if(!TextUtils.isEmpty(action)){
                    return action;
                }else{
                    return context.getString(R.string.join_discuss);

                }

            case TICK_DISUCSS_MEMBER: //您将${1}移出群组
                String removeName = getParams().get(Notify.NAME);
                String removdUid = getParams().get(Notify.UID);
                // If the removed uid matches the current user's uid, the you string is used in
                // place of the name. This check runs first, so it applies even when NAME is empty.
                String sUid = GSPSharedPreferences.getInstance().getUid();
                if(removdUid != null && removdUid.equals(sUid)){
                    return  context.getString(R.string.removed_discuss,context.getString(R.string.you));
                }
                if(!TextUtils.isEmpty(removeName)){
                    return  context.getString(R.string.removed_discuss,removeName);
                }else{
                    return "";
                }
            default:
                return "";
        }

    }
}
