/*
 * Plain data holder for one action record; toString prints all seven fields on one line.
 */
package discovery.download;

import java.util.Arrays;

public class ActionModel {

	public int positionId;

	public String activityId;

	public int index;
	
	public int phase;

	public byte[] context;
	
	public long timestamp;

	public long specialTime;

	@Override
	public String toString() {
		// Arrays.toString renders the context bytes as a list and prints "null" when context is
		// null.
		return "ActionModel [index=" + index + ", activityID=" + activityId
				+ ", positionID=" + positionId + ", context="
				+ Arrays.toString(context) + ", timestamp=" + timestamp 
				+ ", phase=" + phase + 
				", specialtime=" + specialTime + "]";
	}

}
