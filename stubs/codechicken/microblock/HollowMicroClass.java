// Stand-in for ForgeMultipart's HollowMicroClass: its class id.
package codechicken.microblock;

public class HollowMicroClass {

	public static int classID() {
		return 1;
	}
}
