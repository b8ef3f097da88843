/*
 * Pairs a country string with a list of LiveRoomEntity groups that starts empty.
 */
package mobi.obreto.gsp.chat.model;

import com.dallenor.core.entity.group.LiveRoomEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {

	public String country;
	public List<LiveRoomEntity> groups = new ArrayList<LiveRoomEntity>();

}
